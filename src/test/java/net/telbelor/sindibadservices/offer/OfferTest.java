/*
 * Exercises the offer details screen and the booking form it opens: the favourite toggle, the
 * login redirect, hotel and restaurant bookings, the map and picture preview, and the failure
 * paths. Each test opens HotelOfferActivity through offer and shown, taps views through click,
 * which idles the main looper after every tap, and follows started activities through the activity
 * shadow. Bookings go through HotelBookingProceedActivity, reached by proceed and filled with
 * pickDays on its calendar sheet. The results are read from backend.store rows and from the
 * dialogs and toasts the screens show.
 */
package net.telbelor.sindibadservices.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.ui.client.activities.MapActivity;
import net.telbelor.sindibadservices.ui.client.activities.PreviewPictureActivity;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelBookingProceedActivity;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Offer details, favourite, booking an offer, map and picture preview, against the backend replacement. */
public class OfferTest extends AppTest {

    /**
     * Only the login flag and the client token are written; no user id is stored here.
     */
    private void logIn() {
        app.getPrefStore().putBoolean("loginstatus", true).putString("access_token", "token-client-1");
    }

    /**
     * Uses the Robolectric application because the helper is static and has no test instance to
     * take app from.
     */
    private static Intent offer(Service.ServiceType type, int id) {
        return new Intent(RuntimeEnvironment.getApplication(), HotelOfferActivity.class)
                .putExtra("type", type).putExtra("offer_id", id);
    }

    /**
     * Returns once the scroll view is visible, which the tests treat as the details having loaded.
     */
    private static HotelOfferActivity shown(Intent intent) {
        HotelOfferActivity activity = Robolectric.buildActivity(HotelOfferActivity.class, intent).setup().get();
        idleUntil(() -> activity.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** A tap as the user makes it: ButterKnife's click listeners take one tap per main-loop turn. */
    private static void click(View view) {
        view.performClick();
        // Idling after each tap lets the next tap register; without it a second click in a row
        // could be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Book on the details screen, then the proceed screen it opens. */
    private HotelBookingProceedActivity proceed(Service.ServiceType type, int id) {
        // Location permission is granted before the details open so the screen does not stop to
        // ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HotelOfferActivity details = shown(offer(type, id));
        click(details.findViewById(R.id.buttonBook));
        // Book must have started the proceed screen; the test builds that activity from the
        // recorded intent.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelBookingProceedActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HotelBookingProceedActivity.class, next).setup().get();
    }

    /** Opens the calendar sheet from the date box and taps the given days of next month, then Select. */
    private static void pickDays(HotelBookingProceedActivity activity, int dateBox, int... days) {
        click(activity.findViewById(dateBox));
        ViewGroup calendar = activity.findViewById(R.id.calendarView);
        // The javadoc's next month: this tap moves the calendar forward one month before the day
        // views are looked up.
        click(((ViewGroup) calendar.getChildAt(0)).getChildAt(2));
        YearMonth month = YearMonth.now().plusMonths(1);
        for (int day : days) {
            // Day views carry their LocalDate as tag, so findViewWithTag matches by equality; days
            // 10 and 12 give check-in on the 10th and check-out on the 12th.
            click(calendar.findViewWithTag(month.atDay(day)));
        }
        click(activity.findViewById(R.id.buttonSelect));
    }

    private static int heart(Activity activity) {
        // Reads the resource id the heart drawable was created from, so the filled and outlined
        // hearts can be told apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.imageViewFavorite)).getDrawable()).getCreatedFromResId();
    }

    private List<JsonObject> bookings() {
        return backend.store.all("bookings");
    }

    @Test
    public void detailsShownAndTheFavouriteGoesOnAndOffOnTheBackend() {
        logIn();
        HotelOfferActivity activity = shown(offer(Service.ServiceType.hotel, 1));
        assertEquals("Hotel El Djazair", text(activity, R.id.textViewHotelName));
        assertEquals("Algiers, DZ", text(activity, R.id.textViewPlace));
        assertEquals("5,400 DZD", text(activity, R.id.textViewNewPrice));

        click(activity.findViewById(R.id.relativeLayoutFavorite));
        // The filled heart appears only after the backend has stored the favourite, which is why
        // the wait precedes the count check.
        idleUntil(() -> heart(activity) == R.drawable.icon_heart_fill);
        assertEquals(1, backend.store.all("favorites").size());
        // A fresh details screen shows the filled heart too, so the state is read from the
        // backend.
        assertEquals(R.drawable.icon_heart_fill, heart(shown(offer(Service.ServiceType.hotel, 1))));

        click(activity.findViewById(R.id.relativeLayoutFavorite));
        idleUntil(() -> heart(activity) == R.drawable.ic_heart_o);
        assertTrue(backend.store.all("favorites").isEmpty());
    }

    @Test
    public void bookWhenLoggedOutGoesToLogin() {
        HotelOfferActivity activity = shown(offer(Service.ServiceType.hotel, 1));
        click(activity.findViewById(R.id.buttonBook));
        // With no session, Book starts LoginActivity instead of the booking form.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookAHotelForTwoAdultsAndAChildInOneRoom() {
        logIn();
        HotelBookingProceedActivity activity = proceed(Service.ServiceType.hotel, 1);
        // Picking the 10th and 12th of next month is a two-night stay.
        pickDays(activity, R.id.linearLayoutDate, 10, 12);
        // One tap on each increment leads to the stored 2 adults and 1 child.
        click(activity.findViewById(R.id.imageViewAdultsIncrement));
        click(activity.findViewById(R.id.imageViewChildrenIncrement));
        RecyclerView ages = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the ages list creates its first row so it can be tapped.
        ages.measure(0, 0);
        ages.layout(0, 0, 1000, 1000);
        click(ages.getChildAt(0).findViewById(R.id.imageViewIncrement));
        // One tap on the row's increment gives the child's age 11.
        assertEquals("11", ((TextView) ages.getChildAt(0).findViewById(R.id.textViewAge)).getText().toString());
        click(activity.findViewById(R.id.textViewProceed));
        idleUntil(() -> bookings().size() == 1);
        JsonObject booking = bookings().get(0);
        String checkIn = YearMonth.now().plusMonths(1).atDay(10).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(checkIn, booking.get("check_in").getAsString());
        assertEquals(2, booking.get("adults").getAsInt());
        assertEquals(1, booking.get("children").getAsInt());
        assertEquals(1, booking.get("rooms").getAsInt());
        assertEquals(1, booking.get("user_id").getAsInt());
        assertEquals(16800.0, booking.get("price").getAsDouble(), 0.001); // 2 nights x (5400 + child 3000)

        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.textView)).getText().toString().startsWith("Your booking has been sent"));
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the success dialog starts MainActivity exactly once, as the following null
        // shows, and finishes the form.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRestaurantBookingNeedsADateThenHoldsThePlaces() {
        logIn();
        HotelBookingProceedActivity activity = proceed(Service.ServiceType.restaurant, 13);
        // Proceed with no date chosen sets an error on the date field and sends nothing.
        click(activity.findViewById(R.id.textViewProceed));
        assertNotNull(((TextView) activity.findViewById(R.id.textViewRestaurantDate)).getError());

        pickDays(activity, R.id.linearLayoutRestaurantDate, 5);
        // One tap on the places increment gives the stored nb_places of 2.
        click(activity.findViewById(R.id.imageViewIncrement));
        click(activity.findViewById(R.id.textViewProceed));
        idleUntil(() -> bookings().size() == 1);
        assertEquals(2, bookings().get(0).get("nb_places").getAsInt());
        // The restaurant booking is stored with type 3.
        assertEquals(3, bookings().get(0).get("type").getAsInt());
    }

