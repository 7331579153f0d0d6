package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.HotelDetail;

/**
 * Requests the hotel offer screen makes of its presenter, on top of the Reloadable contract.
 */
public interface HotelOfferActions extends Reloadable {

    void loadHotelDetails(String code, HotelDetail hotelDetail);
    void refreshHotelDetails(String code, HotelDetail hotelDetail);
    void loadOffers(String code, int selectedSort, int likeCount);
    void loadHotelRooms(String adult, int child, int sort, int numberOfRooms);
    void searchHotelDetails(String code, HotelDetail hotelDetail);

}
