/*
 * Requests the restaurant offer screen makes of its presenter: load currencies, save restaurant or
 * teahouse offers, upload an image into a numbered slot, and remove media. Each method takes the
 * token first.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant;

import okhttp3.MultipartBody;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.RestaurantOffer;

public interface RestaurantPresenter extends Reloadable {
  void loadCurrencies(String token);

  void addRestaurantOffer(String token, RestaurantOffer requestOffer);

  void addTeahouseOffer( String token, RestaurantOffer requestOffer);

  void editRestaurantOffer( String token, RestaurantOffer requestOffer);

  void editTeahouseOffer( String token, RestaurantOffer requestOffer);

  void uploadImage( String token, int index, MultipartBody.Part requestFile);

  void removeOfferMedia( String token, int offerId, int providerType,
      String filename, int index);

  /**
   * Here index comes before filename, while removeOfferMedia takes filename and then index.
   */
  void removeMedia(String token,  int index, String filename);
}
