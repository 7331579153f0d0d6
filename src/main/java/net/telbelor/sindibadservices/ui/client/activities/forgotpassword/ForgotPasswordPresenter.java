/*
 * Server side of the reset flow: request a code, verify it by email or phone, then submit the new
 * password with the issued token.
 */
package net.telbelor.sindibadservices.ui.client.activities.forgotpassword;

import net.telbelor.sindibadservices.base.Reloadable;

public interface ForgotPasswordPresenter extends Reloadable {

    void requestCode(String method, String emailOrPhone);

    void verifyCode(String code, String emailOrPhone, String token);

    void verifyPhone(String phoneCode, String phoneNumber, String token);

    void resetPassword(String token, String emailOrPhone, String password, String confPassword);

}
