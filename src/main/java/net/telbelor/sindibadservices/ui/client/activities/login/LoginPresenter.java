/*
 * Declares the requests LoginActivity sends through its presenter. The release called from
 * onDestroy is not declared here, so it comes from Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.login;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.LoginRequest;
import net.telbelor.sindibadservices.model.SocialLoginRequest;

/**
 * Called by LoginActivity: loginWithGoogle, loginWithFacebook, and loginWithPassword for the form.
 */
public interface LoginPresenter extends Reloadable {

    void loginWithGoogle(SocialLoginRequest loginRequest);

    void loginWithPassword(LoginRequest request);

    void loginWithFacebook(SocialLoginRequest loginRequest);
}
