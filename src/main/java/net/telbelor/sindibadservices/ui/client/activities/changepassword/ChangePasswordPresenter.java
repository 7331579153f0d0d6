package net.telbelor.sindibadservices.ui.client.activities.changepassword;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * Password-change presenter. release() frees it when the screen goes away.
 */
public interface ChangePasswordPresenter extends Reloadable {

    void changePassword(String accessToken, String currentPassword, String newPassword,
                        String newPasswordConfirm);
}
