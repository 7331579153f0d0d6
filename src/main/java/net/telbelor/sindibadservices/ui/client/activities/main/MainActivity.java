/*
 * Runs the client's main screen: a toolbar, a five-page ViewPager tied to a TabLayout, and a frame
 * holding a NotificationsFragment that is shown in place of the pager. onCreate applies the saved
 * language, inflates the layout, builds pages and tabs (mirrored for right-to-left layouts), wires
 * tab tinting and title updates, attaches the notifications fragment and may jump to the profile
 * tab from an intent extra. notifications() and onBackPressed switch between pager and
 * notifications, saving and restoring the toolbar title and margin. App.homeInForeground tracks
 * the lifecycle, and the presenter is released on destroy.
 */
package net.telbelor.sindibadservices.ui.client.activities.main;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Objects;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.adapters.FragmentTabAdapter;
import net.telbelor.sindibadservices.ui.client.fragments.booking.BookingFragment;
import net.telbelor.sindibadservices.ui.client.fragments.explore.ExploreFragment;
import net.telbelor.sindibadservices.ui.client.fragments.favorite.FavoriteFragment;
import net.telbelor.sindibadservices.ui.client.fragments.notifications.NotificationsFragment;
import net.telbelor.sindibadservices.ui.client.fragments.profile.ProfileFragment;
import net.telbelor.sindibadservices.ui.client.fragments.search.SearchFragment;
import net.telbelor.sindibadservices.ui.custom.calendar.RangeCalendarFragment;

