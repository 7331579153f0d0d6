package net.telbelor.sindibadservices.ui.client.fragments.booking;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * release(), inherited from Reloadable, is what the fragments call to free the presenter when
 * their view is destroyed.
 */
public interface BookingPresenter extends Reloadable {

    /**
     * type is sent to the API as given; the fragments pass "upcoming" or "history".
     */
    void loadBookings(String accessToken, String type);

    void cancelBooking(String accessToken, int bookingType, int bookingId);

}
