/*
 * Callbacks a booking presenter drives: a fetched booking list and the reply to a booking update
 * such as a cancellation, plus the loading and message callbacks inherited from
 * ExtendedActionListener.
 */
package net.telbelor.sindibadservices.ui.client.fragments.booking;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.BookingsResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

public interface BookingView extends ActionListener.ExtendedActionListener {

    void onBookingsFetched(BookingsResponse response);

    void onBookingUpdated(SuccessMessageResponse response);

}
