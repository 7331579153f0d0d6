/*
 * Callback that hands the user-type result to the account-switch screen; progress and message
 * callbacks come from ExtendedActionListener.
 */
package net.telbelor.sindibadservices.ui.client.activities.switchaccount;

import net.telbelor.sindibadservices.base.ActionListener.ExtendedActionListener;
import net.telbelor.sindibadservices.model.UserTypeResponse;

public interface SwitchAccountView extends ExtendedActionListener {
    void onGetUserType(UserTypeResponse userTypeResponse);
}
