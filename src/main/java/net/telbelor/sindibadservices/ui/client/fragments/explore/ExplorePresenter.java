package net.telbelor.sindibadservices.ui.client.fragments.explore;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * ExploreFragment drives its sections through these loads, passing 0 as offset to the three offer
 * loads.
 */
public interface ExplorePresenter extends Reloadable {

    void loadRestaurantOffers(int offset);

    void loadTeahouseOffers(int offset);

    void loadHotelOffers(int offset);

    void loadAds(String language);

    void loadPartnerStats();

    void loadPromoTraining(String country);

    void enterPrizeDraw(String accessToken);
}
