/*
 * Shows the booking screen: two tabs for upcoming and past bookings, paged by a ViewPager, or a
 * login prompt when the stored "loginstatus" flag is false. onCreateView reads the layout
 * direction, binds the views, and builds the pager and tab titles. Only then does it choose which
 * panel is visible, so the pager and both child fragments are built in either case. In
 * right-to-left layouts the page order is reversed, and the pager opens on its last page, which
 * then holds the upcoming list.
 */
package net.telbelor.sindibadservices.ui.client.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.adapters.FragmentTabAdapter;

public class BookingFragment extends Fragment {

    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.relativeLayoutFragments) RelativeLayout relativeLayoutFragments;
    @BindView(R.id.linearLayoutLogin) LinearLayout linearLayoutLogin;
    @BindView(R.id.viewpager) ViewPager viewPager;

    private Unbinder unbinder;

    private Context context;

    private boolean isRightToLeft;

    private boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking, container, false);
        // initState runs first because setupViews reads isRightToLeft. setupViews must bind the
        // fields before the visibility switch below uses them.
        initState();
        setupViews(view);
        // When logged out, the tabs and the pager container are hidden and only the login panel
        // shows; when logged in, it is the reverse.
        if (!App.getPrefStore().getBoolean("loginstatus")){
            tabLayout.setVisibility(View.GONE);
            relativeLayoutFragments.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            relativeLayoutFragments.setVisibility(View.VISIBLE);
            linearLayoutLogin.setVisibility(View.GONE);
        }

        Button buttonLoginNow = view.findViewById(R.id.buttonLoginNow);

        // getCompoundDrawables returns the left, top, right and bottom drawables, with null where
        // none is set. Each one present is tinted gold with SRC_ATOP, which keeps its shape and
        // replaces its colour.
        Drawable[] drawables = buttonLoginNow.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(
                        getResources().getColor(R.color.gold), PorterDuff.Mode.SRC_ATOP);
            }
        }

        buttonLoginNow.setOnClickListener(this::onLoginClicked);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so this fragment keeps no references to the
        // destroyed view hierarchy.
        if (unbinder != null) unbinder.unbind();
    }

    private void initState() {
        context = getContext();
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void setupViews(View v) {
        unbinder = ButterKnife.bind(this, v);
        setupViewPager(viewPager);
        // setupWithViewPager makes one tab per adapter page, in adapter order, so the tab indices
        // follow the reversal. Left-to-right gives upcoming 0 and history 1; right-to-left gives
        // upcoming 1 and history 0.
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab upcomingTab = tabLayout.getTabAt(isRightToLeft?1:0);
        // The custom tab layout replaces the default label, which is why its text is set
        // explicitly below.
        upcomingTab.setCustomView(R.layout.layout_tab);
        TextView upcomingTitle = upcomingTab.getCustomView().findViewById(R.id.textView);
        upcomingTitle.setText(R.string.upcoming);
        TabLayout.Tab historyTab = tabLayout.getTabAt(isRightToLeft?0:1);
        historyTab.setCustomView(R.layout.layout_tab);
        TextView historyTitle = historyTab.getCustomView().findViewById(R.id.textView);
        historyTitle.setText(R.string.history);
        ImageView imageIconLogin = v.findViewById(R.id.imageIconLogin);
        imageIconLogin.setImageResource(R.drawable.ic_booking);
    }

    private void onLoginClicked(View v) {
        startActivity(new Intent(context, LoginActivity.class));
        // Finishing the host activity removes this screen from the back stack, so leaving the
        // login screen does not return here.
        getActivity().finish();
    }

    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        adapter.addFragment(new BookingUpcomingFragment(), getString(R.string.upcoming));
        adapter.addFragment(new BookingHistoryFragment(), getString(R.string.history));
        if (isRightToLeft) {
            adapter.reverseTabs();
        }
        // A limit of 2 covers both pages. Both child fragments therefore create their views and
        // start their own loads at once, and neither is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        if (isRightToLeft) {
            // The count check avoids setCurrentItem(-1) on an empty adapter. With the two pages
            // here, count - 1 is 1, which is the upcoming page after reversal.
            if (adapter.getCount()>0) {
                viewPager.setCurrentItem(adapter.getCount() - 1);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser && !loaded) {
            loaded = true;
        }
    }
}
