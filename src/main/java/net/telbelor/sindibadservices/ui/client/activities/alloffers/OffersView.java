/*
 * Adds to the extended action listener one callback that receives a page of offers as parsed from
 * the server response.
 */
package net.telbelor.sindibadservices.ui.client.activities.alloffers;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.HotelOffersResponse;

public interface OffersView extends ActionListener.ExtendedActionListener {

    void onOffersLoaded(HotelOffersResponse response);
}
