package net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * Screen side of RestaurantPresenter. All four add and edit offer calls report success through
 * onOfferSaved; both media removals report through onMediaRemoved.
 */
public interface RestaurantView extends ActionListener.ExtendedActionListener {
  void onMediaRemoved(ApiResponse response);
  void onOfferSaved(SuccessMessageResponse response);

  void onImageUploaded(ApiResponse apiResponse);
  void showCurrencies(CurrenciesResponse currenciesResponse);
}
