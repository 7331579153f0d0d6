/*
 * Service provider home screen: a five-page ViewPager with matching tabs (dashboard, offers, a
 * placeholder, booking, profile), mirrored when the layout runs right-to-left. A toolbar icon
 * swaps the pager for a notifications panel in a FrameLayout, and a floating button opens an
 * add-service form that depends on the provider type. onCreate applies the saved language before
 * inflating, then runs initFields, setupMainUi, setupListeners and addNotificationsFragment in
 * that order, because each step uses fields or views made by the ones before it. Back press closes
 * the notifications panel; otherwise a second press within three seconds ends the process.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;
import java.util.Objects;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.activities.main.MainPresenter;
import net.telbelor.sindibadservices.ui.client.activities.main.MainView;
import net.telbelor.sindibadservices.ui.client.activities.main.MainPresenterImpl;
import net.telbelor.sindibadservices.ui.client.adapters.FragmentTabAdapter;
import net.telbelor.sindibadservices.ui.client.fragments.notifications.NotificationsFragment;
import net.telbelor.sindibadservices.ui.client.fragments.profile.ProfileFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant.AddServiceRestaurantActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.service.AddServiceActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking.BookingFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.fragments.dashboard.DashboardFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.fragments.offers.OffersFragment;

public class ServiceProviderMainActivity extends LocaleBaseActivity implements MainView,
        NotificationsFragment.NotificationsFragmentListener {
    /**
     * Points at this activity; used as the context for the add-service intents.
     */
    private Context context;
    private MainPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.imageViewNotifications)
    ImageView imageViewNotifications;
    @BindView(R.id.linearLayoutBadge)
    LinearLayout linearLayoutBadge;
    @BindView(R.id.textViewNotificationsCount)
    TextView textViewNotificationsCount;
    @BindView(R.id.relativeLayoutFloating)
    RelativeLayout relativeLayoutFloating;

    private FragmentTabAdapter pagerAdapter;
    private NotificationsFragment notificationsFragment;
    private DashboardFragment dashboardFragment;
    private OffersFragment offersFragment;
    private BookingFragment bookingFragment;
    /**
     * Last real tab selected, never the placeholder at 2; it decides which neighbour the pager
     * jumps to when it lands on the placeholder.
     */
    private int lastTabPosition = 0;
    /**
     * Read from a boolean resource; flips every tab index used below.
     */
    private boolean isRightToLeft;
    private boolean showingNotifications = false;
    /**
     * Captured once the toolbar is set up, and restored when the notifications panel closes, since
     * opening the panel sets the margin to 0.
     */
    private int savedTitleMarginStart;
    /**
     * Title shown before the notifications panel opened, put back when it closes.
     */
    private String savedToolbarTitle;
    /**
     * Armed by the first back press and cleared 3000 ms later by resetExitFlag.
     */
    private boolean exitPending = false;

    /**
     * Must run before setupMainUi, because setupViewPager adds these same fragment instances to
     * the adapter.
     */
    private void initFields() {
        context = this;
        isRightToLeft = this.getResources().getBoolean(R.bool.is_right_to_left);
        presenter = new MainPresenterImpl(this, RetrofitProvider.getApiService());
        notificationsFragment = new NotificationsFragment();
        dashboardFragment = new DashboardFragment();
        offersFragment = new OffersFragment();
        bookingFragment = new BookingFragment();
    }

    /**
     * Reads "language" from the "language_settings" preferences, defaulting to "en". It makes that
     * locale both the JVM default and the resources' locale, so strings and layouts loaded
     * afterwards use it. onCreate calls it before setContentView for that reason.
     */
    public void applyLanguage() {
        SharedPreferences preferences = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        String lang = preferences.getString("language", "en");
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale.setDefault(locale);
        configuration.setLocale(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            createConfigurationContext(configuration);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Selects a top-level tab, then picks the booking sub-tab from status. "pending" picks sub-tab
     * 0 in left-to-right and 1 in right-to-left, and "history" the reverse. Any other status
     * leaves the sub-tab alone. A missing tab at position throws here, as does a null status in
     * the switch.
     */
    public void selectTab(int position, String status) {
        Objects.requireNonNull(tabLayout.getTabAt(position)).select();

        switch (status) {
            case "pending":
                bookingFragment.selectTab(isRightToLeft ? 1 : 0);
                break;
            case "history":
                bookingFragment.selectTab(isRightToLeft ? 0 : 1);
                break;
        }
    }

    private void setupMainUi() {
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
            getSupportActionBar().setIcon(R.drawable.toolbar_logo);
            savedTitleMarginStart = toolbar.getTitleMarginStart();
        }

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // Tab indices in left-to-right order are dashboard 0, offers 1, booking 3 and profile 4;
        // right-to-left mirrors them to 4, 3, 1 and 0. The placeholder at 2 gets no custom view.
        TabLayout.Tab dashboard = tabLayout.getTabAt(isRightToLeft ? 4 : 0);
        setupTab(dashboard, R.string.dashboard, R.drawable.icon_dashboard);
        // Dashboard starts tinted gold as the selected tab; in right-to-left the pager also starts
        // on it at index 4.
        tintTab(dashboard, R.color.gold);
        setupTab(tabLayout.getTabAt(isRightToLeft ? 3 : 1), R.string.offers, R.drawable.ic_events);
        setupTab(tabLayout.getTabAt(isRightToLeft ? 1 : 3), R.string.booking, R.drawable.ic_booking_nav);
        setupTab(tabLayout.getTabAt(isRightToLeft ? 0 : 4), R.string.profile, R.drawable.icon_profile);
    }

    private void setupListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Position 2 is skipped because its tab has no custom view for tintTab to change.
                if (tab.getPosition() != 2)
                    tintTab(tab, R.color.lightgray);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != 2) {
                    tintTab(tab, R.color.gold);
                    // Only real tabs are remembered, so the placeholder never overwrites the last
                    // position.
                    lastTabPosition = tab.getPosition();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // The middle page is only a placeholder; move on to a neighbouring tab instead.
                if (position == 2) {
                    // Reaching page 2 means coming from 1 or 3, so the pager carries on past it:
                    // from offers (1) it jumps to 3, and from booking (3) it jumps back to 1.
                    selectPage(lastTabPosition == 1 ? 3 : 1);
                } else {
                    // The title comes from the adapter, so it follows the reversed page order in
                    // right-to-left.
                    if (getSupportActionBar() != null)
                        getSupportActionBar().setTitle(pagerAdapter.getPageTitle(position));
                }
            }
        });
    }

    private void resetExitFlag() {
        exitPending = false;
    }

    /**
     * Replaces the frame's content with a new NotificationsFragment, which replaces the instance
     * made in initFields. The frame stays hidden until notifications() opens it.
     */
    private void addNotificationsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        notificationsFragment = new NotificationsFragment();
        fragmentTransaction.replace(R.id.frameLayout, notificationsFragment);
        fragmentTransaction.commit();
    }

    /**
     * Moves the tab indicator and the pager page together, so the two stay in step.
     */
    private void selectPage(int pageIndex) {
        tabLayout.setScrollPosition(pageIndex, 0, true);
        viewPager.setCurrentItem(pageIndex);
    }

    /**
     * Inflates layout_tab_icon into the tab and fills its icon and label; tintTab depends on this
     * custom view being present.
     */
    private void setupTab(TabLayout.Tab tab, int textId, int drawableId) {
        tab.setCustomView(R.layout.layout_tab_icon);
        ((ImageView) tab.getCustomView().findViewById(R.id.imageView))
                .setImageResource(drawableId);
        ((TextView) tab.getCustomView().findViewById(R.id.textView))
                .setText(textId);
    }

    /**
     * Pages are added in left-to-right order, and the third is a separate OffersFragment acting as
     * the placeholder that onPageSelected skips. For right-to-left, reverseTabs is applied so
     * dashboard ends at index 4, matching the indices in setupMainUi.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        pagerAdapter.addFragment(dashboardFragment, getString(R.string.dashboard));
        pagerAdapter.addFragment(offersFragment, getString(R.string.offers));
        pagerAdapter.addFragment(new OffersFragment(), getString(R.string.offers));
        pagerAdapter.addFragment(bookingFragment, getString(R.string.booking));
        pagerAdapter.addFragment(new ProfileFragment(), getString(R.string.profile));

        if (isRightToLeft) pagerAdapter.reverseTabs();

        // A limit of 5 with five pages keeps every page alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        // In right-to-left the pager opens on the last index, which holds the dashboard after
        // reversal.
        if (isRightToLeft && pagerAdapter.getCount() > 0)
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    /**
     * Colors the tab's icon with SRC_IN and its label with the same color: gold when selected,
     * light gray when not.
     */
    private void tintTab(TabLayout.Tab tab, int colorId) {
        ((ImageView) tab.getCustomView().findViewById(R.id.imageView))
                .setColorFilter(getResources().getColor(colorId), PorterDuff.Mode.SRC_IN);
        ((TextView) tab.getCustomView().findViewById(R.id.textView))
                .setTextColor(getResources().getColor(colorId));
    }

    /**
     * Toggles the notifications panel, and does nothing unless the "loginstatus" preference is
     * true. Opening hides the pager, tabs and floating button, and saves the current title. It
     * also shows a white close icon as up. Closing restores the saved title, the title margin and
     * the logo.
     */
    public void notifications(View view) {
        if (!App.getPrefStore().getBoolean("loginstatus")) return;
        if (showingNotifications) {
            frameLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            toolbar.setTitleMarginStart(savedTitleMarginStart);

            imageViewNotifications.setImageResource(R.drawable.ic_notifications);

            setSupportActionBar(toolbar);

            getSupportActionBar().setTitle(savedToolbarTitle);
            getSupportActionBar().setIcon(R.drawable.toolbar_logo);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            relativeLayoutFloating.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            imageViewNotifications.setImageResource(R.drawable.ic_notifications_filled);

            // The fragment's initialClickDone flag limits selectInitialSection to the first
            // opening for each fragment instance.
            if (!notificationsFragment.initialClickDone) {
                notificationsFragment.selectInitialSection();
                notificationsFragment.initialClickDone = true;
            }

            savedToolbarTitle = getSupportActionBar().getTitle().toString();
            toolbar.setTitleMarginStart(0);

            setSupportActionBar(toolbar);

            getSupportActionBar().setTitle(R.string.notifications);
            getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            relativeLayoutFloating.setVisibility(View.GONE);
        }

        // Flipped only at the end, so both branches above act on the state from before this click.
        showingNotifications = !showingNotifications;
    }

    /**
     * Any provider type other than 2, 3 or 4 opens nothing.
     */
    @OnClick(R.id.relativeLayoutFloating)
    void onClickFloatingLayout() {
        Intent intent;

        // Provider type 2 uses the generic service form, types 3 and 4 the restaurant form.
        switch (App.getPrefStore().getInt("type_provider")) {
            case 2:
                intent = new Intent(context, AddServiceActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(context, AddServiceRestaurantActivity.class);
                startActivity(intent);
                break;

            case 4:
                intent = new Intent(context, AddServiceRestaurantActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates with the chosen locale.
        applyLanguage();
        setContentView(R.layout.activity_service_provider_main);
        // homeInForeground is set true in onCreate, onResume and onRestart, and false in onPause
        // and onDestroy.
        App.homeInForeground = true;
        initFields();
        setupMainUi();
        setupListeners();
        addNotificationsFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.homeInForeground = true;
    }

    /**
     * With the notifications panel open, this undoes what notifications() opened and clears
     * showingNotifications. Otherwise the first press shows a message and arms exitPending, and a
     * second press within 3000 ms calls System.exit(0).
     */
    @Override
    public void onBackPressed() {
        if (showingNotifications) {
            frameLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            toolbar.setTitleMarginStart(savedTitleMarginStart);

            imageViewNotifications.setImageResource(R.drawable.ic_notifications);

            setSupportActionBar(toolbar);

            Objects.requireNonNull(getSupportActionBar()).setTitle(savedToolbarTitle);
            getSupportActionBar().setIcon(R.drawable.toolbar_logo);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            showingNotifications = false;
            relativeLayoutFloating.setVisibility(View.VISIBLE);
        } else {
            if (exitPending) {
                System.gc();
                System.exit(0);
            } else {
                onMessageRes(R.string.exit_confirmation);
                exitPending = true;
                // The Handler is created on the main thread, so resetExitFlag runs there after the
                // delay.
                new Handler().postDelayed(this::resetExitFlag, 3000);
            }
        }
    }

    @Override
    public void onMessage(String message) {
        // Long toast on the application context.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int codeMessage) {
        Toast.makeText(getApplicationContext(), codeMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the same back handling, so from the notifications panel it closes the
        // panel.
        onBackPressed();
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.homeInForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter made in initFields when the activity ends.
        presenter.release();
        App.homeInForeground = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        App.homeInForeground = true;
    }
}
