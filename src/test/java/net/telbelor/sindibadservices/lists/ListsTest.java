/*
 * Drives the client and provider list screens (favourites, upcoming and past bookings, tracking,
 * the notification panel and full list) and the push service against the in-process backend that
 * AppTest supplies as backend. Most tests fake a session by writing pref keys with logIn, create
 * rows through the app's API or straight into backend.store, then launch an activity and poll with
 * idleUntil until a list or panel reflects the store. Helpers fragment, count, row and dots read
 * the screen: fragment finds a tab's fragment, and row forces a layout so that row views exist
 * before they are read or tapped. Assertions then go back to the store rows to check what the app
 * changed.
 */
package net.telbelor.sindibadservices.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.notifications.AppFirebaseMessagingService;
import net.telbelor.sindibadservices.ui.client.activities.NotificationsActivity;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.splash.SplashActivity;
import net.telbelor.sindibadservices.ui.client.activities.tracking.TrackingActivity;
import net.telbelor.sindibadservices.ui.client.fragments.booking.BookingHistoryFragment;
import net.telbelor.sindibadservices.ui.client.fragments.booking.BookingUpcomingFragment;
import net.telbelor.sindibadservices.ui.client.fragments.favorite.FavoriteFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Favourites, client bookings, tracking, notifications and push, against the backend replacement. */
public class ListsTest extends AppTest {

    /**
     * Writes the pref keys the app reads as a logged-in session, so no login screen runs; id is
     * the user's id and provider is stored under "provider" as given.
     */
    private void logIn(int id, String token, int provider) {
        app.getPrefStore().putBoolean("loginstatus", true).putString("access_token", token)
                .putInt("id", id).putInt("provider", provider);
    }

    /**
     * Returns the first fragment of the given type, looking at the activity's fragments and one
     * level of their child fragments; deeper nesting is not searched, and no match fails the test
     * with an AssertionError naming the type.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Gives -1 while no adapter is set, so a wait for an empty list (count 0) cannot pass before
     * the adapter exists.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Measures and lays the list out at an exact 1080 by 1920 so its view holders are created and
     * bound; a position that gets no holder in that area makes findViewHolderForAdapterPosition
     * return null and the call throws. An id of 0 returns the whole row view instead of a child.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return (V) (id == 0 ? item : item.findViewById(id));
    }

    /** A pending hotel booking of offer 3 made through the app's API, returned as its backend row. */
    private JsonObject book(String token) {
        // Offer 3 with check-in 10 days ahead and check-out 2 days after that, written as
        // dd-MM-yyyy, so the stay is always in the future.
        HotelDetail detail = new HotelDetail();
        detail.id = 3;
        detail.checkIn = LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        detail.checkOut = LocalDate.now().plusDays(12).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        detail.adults = 2;
        detail.children = 0;
        detail.rooms = 1;
        assertTrue(RetrofitProvider.getApiService().bookOffer(token, detail).blockingGet().success);
        // Takes the last row of the bookings table as the new booking, which holds only while
        // nothing else inserts a booking between the call and this read.
        return backend.store.all("bookings").get(backend.store.all("bookings").size() - 1);
    }

