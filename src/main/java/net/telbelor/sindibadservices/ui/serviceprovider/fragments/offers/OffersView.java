package net.telbelor.sindibadservices.ui.serviceprovider.fragments.offers;

import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.RestaurantOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.base.ActionListener;

/**
 * Implemented by OffersFragment. onConfirm, onCancel, onMessage and onMessageRes come from the extended
 * action listener and drive the loading and error states.
 */
public interface OffersView extends ActionListener.ExtendedActionListener {

    void showRestaurantOffers(RestaurantOffersResponse offersResponse);

    void hidePendingDialog();

    void showHotelOffers(HotelOffersResponse offersResponse);

    void showPendingDialog();

    void showDeleteResult(SuccessMessageResponse actionResponse);
}
