/*
 * Robolectric tests of the client home screens, run against the backend replacement that AppTest
 * starts. They check tab switching and titles, the right-to-left tab order, Explore's data and the
 * screens it opens, the big prize draw, paging and refresh on the all-offers list, and the chain
 * from partner countries to cities to partners. The list helpers measure and lay out a
 * RecyclerView so that its view holders exist before a click. Loads run asynchronously, so every
 * wait goes through idleUntil with a condition on item counts or visibility.
 */
package net.telbelor.sindibadservices.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.ui.client.activities.alloffers.AllHotelOffersActivity;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.ourpartners.OurPartnersActivity;
import net.telbelor.sindibadservices.ui.client.activities.partnercities.PartnersCitiesActivity;
import net.telbelor.sindibadservices.ui.client.activities.partnercountries.PartnersCountriesActivity;
import net.telbelor.sindibadservices.ui.client.fragments.explore.ExploreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Client home, Explore, all offers and partners, against the backend replacement. */
public class HomeTest extends AppTest {

    private static RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Measuring and laying out at an exact 1080x1920 makes the RecyclerView bind the children that
     * fit; without this step findViewHolderForAdapterPosition can return null.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * The position must fall inside the laid-out area; a holder that was never bound is null, and
     * the click then throws.
     */
    private static void click(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Returns -1 while no adapter is set, so a wait can tell "not loaded yet" apart from "loaded
     * but empty".
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void tabsSwitchTheTitleFollowsAndTheBellSwapsInTheNotificationsPanel() {
        // Stored as logged in before the activity is built, so MainActivity reads this state when
        // it is created.
        app.getPrefStore().putBoolean("loginstatus", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        TabLayout tabs = main.findViewById(R.id.tabLayout);

        // With left-to-right layout, tab 2 is the favourites page: the pager follows the tab, and
        // the action bar shows the favourites title.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(main.getString(R.string.favorite), main.getSupportActionBar().getTitle());

        // The first tap on the bell shows the notifications frame over a hidden pager and changes
        // the title; the second tap undoes all three and brings back the selected tab's title.
        main.findViewById(R.id.imageViewNotifications).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frameLayout).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(main.getString(R.string.notifications), main.getSupportActionBar().getTitle());

        main.findViewById(R.id.imageViewNotifications).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.frameLayout).getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(main.getString(R.string.favorite), main.getSupportActionBar().getTitle());
    }

