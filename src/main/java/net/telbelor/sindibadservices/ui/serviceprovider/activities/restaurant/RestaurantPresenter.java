package net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant;

import okhttp3.MultipartBody;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.RestaurantOffer;

/**
 * Offer, media and currency requests for the restaurant offer screen. Results come back through
 * RestaurantView.
 */
public interface RestaurantPresenter extends Reloadable {
  void loadRestaurant(String token);

  void loadOfferDetails(String type, RestaurantOffer requestOffer);

  void fetchOffer( String token, RestaurantOffer requestOffer);

  void reloadOffer( String token, RestaurantOffer requestOffer);

  void deleteOffer( String type, RestaurantOffer requestOffer);

  void uploadImage( String type, int offerId, MultipartBody.Part requestFile);

  /**
   * The implementation forwards all five arguments, in this order, to removeOfferMedia.
   */
  void updateOffer( String type, int mediaId, int offerId,
      String type1, int id);

  void createOffer(String token,  int mediaId, String dimension);
}
