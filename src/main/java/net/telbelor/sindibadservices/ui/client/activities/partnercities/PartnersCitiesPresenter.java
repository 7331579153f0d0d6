package net.telbelor.sindibadservices.ui.client.activities.partnercities;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * release() frees the presenter, and no load may follow it.
 */
public interface PartnersCitiesPresenter extends Reloadable {

    /**
     * Loads the partner cities of a country
     */
    void loadCities(String language, String countryCode);
}
