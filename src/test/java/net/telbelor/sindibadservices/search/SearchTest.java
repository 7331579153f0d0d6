/*
 * Drives the home screen's search tab and the result, filter and offer screens it leads to, under
 * Robolectric, checking both what the screens show and what the test backend received or stored.
 * Tab tests must call openSearchTab first, because view() looks up ids inside the SearchFragment
 * it finds. chooseAlgiers and pickDays then answer the screens the tab opens, and
 * searchAndOpenResults starts the result screen from the intent the tab fired. results() skips the
 * tab and starts the result screen from a fixed HotelDetail instead. shown() reads rows only once
 * a different adapter is installed, so each read must be given the adapter that was showing before
 * the action.
 */
package net.telbelor.sindibadservices.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonObject;
import com.kizitonwose.calendarview.CalendarView;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.Service.ServiceType;
import net.telbelor.sindibadservices.ui.client.activities.filter.FilterActivity;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.search.SearchResultActivity;
import net.telbelor.sindibadservices.ui.client.fragments.search.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search tab, results with sort and filter, and booking from a result, against the backend replacement. */
public class SearchTest extends AppTest {
    /**
     * The 10th of next month, so the date is always in the future and the calendar sheet only has
     * to scroll one month ahead.
     */
    private static final LocalDate DAY = YearMonth.now().plusMonths(1).atDay(10);
    private static final String DJAZAIR = "24 Avenue Souidani Boudjemaa", TANTRA = "Rue Didouche Mourad",
            BAHDJA = "Place des Martyrs";

    /**
     * Both fields are set by openSearchTab and read by the helpers below, so every tab test calls
     * it before anything else.
     */
    private MainActivity main;
    private SearchFragment search;

    private void openSearchTab(boolean rotated) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        if (rotated) {
            // recreate replaces the activity, so the activity and its fragment are read from the
            // controller only after this step, never before.
            controller.recreate(); // the pager brings its pages back restored
        }
        main = controller.get();
        // The fragment is found by its type among the manager's fragments, and get() fails the
        // test at once if the tab was not restored.
        search = (SearchFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get();
        // Lets posted work run so the fragment's views are in place before the first lookup.
        shadowOf(main.getMainLooper()).idle();
    }

    /** Taps a view and lets the main looper run (ButterKnife's click debounce re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        // Searches only the fragment's own view tree. That is why pickDays can find the calendar
        // sheet's views here, and why result-screen views are looked up on their activity instead.
        return search.getView().findViewById(id);
    }

    /** Taps a destination row; the autocomplete screen (the host's part) answers with an Algiers place. */
    private void chooseAlgiers(int row) {
        click(view(row));
        // The tab opens the autocomplete screen for a result, so the request intent is taken back
        // here and answered with a built Place.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        Place place = Place.builder().setId("algiers").setFormattedAddress("Algiers, Algeria")
                .setLocation(new LatLng(36.75, 3.06)).build();
        // The reply uses the same request intent with RESULT_OK. The place travels under the
        // "places/selected_place" extra with its address and coordinates 36.75, 3.06.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("places/selected_place", place));
    }

    /** Opens the calendar sheet from a date row, taps the days, then Select. */
    private void pickDays(int row, LocalDate... days) {
        click(view(row));
        CalendarView calendar = view(R.id.calendarView);
        // Scrolls to the month of the first day so that its day cells exist; findViewWithTag then
        // finds a cell by the LocalDate it carries as its tag.
        calendar.scrollToMonth(YearMonth.from(days[0]));
        for (LocalDate day : days) {
            click(calendar.findViewWithTag(day));
        }
        click(view(R.id.buttonSelect));
    }

