/*
 * Hosts a two-page tab screen that shows pending and past bookings, each in its own child
 * fragment. onCreateView reads the layout direction before binding views, so the page order, the
 * starting page and the tab labels all follow it. Once the tab strip is linked to the pager, each
 * tab gets a custom view whose text is set by its position.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.client.adapters.FragmentTabAdapter;

public class BookingFragment extends Fragment {

    /**
     * Set from a boolean resource in loadDirection. It must be known before bindViews, because
     * both the tab order and the starting page depend on it.
     */
    private boolean isRightToLeft;
    private Unbinder unbinder;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private void loadDirection() {
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Pending sits at index 0 in left-to-right layouts and at index 1 in right-to-left ones,
        // to match the page order. History takes the other slot.
        TabLayout.Tab tabPending = tabLayout.getTabAt(isRightToLeft ? 1 : 0);
        tabPending.setCustomView(R.layout.layout_tab);
        ((TextView) tabPending.getCustomView().findViewById(R.id.textView)).setText(R.string.pending);
        TabLayout.Tab tabHistory = tabLayout.getTabAt(isRightToLeft ? 0 : 1);
        tabHistory.setCustomView(R.layout.layout_tab);
        ((TextView) tabHistory.getCustomView().findViewById(R.id.textView)).setText(R.string.history);
    }

    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        adapter.addFragment(new BookingPendingFragment(), getString(R.string.pending));
        adapter.addFragment(new BookingHistoryFragment(), getString(R.string.history));
        // In right-to-left layouts the tabs are reversed and the last one is shown first
        if (isRightToLeft)
            adapter.reverseTabs();
        // With two pages, a limit of 2 keeps both child fragments alive while the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        if (isRightToLeft && adapter.getCount() > 0)
            viewPager.setCurrentItem(adapter.getCount() - 1);
    }

    /**
     * Picks a tab by its position in the strip, not by its meaning, so in right-to-left layouts
     * position 0 is history. Throws NullPointerException when the index has no tab.
     */
    public void selectTab(int which) {
        TabLayout.Tab tab = tabLayout.getTabAt(which);
        Objects.requireNonNull(tab);
        tab.select();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_service_provider_booking, container, false);
        loadDirection();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }
}
