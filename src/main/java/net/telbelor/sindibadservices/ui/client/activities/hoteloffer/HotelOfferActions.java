/*
 * Declares the requests the hotel offer screen can make: load an offer, set a favorite status, and
 * book a restaurant, teahouse or hotel. Each one takes the caller's access token.
 */
package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.HotelDetail;

public interface HotelOfferActions extends Reloadable {

    void bookRestaurant(String accessToken, HotelDetail hotelDetail);
    void bookTeahouse(String accessToken, HotelDetail hotelDetail);
    void loadOffer(String accessToken, int type, int offerId);
    void setFavorite(String accessToken, int type, int offerId, int status);
    void bookHotel(String accessToken, HotelDetail hotelDetail);

}
