package net.telbelor.sindibadservices.ui.client.fragments.explore;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.AdsResponse;
import net.telbelor.sindibadservices.model.CountriesPartnersResponse;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TrainingResponse;

/**
 * Callbacks the explore presenter calls with each request's result. Failures come through the
 * inherited onMessageRes as a string resource id, never through these methods.
 */
public interface ExploreView extends ActionListener.ExtendedActionListener {
    void showRestaurantOffers(HotelOffersResponse restaurantResponse);

    void showPartnerStats(CountriesPartnersResponse statsResponse);

    void showHotelOffers(HotelOffersResponse hotelResponse);

    void showAds(AdsResponse adsResponse);

    void showTeahouseOffers(HotelOffersResponse teahouseResponse);

    void showPrizeDrawResult(SuccessMessageResponse drawResponse);

    void showPromoTraining(TrainingResponse trainingResponse);
}