    @Test
    public void theMapAndThePicturePreviewOpenFromTheDetails() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HotelOfferActivity activity = shown(offer(Service.ServiceType.hotel, 1));
        MapView map = activity.findViewById(R.id.mapView);
        long now = android.os.SystemClock.uptimeMillis();
        // A down and up at the same point 50 ms apart make a single tap on the small map.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // Advancing the main looper by a second lets delayed handling of the tap run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        MapActivity mapActivity = Robolectric.buildActivity(MapActivity.class, next).setup().get();
        MapView big = mapActivity.findViewById(R.id.mapView);
        // The marker is taken as the last overlay on the large map.
        Marker marker = (Marker) big.getOverlays().get(big.getOverlays().size() - 1);
        assertEquals(new GeoPoint(36.7538, 3.0588), marker.getPosition());

        ViewGroup pager = activity.findViewById(R.id.autoViewPager);
        click(pager.getChildAt(0).findViewById(R.id.imageViewAds));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewPictureActivity.class.getName(), next.getComponent().getClassName());
        // The picture URL travels under the extra named "PreviewPictureActivity".
        assertEquals("https://www.travelportal.example/images/offers/1/1.jpg", next.getStringExtra("PreviewPictureActivity"));
        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, next).setup().get();
        assertNotNull(preview.findViewById(R.id.photoView));
    }

    @Test
    public void anUnreachableServerShowsTheNoConnectionPanel() {
        logIn();
        // Stopping the backend before launch makes the details request fail to connect.
        backend.stop();
        HotelOfferActivity activity = Robolectric.buildActivity(HotelOfferActivity.class, offer(Service.ServiceType.hotel, 1)).setup().get();
        idleUntil(() -> activity.findViewById(R.id.linearLayoutNoInternet).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.could_not_connect_to_server), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.nestedScrollView).getVisibility());
        // Favourite and Book stay on screen; with no offer loaded they do nothing.
        click(activity.findViewById(R.id.relativeLayoutFavorite));
        click(activity.findViewById(R.id.buttonBook));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedBookingShowsTheErrorAndStaysOnTheForm() {
        logIn();
        HotelBookingProceedActivity activity = proceed(Service.ServiceType.teahouse, 17);
        // Removing offer 17 after the form has opened lets the details load but makes the backend
        // refuse the booking itself.
        backend.store.remove("offers", 17);
        pickDays(activity, R.id.linearLayoutRestaurantDate, 5);
        click(activity.findViewById(R.id.textViewProceed));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Offer not found", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // The error dialog's cancel leaves the user on the form: nothing is started and no booking
        // row exists.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(bookings().isEmpty());
    }
}
