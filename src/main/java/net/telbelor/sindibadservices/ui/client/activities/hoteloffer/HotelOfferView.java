package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.OfferResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * What the presenter drives on the hotel offer screen. Failures arrive through onMessageRes with a
 * string resource.
 */
public interface HotelOfferView extends ActionListener.ExtendedActionListener {

    void showLoading();
    void hideLoading();
    void showBookingResult(SuccessMessageResponse successMessageResponse);
    void showOffer(OfferResponse offerResponse);
    void showFavoriteResult(SuccessMessageResponse successMessageResponse);

}
