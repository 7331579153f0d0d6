/*
 * Contract for asking the splash screen's presenter to load the card list.
 */
package net.telbelor.sindibadservices.ui.client.activities.splash;

import net.telbelor.sindibadservices.base.Reloadable;

public interface SplashPresenter extends Reloadable {
    void loadCards();
}