    @Test
    public void favouriteAddedFromAnOfferIsListedAndRemoved() {
        logIn(1, "token-client-1", 0);
        Intent intent = new Intent(app, HotelOfferActivity.class).putExtra("type", Service.ServiceType.hotel).putExtra("offer_id", 3);
        HotelOfferActivity offer = Robolectric.buildActivity(HotelOfferActivity.class, intent).setup().get();
        // Waits until the details request for offer 3 has reached the backend, so the heart is
        // tapped with an offer loaded.
        idleUntil(() -> backend.requests.stream().anyMatch(r -> r.path.startsWith("api/offers/2/3")));
        offer.findViewById(R.id.relativeLayoutFavorite).performClick();
        idleUntil(() -> backend.store.all("favorites").size() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = fragment(main, FavoriteFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        idleUntil(() -> count(list) == 1);
        assertEquals("Family suite", ((TextView) row(list, 0, R.id.textViewOfferName)).getText().toString());
        // 9000 with 20 % off
        assertEquals("7,200 DZD", ((TextView) row(list, 0, R.id.textViewNewPrice)).getText().toString());

        // Tapping the heart on the favourites row removes it; the empty-favourites panel becoming
        // visible shows the list was reloaded.
        row(list, 0, R.id.relativeLayoutFavorite).performClick();
        idleUntil(() -> page.findViewById(R.id.linearLayoutNoFavorites).getVisibility() == View.VISIBLE);
        assertTrue(backend.store.all("favorites").isEmpty());
    }

    @Test
    public void bookingIsUpcomingThenCancelledIntoHistory() {
        logIn(1, "token-client-1", 0);
        // The tests that follow read status from this object after the app acts, so they rely on
        // it being the row the backend updates.
        JsonObject booking = book("token-client-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView upcoming = fragment(main, BookingUpcomingFragment.class).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> count(upcoming) == 1);
        TextView status = row(upcoming, 0, R.id.textViewReservationStatus);
        assertEquals(main.getString(R.string.pending), status.getText().toString());

        // Cancelling from the upcoming tab empties it and leaves the row with status 3.
        row(upcoming, 0, R.id.textViewCancelBooking).performClick();
        View page = fragment(main, BookingUpcomingFragment.class).getView();
        idleUntil(() -> page.findViewById(R.id.linearLayoutNoBookings).getVisibility() == View.VISIBLE);
        assertEquals(3, booking.get("status").getAsInt());

        // A new MainActivity loads the tabs afresh, so the history tab fetches the cancelled
        // booking.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView history = fragment(again, BookingHistoryFragment.class).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> count(history) == 1);
    }

    @Test
    public void trackingShowsTheStepsOfAnAcceptedBooking() {
        logIn(1, "token-client-1", 0);
        JsonObject booking = book("token-client-1");
        LocalDate made = LocalDate.now().minusDays(3);
        // Back-dates the reservation by 3 days, so the received date and the confirmed date (the
        // day of acceptance, today) differ on screen.
        booking.addProperty("date_reservation", made.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        // Provider 2 accepts the booking through the API, which is what gives the tracking screen
        // a confirmed step.
        assertTrue(RetrofitProvider.getApiService().acceptHotelBooking("token-hotel-2", 2, booking.get("id").getAsInt(), true).blockingGet().success);

        Intent intent = new Intent(app, TrackingActivity.class).putExtra("id", booking.get("id").getAsInt());
        TrackingActivity tracking = Robolectric.buildActivity(TrackingActivity.class, intent).setup().get();
        TextView order = tracking.findViewById(R.id.textViewOrderID);
        idleUntil(() -> order.getText().length() > 0);
        // The order id is the booking id zero-padded to six digits, e.g. id 7 gives "SB-000007".
        assertEquals(String.format("SB-%06d", booking.get("id").getAsInt()), order.getText().toString());
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.textViewReceivedDate).getVisibility());
        // Both dates are formatted with the device's default locale, as the screen shows them.
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("MMM dd, yyyy", java.util.Locale.getDefault());
        assertEquals(made.format(shown), ((TextView) tracking.findViewById(R.id.textViewReceivedDate)).getText().toString());
        assertEquals(LocalDate.now().format(shown), ((TextView) tracking.findViewById(R.id.textViewConfirmedDate)).getText().toString());
    }

    /**
     * Counts rows whose imageViewRead marker is visible; the test expects this to equal the unread
     * count on the badge.
     */
    private static int dots(RecyclerView list) {
        int dots = 0;
        for (int i = 0; i < count(list); i++) {
            dots += row(list, i, R.id.imageViewRead).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return dots;
    }

    @Test
    public void panelListsCountsMarksReadAndOpensAll() {
        logIn(1, "token-client-1", 0);
        for (int opened : new int[]{0, 0, 2}) { // with the seed's 2 (read) and 1 (unread): 3 unread, 2 read
            // Copies seeded notification 2 so the new rows keep its owner and fields; dropping the
            // id keeps the copies from carrying notification 2's id.
            JsonObject row = backend.store.find("notifications", 2).deepCopy();
            row.remove("id");
            row.addProperty("opened", opened);
            backend.store.insert("notifications", row);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imageViewNotifications).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerViewClient);
        // Two seeded rows plus three inserted give 5.
        idleUntil(() -> count(list) == 5);
        TextView badge = main.findViewById(R.id.textViewClientNotificationsCount);
        assertEquals(3, dots(list));
        assertEquals("3", badge.getText().toString());

        // newest first, so the seeded unread notification 2 is row 3
        row(list, 3, R.id.relativeLayoutNotification).performClick();
        // Opening the notification sets its opened value to 2 on the backend, and the badge and
        // dots each drop by one.
        idleUntil(() -> backend.store.find("notifications", 2).get("opened").getAsInt() == 2);
        assertEquals("2", badge.getText().toString());
        assertEquals(2, dots(list));

        main.findViewById(R.id.textViewAllClient).performClick();
        // The All link starts NotificationsActivity with account_type "client"; the intent is
        // taken from the shadow and launched by hand.
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals("client", all.getStringExtra("account_type"));
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class, all).setup().get();
        RecyclerView full = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> count(full) == 5);
        // The full list shows the same 2 unread, so the read state comes from the backend and not
        // from the panel.
        assertEquals(2, dots(full));
    }

