/*
 * Presenter contract: fetch a provider's bookings for a display filter, and accept or reject one
 * booking.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking;

import net.telbelor.sindibadservices.base.Reloadable;

public interface BookingPresenter extends Reloadable {

    void loadBookings(String accessToken, int providerType, String display);

    void updateBookingStatus(String accessToken, int providerType, int id, boolean accept);

}