    @Test
    public void rightToLeftMirrorsTheTabsWithExploreLast() {
        // The default locale is saved and restored in finally, so a change made by this screen
        // does not carry into later tests.
        Locale before = Locale.getDefault();
        // commit() writes at once, so the stored language is in place before MainActivity reads it
        // during setup.
        app.getSharedPreferences("language_settings", 0).edit().putString("language", "ar").commit();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = main.findViewById(R.id.viewPager);
            // In Arabic the pages come in reverse order, so Explore is page 4 and starts out
            // selected, and page 0 holds the profile.
            assertEquals(4, pager.getCurrentItem());
            assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4) instanceof ExploreFragment);
            assertEquals(main.getString(R.string.profile), pager.getAdapter().getPageTitle(0));
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Finds Explore among the attached fragments and fails the test if it is missing, instead of
     * returning null.
     */
    private ExploreFragment explore(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExploreFragment) {
                return (ExploreFragment) f;
            }
        }
        throw new AssertionError("no Explore tab");
    }

    @Test
    public void exploreShowsTheBackendDataAndAnOfferOpensItsDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = explore(main).getView();
        RecyclerView hotels = root.findViewById(R.id.recyclerView);
        ViewPager ads = root.findViewById(R.id.viewPagerAds);
        // Waits for every asynchronous section of Explore together: 10 hotels, 4 restaurants, 3
        // teahouses, the ads adapter, the training promo and a partner count of "4". contentEquals
        // compares the CharSequence directly, without making a String.
        idleUntil(() -> count(hotels) == 10 && count(root.findViewById(R.id.recyclerViewRestaurant)) == 4
                && count(root.findViewById(R.id.recyclerViewTeahouse)) == 3 && ads.getAdapter() != null
                && root.findViewById(R.id.relativeLayoutPromoTraining).getVisibility() == View.VISIBLE
                && "4".contentEquals(((android.widget.TextView) root.findViewById(R.id.textViewPartners)).getText()));

        assertEquals(3, ads.getAdapter().getCount());
        assertEquals("Hotel management essentials", ((android.widget.TextView) root.findViewById(R.id.textViewTrainingNotToMissTitle)).getText().toString());
        // 24-hour time: the training is at 18:30.
        assertTrue(((android.widget.TextView) root.findViewById(R.id.textViewPromoTrainingDate)).getText().toString().contains("18:30"));
        // Each carousel snaps on its own.
        assertTrue(hotels.getOnFlingListener() != null && ((RecyclerView) root.findViewById(R.id.recyclerViewRestaurant)).getOnFlingListener() != null);

        // The first hotel opens HotelOfferActivity with offer_id 1 and type hotel in the Intent.
        click(hotels, 0);
        // getNextStartedActivity removes the Intent from the queue, so the next call sees only the
        // Intent started after it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelOfferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("offer_id", -1));
        assertEquals(Service.ServiceType.hotel, next.getSerializableExtra("type"));

        root.findViewById(R.id.textViewAllTeahouseOffers).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllHotelOffersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Service.ServiceType.teahouse, next.getSerializableExtra("type"));
    }

    @Test
    public void theBigPrizeDrawTakesOneCouponOnce() {
        // The user record and the stored token must match, so the backend finds this user for the
        // draw request.
        JsonObject user = new JsonObject();
        user.addProperty("access_token", "home-token");
        user.addProperty("nb_coupon_big_prize", 1);
        backend.store.insert("users", user);
        app.getPrefStore().putString("access_token", "home-token").putBoolean("loginstatus", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View prize = explore(main).getView().findViewById(R.id.textViewEnterBigPrize);

        prize.performClick();
        idleUntil(() -> "You are in the big prize draw, good luck!".equals(ShadowToast.getTextOfLatestToast()));
        // The backend changes the same JsonObject that was inserted, so reading it here shows the
        // one coupon was used.
        assertEquals(0, user.get("nb_coupon_big_prize").getAsInt());
        // A second tap, with no coupon left, must bring the "already in" toast rather than another
        // entry.
        prize.performClick();
        idleUntil(() -> "You are already in the big prize draw".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Extras that AllHotelOffersActivity reads to choose its list: the offer id, the service type
     * and the title.
     */
    private static Intent allHotels() {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AllHotelOffersActivity.class)
                .putExtra("offer_id", 1).putExtra("type", Service.ServiceType.hotel).putExtra("title", "Hotel offers");
    }

    @Test
    public void allOffersLoadTheNextPageOnScrollInPlaceAndRefresh() throws Exception {
        AllHotelOffersActivity activity = Robolectric.buildActivity(AllHotelOffersActivity.class, allHotels()).setup().get();
        RecyclerView offers = list(activity, R.id.recyclerView);
        // The first page holds 10 offers.
        idleUntil(() -> count(offers) == 10);
        RecyclerView.Adapter<?> first = offers.getAdapter();

        // Scrolling to the last item and laying out lets the list's scroll handling see the end
        // and ask for the next page.
        offers.scrollToPosition(9);
        layout(offers);
        // 12 means the second page added 2 offers to the first 10.
        idleUntil(() -> count(offers) == 12);
        // The same adapter instance shows the new page was added in place, not put into a new
        // adapter.
        assertSame(first, offers.getAdapter());
        assertEquals(View.VISIBLE, offers.getVisibility());
        // The second request sends offset "1", so the offset counts pages here, not items.
        assertEquals("1", backend.requests.get(backend.requests.size() - 1).field("offset"));

        // A refresh goes back to offset "0" and shows only the first 10 offers again.
        refresh(activity);
        idleUntil(() -> count(offers) == 10);
        assertEquals("0", backend.requests.get(backend.requests.size() - 1).field("offset"));
    }

    @Test
    public void refreshAfterAFailedFirstLoadShowsTheOffers() throws Exception {
        // A record whose id is not a number makes the first response fail to load, and the screen
        // then shows its no-internet layout.
        JsonObject broken = new JsonObject();
        broken.addProperty("id", "not a number");
        broken.addProperty("type", 2);
        backend.store.all("offers").add(broken);
        AllHotelOffersActivity activity = Robolectric.buildActivity(AllHotelOffersActivity.class, allHotels()).setup().get();
        idleUntil(() -> activity.findViewById(R.id.linearLayoutNoInternet).getVisibility() == View.VISIBLE);

        // The bad record is removed before the refresh, so the retry gets a valid page and the
        // list is shown again.
        backend.store.all("offers").remove(broken);
        refresh(activity);
        idleUntil(() -> count(list(activity, R.id.recyclerView)) == 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    /** A pull on the list: SwipeRefreshLayout tells its listener. */
    private static void refresh(android.app.Activity activity) throws Exception {
        // Reads SwipeRefreshLayout's private mListener and calls onRefresh directly, without a
        // drag gesture or the spinner. The test depends on that field name in the library.
        java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    @Test
    public void partnersGoFromCountriesToCitiesToThePartnersOfACity() {
        ActivityController<PartnersCountriesActivity> countries = Robolectric.buildActivity(PartnersCountriesActivity.class).setup();
        RecyclerView countryList = list(countries.get(), R.id.recyclerView);
        // Two countries are listed, and the first one passes its code "DZ" to the cities screen.
        idleUntil(() -> count(countryList) == 2);
        click(countryList, 0);
        Intent toCities = shadowOf(countries.get()).getNextStartedActivity();
        assertEquals("DZ", toCities.getStringExtra("code"));

        // The cities screen is built from the exact Intent the countries screen started, so it
        // sees the same extras.
        PartnersCitiesActivity cities = Robolectric.buildActivity(PartnersCitiesActivity.class, toCities).setup().get();
        RecyclerView cityList = list(cities, R.id.recyclerView);
        idleUntil(() -> count(cityList) == 2);
        click(cityList, 0);
        Intent toPartners = shadowOf(cities).getNextStartedActivity();
        assertEquals(OurPartnersActivity.class.getName(), toPartners.getComponent().getClassName());

        // Building the partners screen from the captured Intent passes on the chosen city.
        OurPartnersActivity partners = Robolectric.buildActivity(OurPartnersActivity.class, toPartners).setup().get();
        RecyclerView partnerList = list(partners, R.id.recyclerView);
        idleUntil(() -> count(partnerList) == 2);
        // The last request sends id_city "3", which shows the city picked on the previous screen
        // reached the partner query.
        assertEquals("3", backend.requests.get(backend.requests.size() - 1).field("id_city"));
        click(partnerList, 0);
        // After the click, the holder at position 0 is still laid out and shows the first
        // partner's name.
        assertEquals("Benali Karim", ((android.widget.TextView) partnerList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewName)).getText().toString());
    }
}