    @Test
    public void providerAcceptsABookingFromThePanel() {
        // The booking is made with the client token before the provider session is written, since
        // book uses the token it is given and not the prefs.
        JsonObject booking = book("token-client-1");
        logIn(2, "token-hotel-2", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imageViewNotifications).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerViewServiceProvider);
        idleUntil(() -> count(list) == 1);

        row(list, 0, R.id.textViewAccept).performClick();
        // Accepting removes the request from the provider's panel, sets the booking's status to 1
        // and stores a notification of type provider_accept_booking_cl for client 1.
        idleUntil(() -> count(list) == 0);
        assertEquals(1, booking.get("status").getAsInt());
        assertTrue(backend.store.all("notifications").stream().anyMatch(n -> n.get("user_id").getAsInt() == 1
                && "provider_accept_booking_cl".equals(n.get("type").getAsString())));

        for (int i = 0; i < 10; i++) {
            book("token-client-1"); // 11 requests in all: the full list has a second page
        }
        Intent all = new Intent(app, NotificationsActivity.class).putExtra("account_type", "service_provider");
        RecyclerView full = Robolectric.buildActivity(NotificationsActivity.class, all).setup().get().findViewById(R.id.recyclerView);
        // The full list's first page holds 10 of the 11 entries.
        idleUntil(() -> count(full) == 10);
        // Laying out the last row of the first page is what makes the list load the next page,
        // taking the count to 11.
        row(full, 9, 0);
        idleUntil(() -> count(full) == 11);
    }

    @Test
    public void pushShowsANotificationUnlessSwitchedOffAndSendsNewTokens() {
        logIn(1, "token-client-1", 0);
        // Robolectric creates the service and runs its onCreate, and the test calls its callbacks
        // directly.
        AppFirebaseMessagingService service = Robolectric.setupService(AppFirebaseMessagingService.class);
        RemoteMessage message = new RemoteMessage.Builder("app").addData("title", "Booking accepted").addData("body", "See you soon").addData("type", "profile").build();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        App.homeInForeground = true; // the home screen is in the foreground: the type comes from the data
        service.onMessageReceived(message);
        App.homeInForeground = false;
        // Only the first delivery produced a notification: one title, with a tap intent to
        // SplashActivity that carries the message's type.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Booking accepted", shadowOf(shown).getContentTitle());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("profile", tap.getStringExtra("type"));

        // commit writes synchronously, so the switched-off setting is in place before the second
        // message arrives.
        app.getSharedPreferences("notification_settings", Context.MODE_PRIVATE).edit().putBoolean("enableNotifications", false).commit();
        service.onMessageReceived(message);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // A new token is sent to the backend for user 1 and also kept in prefs under "gcm_token";
        // the wait covers the asynchronous upload.
        service.onNewToken("fcm-new");
        JsonObject user = backend.store.find("users", 1);
        idleUntil(() -> user.has("fcm_token") && "fcm-new".equals(user.get("fcm_token").getAsString()));
        assertEquals("fcm-new", app.getPrefStore().getString("gcm_token"));
    }

    @Test
    public void onlyPendingBookingsOfTheUserCanBeCancelled() {
        JsonObject booking = book("token-client-1");
        int id = booking.get("id").getAsInt();
        // The provider's token cannot cancel the client's booking.
        assertFalse(RetrofitProvider.getApiService().cancelBooking("token-hotel-2", 2, id).blockingGet().success);
        assertTrue(RetrofitProvider.getApiService().acceptHotelBooking("token-hotel-2", 2, id, true).blockingGet().success);
        // Once accepted, the owner's own cancel is refused with this message and the status stays
        // at 1.
        assertEquals("Only pending bookings can be cancelled", RetrofitProvider.getApiService().cancelBooking("token-client-1", 2, id).blockingGet().msg);
        assertEquals(1, booking.get("status").getAsInt());
    }

    @Test
    public void notificationsStayWithTheirOwner() {
        // With provider 2's token, marking notification 2 read is refused and its opened value
        // stays 0.
        assertFalse(RetrofitProvider.getApiService().markNotificationRead("token-hotel-2", 2).blockingGet().success);
        assertEquals(0, backend.store.find("notifications", 2).get("opened").getAsInt());
        // A client token is refused on both provider notification endpoints.
        assertFalse(RetrofitProvider.getApiService().getProviderHotelNotifications("token-client-1", 1, "en", 0).blockingGet().success);
        assertFalse(RetrofitProvider.getApiService().getHotelNotifications("token-client-1", 2, "en", 0).blockingGet().success);

        // Logged out, the full list gets a refusal: it is shown and the loading panel goes.
        Intent all = new Intent(app, NotificationsActivity.class).putExtra("account_type", "client");
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class, all).setup().get();
        idleUntil(() -> "Please log in".equals(ShadowToast.getTextOfLatestToast()));
        // The loading panel is gone after the refusal, so the screen does not stay stuck loading.
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutLoading).getVisibility());
    }
}
