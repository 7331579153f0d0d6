/*
 * Callbacks a booking screen gets from its presenter: the fetched list and the outcome of changing
 * one booking's status, plus inherited action callbacks.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking;

import net.telbelor.sindibadservices.model.RestaurantBookingsResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.base.ActionListener;

public interface BookingView extends ActionListener.ExtendedActionListener {

    void onBookingsLoaded(RestaurantBookingsResponse response);

    void onBookingUpdated(SuccessMessageResponse response);

}
