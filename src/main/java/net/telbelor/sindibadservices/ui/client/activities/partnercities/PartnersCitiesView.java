package net.telbelor.sindibadservices.ui.client.activities.partnercities;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.PartnerCategoriesResponse;

/**
 * showCities gets the whole response and checks its success flag itself.
 */
public interface PartnersCitiesView extends ActionListener.ExtendedActionListener {

    /**
     * Show partner cities list
     * @param response : PartnerCategoriesResponse model
     */
    void showCities(PartnerCategoriesResponse response);

}
