/*
 * Declares the three account-change requests that the update screen can ask for. The release call
 * that ends them comes from Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.updateemailphone;

import net.telbelor.sindibadservices.base.Reloadable;

public interface UpdateEmailPhonePresenter extends Reloadable {

    void requestEmailUpdate(String accessToken, String newEmail, String verificationCode);

    void requestPhoneUpdate(String accessToken, String dialCode, String newPhone);

    void requestVerificationCode(String accessToken, String newEmail);
}
