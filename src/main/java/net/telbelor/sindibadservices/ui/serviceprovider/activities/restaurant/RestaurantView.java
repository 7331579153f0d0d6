package net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * Screen side of RestaurantPresenter. All four add and edit offer calls report success through
 * showOfferDetails; both media removals report through showOffer.
 */
public interface RestaurantView extends ActionListener.ExtendedActionListener {
  void showOffer(ApiResponse response);
  void showOfferDetails(SuccessMessageResponse response);

  void showOfferUploaded(ApiResponse apiResponse);
  void showRestaurant(CurrenciesResponse currenciesResponse);
}
