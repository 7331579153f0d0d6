/*
 * Contract for asking the account-switch presenter to load the signed-in user's type.
 */
package net.telbelor.sindibadservices.ui.client.activities.switchaccount;

import net.telbelor.sindibadservices.base.Reloadable;

public interface SwitchAccountPresenter extends Reloadable {
    void loadUserType(String accessToken);
}