    private SearchResultActivity searchAndOpenResults() {
        click(view(R.id.textViewSearch));
        // The tab's search tap starts the result screen. That started intent, carrying what the
        // tab collected, is used to build the real activity.
        return Robolectric.buildActivity(SearchResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Starts the result screen without the search tab: a fixed HotelDetail for two guests in one
     * room, checking in 10-06-2030 and out 12-06-2030, at the same coordinates as chooseAlgiers.
     */
    private static SearchResultActivity results(ServiceType type) {
        HotelDetail detail = new HotelDetail();
        detail.latitude = 36.75;
        detail.longitude = 3.06;
        // These fixed dates must match the booking inserted in
        // aRestaurantFullyBookedThatDayIsNotOffered, which counts against the same check-in day.
        detail.checkIn = "10-06-2030";
        detail.checkOut = "12-06-2030";
        detail.adults = 2;
        detail.children = 0;
        detail.rooms = 1;
        detail.nbrPlaces = 2;
        Intent intent = new Intent().putExtra("type", type).putExtra("hotel", detail);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    /** Waits for the next answer after `before` and returns the addresses the result rows show. */
    private static List<String> shown(SearchResultActivity activity, RecyclerView.Adapter<?> before) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With null this waits for the first adapter. With the previous adapter it waits for a
        // replacement, so it relies on each answer installing a fresh adapter.
        idleUntil(() -> list.getAdapter() != before);
        // A RecyclerView binds view holders only after measure and layout. Without this step
        // findViewHolderForAdapterPosition would return null; 5000 pixels of height leaves room
        // for every row these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            addresses.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textViewAddress)).getText().toString());
        }
        return addresses;
    }

    private static RecyclerView.Adapter<?> adapter(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void hotelSearchRefusesNoDateOrPlaceThenFindsRoomsNearbyForTheGuests() {
        // Starts from a recreated activity, so the rest of this test also checks that the restored
        // tab still works.
        openSearchTab(true);
        // With no date picked the first tap flags the date row. After the dates are picked, the
        // next tap flags the destination instead.
        click(view(R.id.textViewSearch));
        assertNotNull(((TextView) view(R.id.textViewDate)).getError());
        pickDays(R.id.linearLayoutDate, DAY, DAY.plusDays(2));
        click(view(R.id.textViewSearch));
        assertNotNull(((TextView) view(R.id.textViewDestination)).getError());
        // Neither refused tap may start the result screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        chooseAlgiers(R.id.linearLayoutDestination);
        click(view(R.id.linearLayoutGuests));
        // Two taps must lead to 3 adults in the request checked below.
        click(view(R.id.imageViewAdultsIncrement));
        click(view(R.id.imageViewAdultsIncrement));
        main.onBackPressed(); // closes the guests panel
        shadowOf(main.getMainLooper()).idle();
        // guestsExpanded is read straight from the fragment to prove that back closed the panel
        // rather than leaving the screen.
        assertFalse(search.guestsExpanded);
        SearchResultActivity results = searchAndOpenResults();

        // Hotel El Djazair (Algiers) takes 2 adults a room; Mercure Algiers takes 3.
        assertEquals(Arrays.asList("Route de l'aeroport"), shown(results, null));
        // The last recorded request is the search the result screen sent; its JSON body is checked
        // field by field.
        JsonObject sent = backend.requests.get(backend.requests.size() - 1).json();
        // The check-in goes out as dd-MM-yyyy, for example 10-07-2030 when DAY is the 10th of July
        // 2030.
        assertEquals(DAY.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")), sent.get("check_in").getAsString());
        assertEquals(3, sent.get("adults").getAsInt());
        assertEquals(36.75, sent.get("latitude").getAsDouble(), 0);
        // No Geocoder answer here: the city falls back to the place's address.
        assertEquals("Algiers, Algeria", sent.get("city").getAsString());
    }

    @Test
    public void restaurantSearchFindsFreePlacesServingTheTaggedDish() {
        openSearchTab(false);
        ((Spinner) view(R.id.spinnerType)).setSelection(1);
        // The rows change on the looper, so it is idled before those rows are tapped.
        shadowOf(main.getMainLooper()).idle();
        chooseAlgiers(R.id.linearLayoutRestaurantDestination);
        pickDays(R.id.linearLayoutRestaurantDate, DAY);
        // One tap on the increment is what makes nbr_places 2 in the request checked below.
        click(view(R.id.textViewIncrement));
        ((TextView) view(R.id.tagEditText)).setText("couscous");

        assertEquals(Arrays.asList(TANTRA), shown(searchAndOpenResults(), null));
        assertEquals(2, backend.requests.get(backend.requests.size() - 1).json().get("nbr_places").getAsInt());
    }

    @Test
    public void sortReordersRestaurantResultsByStarsAndByPriceBothWays() {
        // A copy of offer 13 is stored without its id so it goes in as a separate offer. It has a
        // price of 5000, no discount and 2 stars, so it ranks apart from the other two.
        JsonObject cheapTwoStars = backend.store.find("offers", 13).deepCopy();
        cheapTwoStars.remove("id");
        cheapTwoStars.addProperty("price", 5000.0);
        cheapTwoStars.addProperty("discount", 0);
        cheapTwoStars.addProperty("nb_stars", 2.0);
        cheapTwoStars.addProperty("address", "Rue Larbi Ben M'hidi");
        backend.store.insert("offers", cheapTwoStars);
        SearchResultActivity results = results(ServiceType.restaurant);
        shown(results, null);

        int[] options = {R.id.linearLayoutPriceLow, R.id.linearLayoutPrice, R.id.linearLayoutStartRating};
        List<List<String>> orders = new ArrayList<>();
        for (int option : options) {
            // Each round opens the sort panel, picks one option and confirms. The adapter is
            // captured just before confirming, so shown() waits for the reordered answer.
            click(results.findViewById(R.id.textViewSortBy));
            click(results.findViewById(option));
            RecyclerView.Adapter<?> before = adapter(results);
            click(results.findViewById(R.id.textViewConfirm));
            orders.add(shown(results, before));
        }
        // Expected orders follow the options array: the second exactly reverses the first, and the
        // stars order puts the 2-star copy last.
        assertEquals(Arrays.asList(
                Arrays.asList(TANTRA, BAHDJA, "Rue Larbi Ben M'hidi"),
                Arrays.asList("Rue Larbi Ben M'hidi", BAHDJA, TANTRA),
                Arrays.asList(BAHDJA, TANTRA, "Rue Larbi Ben M'hidi")), orders);
    }

    @Test
    public void filterByPriceAndStarsRoundTripsAndResetClearsTheStars() {
        SearchResultActivity results = results(ServiceType.hotel);
        shown(results, null);

        click(results.findViewById(R.id.textViewFilterBy));
        // The filter screen is opened for a result, so its request intent is kept to send the
        // answer back.
        Intent toFilter = shadowOf(results).getNextStartedActivityForResult().intent;
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        // The currency label becomes visible only once the filter screen has loaded, so prices are
        // typed only after that.
        idleUntil(() -> filter.findViewById(R.id.textViewCurrency).getVisibility() == View.VISIBLE);
        assertEquals("DZD", ((TextView) filter.findViewById(R.id.textViewCurrency)).getText().toString());
        ((TextView) filter.findViewById(R.id.editTextMaxPrice)).setText("10000");
        click(filter.findViewById(R.id.buttonStar3));
        click(filter.findViewById(R.id.textViewFilter));
        // The filter's own result intent is handed back to the result screen, which then runs a
        // new search that shown() waits for.
        shadowOf(results).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals(Arrays.asList(DJAZAIR), shown(results, adapter(results)));

        click(results.findViewById(R.id.textViewFilterBy));
        Intent again = shadowOf(results).getNextStartedActivityForResult().intent;
        // Opening the filter again carries the chosen 3 stars back in the intent.
        assertEquals(3, again.getIntExtra("stars", 0));
        FilterActivity second = Robolectric.buildActivity(FilterActivity.class, again).setup().get();
        // The maximum price returns as the text of a double, "10000.0", not the "10000" that was
        // typed.
        assertEquals("10000.0", ((TextView) second.findViewById(R.id.editTextMaxPrice)).getText().toString());
        click(second.findViewById(R.id.textViewReset));
        click(second.findViewById(R.id.textViewFilter));
        // -1 as the default tells an absent extra apart from the 0 that reset is expected to
        // write.
        assertEquals(0, shadowOf(second).getResultIntent().getIntExtra("stars", -1));
    }

    @Test
    public void aResultOpensTheOfferAndBooksItStraightAway() {
        // Marks the user as logged in with an access token in preferences, so the offer screen
        // lets the booking go through.
        app.getPrefStore().putBoolean("loginstatus", true).putString("access_token", "token-client-1");
        SearchResultActivity results = results(ServiceType.hotel);
        shown(results, null);
        click(((RecyclerView) results.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        Intent started = shadowOf(results).getNextStartedActivity();
        assertEquals(HotelOfferActivity.class.getName(), started.getComponent().getClassName());

        HotelOfferActivity offer = Robolectric.buildActivity(HotelOfferActivity.class, started).setup().get();
        // The book button appears only once the offer has loaded, so the tap waits for it.
        idleUntil(() -> offer.findViewById(R.id.buttonBook).getVisibility() == View.VISIBLE);
        click(offer.findViewById(R.id.buttonBook));
        // The booking is sent in the background, so the test waits until the store holds one.
        idleUntil(() -> !backend.store.all("bookings").isEmpty());
        JsonObject booking = backend.store.all("bookings").get(0);
        assertEquals(1, booking.get("user_id").getAsInt());
        assertEquals(1, booking.get("offer_id").getAsInt());
        // The check-out of the stored booking is the 12-06-2030 that results() passed in.
        assertEquals("12-06-2030", booking.get("check_out").getAsString());
    }

    @Test
    public void aRestaurantFullyBookedThatDayIsNotOffered() {
        JsonObject booking = new JsonObject();
        booking.addProperty("offer_id", 13);
        booking.addProperty("type", 3);
        booking.addProperty("status", 1);
        booking.addProperty("check_in", "10-06-2030");
        // 19 places booked on offer 13 for the check-in day that results() uses; the restaurant
        // list must then leave one of the two regular addresses out.
        booking.addProperty("nb_places", 19);
        backend.store.insert("bookings", booking);

        assertEquals(Arrays.asList(BAHDJA), shown(results(ServiceType.restaurant), null));
    }
}
