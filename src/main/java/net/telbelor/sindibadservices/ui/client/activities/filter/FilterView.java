/*
 * Screen side of the filter contract: receives the currency response, and errors through
 * ActionListener's onMessage.
 */
package net.telbelor.sindibadservices.ui.client.activities.filter;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.CurrenciesResponse;

public interface FilterView extends ActionListener {

    void showCurrencies(CurrenciesResponse response);
}
