package net.telbelor.sindibadservices.ui.client.fragments.explore;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.AdsResponse;
import net.telbelor.sindibadservices.model.CountriesPartnersResponse;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TrainingResponse;

/**
 * Callbacks the explore presenter calls with each request's result. Failures come through the
 * inherited onCode as a string resource id, never through these methods.
 */
public interface ExploreView extends ActionListener.ExtendedActionListener {
    void showHotels(HotelOffersResponse hotelResponse);

    void showPartnerStats(CountriesPartnersResponse statsResponse);

    void showTeahouses(HotelOffersResponse teahouseResponse);

    void showHotelDetails(AdsResponse adsResponse);

    void showRestaurants(HotelOffersResponse restaurantResponse);

    void showSearchResult(SuccessMessageResponse searchResponse);

    void showOfferDetails(TrainingResponse detailsResponse);
}
