/*
 * Callback the splash presenter uses to hand card results to its screen; message callbacks come
 * from ActionListener.
 */
package net.telbelor.sindibadservices.ui.client.activities.splash;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.CardsResponse;

public interface SplashView extends ActionListener {
    void onCards(CardsResponse cardsResponse);
}
