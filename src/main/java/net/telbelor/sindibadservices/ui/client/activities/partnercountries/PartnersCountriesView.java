/*
 * Declares only showCountries for finished requests. The loading, error and message callbacks the
 * activity overrides come through ExtendedActionListener.
 */
package net.telbelor.sindibadservices.ui.client.activities.partnercountries;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.PartnerCategoriesResponse;

public interface PartnersCountriesView extends ActionListener.ExtendedActionListener {

    /**
     * Show partner countries list
     *
     * @param response : PartnerCategoriesResponse model
     */
    void showCountries(PartnerCategoriesResponse response);

}