public class MainActivity extends LocaleBaseActivity
        implements
        MainView,
        NotificationsFragment.NotificationsFragmentListener,
        RangeCalendarFragment.CalendarListener{

    /**
     * Built in initState; its only use here is release() in onDestroy.
     */
    private MainPresenter presenter;

    /**
     * This and the other bound views are set by ButterKnife.bind in initViews and are null before
     * it runs.
     */
    @BindView(R.id.imageViewNotifications)
    ImageView imageViewNotifications;

    @BindView(R.id.textViewNotificationsCount)
    TextView textViewNotificationsCount;

    @BindView(R.id.linearLayoutBadge)
    LinearLayout linearLayoutBadge;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Its page order, possibly reversed, must match the tab indexes used in initViews, since
     * onPageSelected takes the toolbar title from it by position.
     */
    private FragmentTabAdapter pagerAdapter;

    /**
     * Set inside addNotificationsFragment; notifications() reads its initialClickDone flag, so it
     * must be set before the first click.
     */
    private NotificationsFragment notificationsFragment;

    /**
     * Created eagerly, or taken from the restored fragments in onCreate, and kept in a field, so
     * the same instance goes into the pager and also receives back presses and calendar date ranges.
     */
    private SearchFragment searchFragment = new SearchFragment();

    /**
     * Read from a boolean resource in initState; it decides whether pages are reversed and which
     * index each tab gets.
     */
    private boolean isRtl;

    /**
     * The pager title at the moment notifications open, put back when they close.
     */
    private String savedTitle;

    /**
     * Taken in initViews only when an action bar exists; opening notifications sets the margin to
     * 0, so closing restores this value.
     */
    private int savedTitleMarginStart;

    /**
     * True while the notifications frame replaces the pager and tabs.
     */
    private boolean notificationsShown = false;

    /**
     * Set by the first plain back press; a second press while it is true exits, and it is reset
     * 3000 ms later.
     */
    private boolean exitPressed = false;

    private void addNotificationsFragment() {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // Each call makes a new fragment and replaces whatever the frame held, including a
        // fragment restored after recreation.
        fragmentTransaction.replace(R.id.frameLayout, notificationsFragment = new NotificationsFragment());
        fragmentTransaction.commit();
    }

    private void configureTab(TabLayout.Tab tab, int title, int icon) {
        // The custom view must be set before tintTab, which looks up the same imageView and
        // textView ids inside it.
        tab.setCustomView(R.layout.layout_tab_icon);
        ((ImageView)tab.getCustomView().findViewById(R.id.imageView)).setImageResource(icon);
        ((TextView)tab.getCustomView().findViewById(R.id.textView)).setText(title);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages go in as Explore, Search, Favorite, Booking, Profile; with RTL, reverseTabs flips
        // them so Explore sits at index 4.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new ExploreFragment(), getString(R.string.explore));
        pagerAdapter.addFragment(searchFragment, getString(R.string.search));
        pagerAdapter.addFragment(new FavoriteFragment(), getString(R.string.favorite));
        pagerAdapter.addFragment(new BookingFragment(), getString(R.string.booking));
        pagerAdapter.addFragment(new ProfileFragment(), getString(R.string.profile));

        if(this.isRtl)
            pagerAdapter.reverseTabs();

        // With five pages a limit of 5 keeps every other page alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);

        // In RTL the pager starts on the last index, 5 - 1 = 4, which after reversal is Explore,
        // the same first page as in LTR.
        if(isRtl && pagerAdapter.getCount() > 0) {
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
        }
    }

    /**
     * Tints icon and label with one color: gold for the selected tab, lightgray when unselected.
     */
    private void tintTab(TabLayout.Tab tab, int color) {
        ((ImageView)tab.getCustomView().findViewById(R.id.imageView)).setColorFilter(this.getResources().getColor(color), PorterDuff.Mode.SRC_IN);
        ((TextView)tab.getCustomView().findViewById(R.id.textView)).setTextColor(this.getResources().getColor(color));
    }

    private void initState() {
        // Must run before initViews, since both setupViewPager and the tab indexes read isRtl.
        this.isRtl = this.getResources().getBoolean(R.bool.is_right_to_left);

        presenter = new MainPresenterImpl(this, RetrofitProvider.getApiService());
    }

    private void initViews() {
        // Binding comes first because every step below uses the bound views.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.explore);
            getSupportActionBar().setIcon(R.drawable.toolbar_logo);
            this.savedTitleMarginStart = toolbar.getTitleMarginStart();
        }

        setupViewPager(viewPager);

        // The adapter must be set before this call, which creates the tabs from its pages; the
        // tabs only exist to configure after it.
        tabLayout.setupWithViewPager(viewPager);

        TabLayout.Tab tab;

        //explore
        tab = tabLayout.getTabAt(this.isRtl ? 4 : 0);
        this.configureTab(tab, R.string.explore, R.drawable.icon_explore);
        this.tintTab(tab, R.color.gold);

        //search
        tab = tabLayout.getTabAt(this.isRtl ? 3 : 1);
        this.configureTab(tab, R.string.search, R.drawable.ic_search);

        //favorite
        tab = tabLayout.getTabAt(2);
        this.configureTab(tab, R.string.favorite, R.drawable.ic_heart);
        this.tintTab(tab, R.color.lightgray);

        //booking
        tab = tabLayout.getTabAt(this.isRtl ? 1 : 3);
        this.configureTab(tab, R.string.booking, R.drawable.icon_booking);

        //profile
        tab = tabLayout.getTabAt(this.isRtl ? 0 : 4);
        this.configureTab(tab, R.string.profile, R.drawable.icon_profile);
    }

    private void setupListeners() {
        // Tinting happens only on selection changes, so the initial colors are set by hand in
        // initViews.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tintTab(tab, R.color.lightgray);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tintTab(tab, R.color.gold);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if(getSupportActionBar() != null)
                    getSupportActionBar().setTitle(pagerAdapter.getPageTitle(position));
            }
        });
    }

    private void resetExitPressed() {
        this.exitPressed = false;
    }

    @Override
    public void onMessage(String message) {
        // The application context is used, so the Toast does not depend on this activity's window.
        Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        Toast.makeText(this.getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }

    public void applyLanguage(){
        // Reads the "language" value from the "language_settings" preferences, with "en" as the
        // default, and sets it as both the JVM default locale and the resources locale. onCreate
        // calls it before setContentView so inflation uses the chosen locale.
        SharedPreferences pref = this.getSharedPreferences("language_settings", MODE_PRIVATE);
        String lang = pref.getString("language", "en");
        Locale locale = new Locale(lang);
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.createConfigurationContext(configuration);
        }
        getResources().updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void notifications(View view)
    {
        // When the "loginstatus" preference is false the click does nothing and the state is left
        // unchanged.
        if(App.getPrefStore().getBoolean("loginstatus"))
        {
            if(this.notificationsShown)
            {
                // Closing branch: the same restore steps as in onBackPressed.
                frameLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                toolbar.setTitleMarginStart(this.savedTitleMarginStart);

                imageViewNotifications.setImageResource(R.drawable.ic_notifications);

                setSupportActionBar(toolbar);
                getSupportActionBar().setTitle(this.savedTitle);
                getSupportActionBar().setIcon(R.drawable.toolbar_logo);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            else
            {
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);

                imageViewNotifications.setImageResource(R.drawable.ic_notifications_filled);

                //set initial section
                if(!notificationsFragment.initialClickDone)
                {
                    this.notificationsFragment.selectInitialSection();
                    this.notificationsFragment.initialClickDone = true;
                }

                // Saved before the title is replaced, so closing can restore whichever page title
                // was showing.
                this.savedTitle = getSupportActionBar().getTitle().toString();

                toolbar.setTitleMarginStart(0);
                setSupportActionBar(toolbar);
                getSupportActionBar().setTitle(R.string.notifications);
                // A transparent icon hides the logo, and the up arrow becomes the white-tinted
                // decline icon; pressing it goes through onSupportNavigateUp to onBackPressed.
                getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
                upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }

            // Flipped after either branch, so the next click takes the other one.
            this.notificationsShown = !this.notificationsShown;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: collapse the open guests panel, then close
        // notifications, then the double-press exit.
        if(searchFragment.guestsExpanded) {
            searchFragment.toggleGuests();
        } else if(this.notificationsShown) {
            frameLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            toolbar.setTitleMarginStart(this.savedTitleMarginStart);

            imageViewNotifications.setImageResource(R.drawable.ic_notifications);

            setSupportActionBar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setTitle(this.savedTitle);
            getSupportActionBar().setIcon(R.drawable.toolbar_logo);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            this.notificationsShown = false;
        } else {
            if(this.exitPressed) {
                System.gc();
                // A second press within 3000 ms ends the whole process, not just this activity.
                System.exit(0);
            } else {
                this.onMessageRes(R.string.exit_confirmation);
                this.exitPressed = true;
                // The no-argument Handler posts to the current thread's looper, here the main
                // thread, so the reset runs on the same thread as back presses.
                new Handler().postDelayed(this::resetExitPressed, 3000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the pager shows the restored search page, so the field must be that one.
        for (Fragment restored : getSupportFragmentManager().getFragments())
            if (restored instanceof SearchFragment) searchFragment = (SearchFragment) restored;

        this.applyLanguage();

        // Inflated after applyLanguage so the inflated strings use the chosen locale.
        this.setContentView(R.layout.activity_main);

        // homeInForeground is true from create, restart or resume until pause or destroy.
        App.homeInForeground = true;

        // Order matters: initState sets isRtl, initViews needs it and binds views, setupListeners
        // needs the bound views.
        this.initState();
        this.initViews();
        this.setupListeners();
        this.addNotificationsFragment();

        //open page+
        String whatPage = "";
        // An intent without extras, or without a "type" entry, leaves whatPage empty and the
        // default page stays.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
            whatPage = extras.getString("type", "");
        if(whatPage.equals("profile"))
        {

             // Profile sits at index 0 in RTL and 4 in LTR, matching the mapping in initViews.
             TabLayout.Tab tab = this.tabLayout.getTabAt(this.isRtl ? 0 : 4);
             tab.select();

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow only appears with notifications open, so it acts like back; false is
        // returned as the back handling has already run.
        this.onBackPressed();
        return false;
    }

    @Override
    public void onDatesSelected(LocalDate startDate, LocalDate endDate) {
        // Goes to the field's instance, which is the one in the pager, including after recreation.
        searchFragment.onDatesSelected(startDate, endDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any subscriptions the presenter holds when the activity goes away.
        this.presenter.release();

        App.homeInForeground = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause as well as on destroy, since the screen is no longer in front.
        App.homeInForeground = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        App.homeInForeground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume, which follows every restart and also the first start.
        App.homeInForeground = true;
    }

}
