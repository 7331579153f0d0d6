package net.telbelor.sindibadservices.ui.serviceprovider.fragments.offers;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * release(), inherited from Reloadable, is called in onDestroyView and ends this presenter's use.
 */
public interface OffersPresenter extends Reloadable {

    void loadHotelOffers(String accessToken);

    void loadTeahouseOffers(String accessToken);

    void deleteOffer(String accessToken, int providerType, int offerId);

    void loadRestaurantOffers(String accessToken);
}
