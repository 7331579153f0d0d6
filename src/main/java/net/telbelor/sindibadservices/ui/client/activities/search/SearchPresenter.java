/*
 * Search actions a search screen can request, one per service type, plus release from Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.search;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.HotelDetail;

public interface SearchPresenter extends Reloadable {
    /**
     * Each method takes the full search criteria object.
     */
    void searchHotels(HotelDetail hotelSearch);

    void searchTeahouses(HotelDetail hotelSearch);

    void searchRestaurants(HotelDetail hotelSearch);
}
