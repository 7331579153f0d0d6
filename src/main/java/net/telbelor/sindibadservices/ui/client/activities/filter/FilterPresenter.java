/*
 * Presenter contract for the filter screen: currency loading plus release inherited from
 * Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.filter;

import net.telbelor.sindibadservices.base.Reloadable;

public interface FilterPresenter extends Reloadable {
    void loadCurrencies(String key);
}
