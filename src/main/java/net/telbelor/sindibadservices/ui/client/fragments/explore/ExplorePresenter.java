package net.telbelor.sindibadservices.ui.client.fragments.explore;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * ExploreFragment drives its sections through these loads, passing 0 as userId to the three offer
 * loads.
 */
public interface ExplorePresenter extends Reloadable {

    void loadRestaurantOffers(int userId);

    void loadTeahouseOffers(int userId);

    void loadHotelOffers(int userId);

    void loadAds(String language);

    void loadTrainingDetails();

    void loadPartnerStats(String country);

    void enterPrizeDraw(String accessToken);
}
