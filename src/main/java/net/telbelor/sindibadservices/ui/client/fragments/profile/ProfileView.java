package net.telbelor.sindibadservices.ui.client.fragments.profile;

import net.telbelor.sindibadservices.model.PrivilegesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.base.ActionListener;

/**
 * Besides these two, the fragment also implements onConfirm, onCancel, onMessage and onMessageRes from
 * the listener base.
 */
public interface ProfileView extends ActionListener.ExtendedActionListener {
    void onLogoutResult(SuccessMessageResponse response);
    void showPrivileges(PrivilegesResponse response);
}
