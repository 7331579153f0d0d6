/*
 * Callbacks a search screen gets from SearchPresenterImpl, adding the results callback to
 * ExtendedActionListener.
 */
package net.telbelor.sindibadservices.ui.client.activities.search;

import net.telbelor.sindibadservices.base.ActionListener.ExtendedActionListener;
import net.telbelor.sindibadservices.model.HotelOffersResponse;

public interface SearchView extends ExtendedActionListener {
    /**
     * Called on the main thread with a successful response, before onCancel.
     */
    void showSearchResults(HotelOffersResponse searchResponse);
}
