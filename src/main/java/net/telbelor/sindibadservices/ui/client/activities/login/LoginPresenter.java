package net.telbelor.sindibadservices.ui.client.activities.login;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.LoginRequest;
import net.telbelor.sindibadservices.model.LoginRequest2;

/**
 * Called by LoginActivity: loginWithGoogle, loginWithFacebook, and loginWithPassword for the form.
 */
public interface LoginPresenter extends Reloadable {

    void loginWithGoogle(LoginRequest2 loginRequest);

    void loginWithPassword(LoginRequest request);

    void loginWithFacebook(LoginRequest2 loginRequest);
}
