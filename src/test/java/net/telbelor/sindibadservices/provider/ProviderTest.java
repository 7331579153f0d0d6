/*
 * Drives the service-provider side of the app through real screens under Robolectric, then checks
 * both the views and the records in backend.store. Each test first writes a provider session into
 * the prefs with signIn and then builds ServiceProviderMainActivity. The helpers run in a fixed
 * order: addForm opens the add screen and waits for its currencies, fillHotel or fillRestaurant
 * and pickDates enter the data, addImage runs the picker and cropper round trip, and save waits
 * for the success dialog and returns home. Every tap idles the main looper, and idleUntil waits
 * for network results instead of assuming them.
 */
package net.telbelor.sindibadservices.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.network.ApiService;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.custom.calendar.CalendarFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ClientInfoActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant.AddServiceRestaurantActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.service.AddServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

import net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking.BookingFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking.BookingHistoryFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking.BookingPendingFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.fragments.offers.OffersFragment;
import org.robolectric.shadows.ShadowToast;

import backend.Json;

/** The provider's jobs from its home: dashboard, offers (hotel, restaurant, teahouse), bookings. */
public class ProviderTest extends AppTest {
    /**
     * Ten days ahead, so every picked date is in the future whenever the suite runs; pickDates
     * ends the range at START plus five days, and the date-order test moves the start past that
     * end.
     */
    private static final LocalDate START = LocalDate.now().plusDays(10);

    /** Signs in the seed provider of a type as the login and switch-account screens leave the prefs. */
    private void signIn(int id, String token, int type) {
        // Every test calls this before its first home(), so the home starts as that provider;
        // calling it again with another id, as the restaurant test does, switches the session for
        // screens built afterwards.
        app.getPrefStore().putString("access_token", token).putInt("type_provider", type)
                .putInt("id", id).putString("first_name", "Provider").putBoolean("loginstatus", true)
                .putString("user_type", "service_provider");
    }

