/*
 * Declares one paged loader per offer kind, each taking the start index of the page to fetch, plus
 * release from Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.alloffers;

import net.telbelor.sindibadservices.base.Reloadable;

public interface AllOffersPresenter extends Reloadable {

    void loadTeahouseOffers(int startIndex);

    void loadRestaurantOffers(int startIndex);

    void loadHotelOffers(int startIndex);
}
