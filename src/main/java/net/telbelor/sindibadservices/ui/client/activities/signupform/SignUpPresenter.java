package net.telbelor.sindibadservices.ui.client.activities.signupform;

import net.telbelor.sindibadservices.model.SignUpRequest;
import net.telbelor.sindibadservices.base.Reloadable;

/**
 * Each call answers later through the matching SignUpView method; release() stops that and ends the
 * presenter.
 */
public interface SignUpPresenter extends Reloadable
{
    void register(SignUpRequest signupRequest);
    void verifyEmailCode(String code, String emailOrPhone, String token);
    void verifyPhoneCode(String countryCode, String phone, String token);
    void requestCode(String method,String emailOrPhone);
}