    private ServiceProviderMainActivity home() {
        return Robolectric.buildActivity(ServiceProviderMainActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checking the target class first means a wrong navigation fails here with both class
        // names, not later as a bad cast or a null view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view and runs what the tap posted (ButterKnife re-enables clicks from the main looper). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<JsonObject> offers(int provider, int type) {
        // Json.num defaults a missing provider_id or type to 0, so such records never match the
        // provider ids used here.
        return backend.store.where("offers", o -> Json.num(o, "provider_id", 0) == provider && Json.num(o, "type", 0) == type);
    }

    /** Picks both dates on the form's calendar sheet. */
    private static void pickDates(Activity form) {
        // Each tap opens the calendar, and the form is then called directly as the date listener
        // in place of a user's pick. The tap just before each call decides which field receives
        // the date, so the order start tap, start date, end tap, end date matters.
        click(form.findViewById(R.id.textViewStartDate));
        ((CalendarFragment.OnDateSelectedListener) form).onDateSelected(START);
        click(form.findViewById(R.id.textViewEndDate));
        ((CalendarFragment.OnDateSelectedListener) form).onDateSelected(START.plusDays(5));
    }

    /** Taps an image slot, picks a picture, lets the cropper crop it and waits for the upload. */
    private void addImage(Activity form, int slot) throws Exception {
        // The count is taken first, so the final wait looks for exactly one new media record; this
        // works for the second image as well as the first.
        int uploads = backend.store.all("offer_media").size();
        // With the camera granted up front, the tap goes straight to the picker; the denied path
        // is covered in emptyRequiredFieldsAreRefusedOnScreen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(form.findViewById(slot));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small 40 by 30 JPEG gives the cropper a decodable picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // Only create() runs; the test then hands the result code and intent that the cropper has
        // set by that point back to the form, as if the crop had finished.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idleUntil(() -> backend.store.all("offer_media").size() == uploads + 1);
    }

    /** Saves the form and leaves it through the success message, back to a fresh provider home. */
    private void save(Activity form) {
        click(form.findViewById(R.id.buttonCreateOffer));
        // Waits until the latest dialog's text view shows created_successfully; an earlier or
        // unrelated dialog does not satisfy the wait.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.textView)
                .equals(app.getString(R.string.created_successfully)));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog is what starts home, so the looper is idled before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ServiceProviderMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    /** A fragment the pager (or a parent fragment) holds. */
    private static <T extends Fragment> T page(FragmentManager fragments, Class<T> type) {
        // findFirst().get() throws when no fragment of that type is attached, so a missing page
        // fails at the lookup.
        return fragments.getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** The row views of a list once it holds count rows. */
    private static View row(Fragment page, int position, int count) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Waits for exactly count items and a visible list, so a stale or still-loading adapter is
        // not read.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getVisibility() == View.VISIBLE);
        // Robolectric does no layout pass by itself, so without measure and layout
        // findViewHolderForAdapterPosition returns null; a 1000 by 4000 pixel area leaves room for
        // every row the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The form the home's add button opens for the provider's type, once its currencies arrived. */
    private Activity addForm(Class<? extends Activity> screen) {
        ServiceProviderMainActivity home = home();
        click(home.findViewById(R.id.relativeLayoutFloating));
        Activity form = open(screen, shadowOf(home).getNextStartedActivity());
        // The currency field turns visible only once the currencies have loaded, so tapping it
        // earlier could find an empty list.
        idleUntil(() -> form.findViewById(R.id.textViewCurrency).getVisibility() == View.VISIBLE);
        return form;
    }

    private void fillHotel(Activity form, String title) {
        type(form, R.id.editTextTitle, title);
        type(form, R.id.editTextDescription, "Two nights by the sea");
        type(form, R.id.editTextPrice, "120");
        // The children price is required; the empty-field test blanks this one to check that.
        type(form, R.id.editTextPriceChildren, "60");
        type(form, R.id.editTextDiscount, "10");
        type(form, R.id.editTextAdults, "2");
        type(form, R.id.editTextChildren, "1");
        pickDates(form);
    }

    private void fillRestaurant(Activity form, String title) {
        type(form, R.id.editTextTitle, title);
        type(form, R.id.editTextDescription, "A table for the evening");
        type(form, R.id.tagEditText, "couscous, tea");
        type(form, R.id.editTextPrice, "900");
        type(form, R.id.editTextDiscount, "5");
        // The restaurant test expects two taps to store nbr_places as 3.
        click(form.findViewById(R.id.textViewIncrement));
        click(form.findViewById(R.id.textViewIncrement));
        pickDates(form);
    }

    @Test
    public void homeOpensWithTheDashboardStatsFromTheBackend() {
        signIn(2, "token-hotel-2", 2);
        ServiceProviderMainActivity home = home();
        // Provider 2's seed data gives 12 offers and no bookings; the stats load asynchronously,
        // so the test waits on the offer count before reading the other fields.
        idleUntil(() -> text(home.getWindow().getDecorView(), R.id.textViewOffers).equals("12"));
        assertEquals("0", text(home.getWindow().getDecorView(), R.id.textViewBookings));
        assertEquals(app.getString(R.string.hotel), text(home.getWindow().getDecorView(), R.id.textViewType));
    }

    @Test
    public void hotelOfferWithTwoImagesIsCreatedListedEditedAndDeleted() throws Exception {
        signIn(2, "token-hotel-2", 2);
        Activity form = addForm(AddServiceActivity.class);
        fillHotel(form, "Sea view weekend");
        click(form.findViewById(R.id.textViewCurrency));
        AlertDialog currencies = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 is expected to be stored as EUR, and spinner index 3 as the room type
        // "Sea view room".
        currencies.getListView().performItemClick(null, 1, 1);
        ((Spinner) form.findViewById(R.id.spinnerRoomType)).setSelection(3);
        addImage(form, R.id.imageView1);
        addImage(form, R.id.imageView2);
        save(form);
        JsonObject offer = offers(2, 2).stream().filter(o -> "Sea view weekend".equals(Json.str(o, "title"))).findFirst().get();
        assertEquals(2, offer.getAsJsonArray("images").size());
        assertEquals("EUR", Json.str(offer, "currency_name"));
        assertEquals("Sea view room", Json.str(offer, "type_room_name"));
        // Also checks that the new offer comes back through the client-facing getHotelOffers call,
        // not only in the store.
        assertTrue(RetrofitProvider.getApiService().getHotelOffers(1).blockingGet().hotelOffers.stream()
                .anyMatch(o -> "Sea view weekend".equals(o.title)));

        ServiceProviderMainActivity home = home();
        // 13 rows: the 12 seeded offers plus the new one, which appears at position 0.
        View first = row(page(home.getSupportFragmentManager(), OffersFragment.class), 0, 13);
        assertEquals("Sea view weekend", text(first, R.id.textViewTitle));
        click(first.findViewById(R.id.textViewEdit));
        Activity edit = open(AddServiceActivity.class, shadowOf(home).getNextStartedActivity());
        idleUntil(() -> edit.findViewById(R.id.textViewCurrency).getVisibility() == View.VISIBLE);
        assertEquals("EUR", text(edit.getWindow().getDecorView(), R.id.textViewCurrency));
        type(edit, R.id.editTextTitle, "Sea view week");
        // Deleting the second image reaches the server before saving, hence the wait on the image
        // count. The checks read the offer object fetched earlier, so they rely on the store
        // updating that record in place.
        click(edit.findViewById(R.id.imageViewDelete2));
        idleUntil(() -> offer.getAsJsonArray("images").size() == 1);
        save(edit);
        assertEquals("Sea view week", Json.str(offer, "title"));
        assertEquals("EUR", Json.str(offer, "currency_name"));

        ServiceProviderMainActivity after = home();
        click(row(page(after.getSupportFragmentManager(), OffersFragment.class), 0, 13).findViewById(R.id.textViewDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewYes));
        // Deleting the top row brings provider 2 back to its 12 seeded offers.
        idleUntil(() -> offers(2, 2).size() == 12);
    }

    @Test
    public void restaurantAndTeahouseOffersAreCreatedAndOneEdited() {
        signIn(3, "token-restaurant-3", 3);
        Activity restaurant = addForm(AddServiceRestaurantActivity.class);
        fillRestaurant(restaurant, "Seafood night");
        save(restaurant);
        JsonObject dinner = offers(3, 3).stream().filter(o -> "Seafood night".equals(Json.str(o, "title"))).findFirst().get();
        // Places come from the two increments and the menu from the tag field's text.
        assertEquals(3, Json.num(dinner, "nbr_places", 0));
        assertEquals("couscous, tea", Json.str(dinner, "menu"));

        signIn(4, "token-teahouse-4", 4);
        Activity teahouse = addForm(AddServiceRestaurantActivity.class);
        fillRestaurant(teahouse, "Mint tea hour");
        save(teahouse);
        ServiceProviderMainActivity home = home();
        // 4 rows for the teahouse provider, with the new offer first.
        View first = row(page(home.getSupportFragmentManager(), OffersFragment.class), 0, 4);
        assertEquals("Mint tea hour", text(first, R.id.textViewTitle));
        click(first.findViewById(R.id.textViewEdit));
        Activity edit = open(AddServiceRestaurantActivity.class, shadowOf(home).getNextStartedActivity());
        idleUntil(() -> edit.findViewById(R.id.textViewCurrency).getVisibility() == View.VISIBLE);
        type(edit, R.id.editTextPrice, "450");
        save(edit);
        JsonObject tea = offers(4, 4).stream().filter(o -> "Mint tea hour".equals(Json.str(o, "title"))).findFirst().get();
        // Price is read as a double; the edit changed 900 to 450 and kept type 4.
        assertEquals(450.0, tea.get("price").getAsDouble(), 0);
        assertEquals(4, Json.num(tea, "type", 0));
    }

    @Test
    public void clientBookingsArePendingThenAcceptedAndRejectedAndShowInHistory() {
        ApiService api = RetrofitProvider.getApiService();
        // The client books offers 1 and 2 before the provider signs in, so the pending list starts
        // with two rows.
        for (int offer : new int[]{1, 2}) {
            HotelDetail booking = new HotelDetail();
            booking.id = offer;
            booking.checkIn = "01-01-2031";
            booking.checkOut = "03-01-2031";
            booking.adults = 2;
            booking.children = 0;
            booking.rooms = 1;
            assertTrue(api.bookOffer("token-client-1", booking).blockingGet().success);
        }
        signIn(2, "token-hotel-2", 2);
        ServiceProviderMainActivity home = home();
        FragmentManager bookings = page(home.getSupportFragmentManager(), BookingFragment.class).getChildFragmentManager();
        BookingPendingFragment pending = page(bookings, BookingPendingFragment.class);
        click(row(pending, 0, 2).findViewById(R.id.textViewAccept));
        // After accepting, the list reloads with one row, and the other booking has moved to
        // position 0.
        click(row(pending, 0, 1).findViewById(R.id.imageViewReject));
        idleUntil(() -> pending.getView().findViewById(R.id.linearLayoutNoBookings).getVisibility() == View.VISIBLE);
        // Each answer adds exactly one notification of its own type for the client.
        assertEquals(1, backend.store.where("notifications", n -> "provider_accept_booking_cl".equals(Json.str(n, "type"))).size());
        assertEquals(1, backend.store.where("notifications", n -> "provider_decline_booking_cl".equals(Json.str(n, "type"))).size());

        // A fresh home, so the history loads after both answers.
        ServiceProviderMainActivity later = home();
        BookingHistoryFragment history = page(page(later.getSupportFragmentManager(), BookingFragment.class).getChildFragmentManager(), BookingHistoryFragment.class);
        View accepted = row(history, 0, 2);
        assertEquals(app.getString(R.string.accepted), text(accepted, R.id.textViewReservationStatus));
        // The accepted booking is expected first and the refused one second.
        assertEquals(app.getString(R.string.refused), text(row(history, 1, 2), R.id.textViewReservationStatus));
        click(accepted.findViewById(R.id.textViewContactInfo));
        Activity client = open(ClientInfoActivity.class, shadowOf(later).getNextStartedActivity());
        // The name is expected from the seeded client behind token-client-1.
        assertEquals("Amina Benali", text(client.getWindow().getDecorView(), R.id.textViewFullName));
    }

    @Test
    public void emptyRequiredFieldsAreRefusedOnScreen() {
        signIn(2, "token-hotel-2", 2);
        Activity form = addForm(AddServiceActivity.class);
        // With everything empty, validation flags the title first.
        click(form.findViewById(R.id.buttonCreateOffer));
        assertEquals(app.getString(R.string.fill_the_field), ((EditText) form.findViewById(R.id.editTextTitle)).getError().toString());
        fillHotel(form, "No children price");
        type(form, R.id.editTextPriceChildren, "");
        click(form.findViewById(R.id.buttonCreateOffer));
        assertEquals(app.getString(R.string.fill_the_field), ((EditText) form.findViewById(R.id.editTextPriceChildren)).getError().toString());
        // No request path containing addOffer was sent, so validation stopped both saves before
        // any network call.
        assertTrue(backend.requests.stream().noneMatch(r -> r.path.contains("addOffer")));

        click(form.findViewById(R.id.imageView1)); // the camera is asked for first; a "no" still opens the picker
        // The denial is delivered directly with 2011, the request code the form asked with, as the
        // last assertion confirms.
        form.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(shadowOf(form).getNextStartedActivityForResult());
        assertEquals(2011, shadowOf(form).getLastRequestedPermission().requestCode);
    }

    @Test
    public void anOfferEndingBeforeItStartsIsRefusedWithTheServerMessage() {
        signIn(3, "token-restaurant-3", 3);
        Activity form = addForm(AddServiceRestaurantActivity.class);
        fillRestaurant(form, "Backwards");
        click(form.findViewById(R.id.textViewStartDate));
        ((CalendarFragment.OnDateSelectedListener) form).onDateSelected(START.plusDays(9));
        click(form.findViewById(R.id.buttonCreateOffer));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The end date comes before the start date", ShadowToast.getTextOfLatestToast());
        // A refused create leaves no record with that title.
        assertTrue(offers(3, 3).stream().noneMatch(o -> "Backwards".equals(Json.str(o, "title"))));
    }

    @Test
    public void bookingsAnswerOnceAndOnlyTheirProviderMayAnswerOrDelete() {
        ApiService api = RetrofitProvider.getApiService();
        HotelDetail booking = new HotelDetail();
        booking.id = 13;
        booking.checkIn = "01-01-2031";
        booking.nbrPlaces = 2;
        // This is the first booking in the test, and the later checks address it as booking 1.
        assertTrue(api.bookRestaurant("token-client-1", booking).blockingGet().success);
        // Provider 2 may not answer a booking on provider 3's offer.
        assertFalse(api.acceptHotelBooking("token-hotel-2", 2, 1, true).blockingGet().success);
        assertTrue(api.acceptHotelBooking("token-restaurant-3", 3, 1, true).blockingGet().success);
        // A second answer is refused even from the owning provider.
        assertFalse(api.acceptHotelBooking("token-restaurant-3", 3, 1, false).blockingGet().success);
        // The hotel provider may not delete offer 13.
        assertFalse(api.removeOffer("token-hotel-2", 3, 13).blockingGet().success);
        // Status 1 is left by the single accepted answer; the refused calls changed nothing.
        assertEquals(1, Json.num(backend.store.find("bookings", 1), "status", 0));
    }
}
