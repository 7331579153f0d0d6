package net.telbelor.sindibadservices.ui.client.activities.partnercountries;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * release() frees the presenter, and no load may follow it.
 */
public interface PartnersCountriesPresenter extends Reloadable {

    /**
     * Loads the partner countries
     */
    void loadCountries(String language);
}
