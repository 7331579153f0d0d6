package net.telbelor.sindibadservices.ui.client.activities.login;

import net.telbelor.sindibadservices.base.Reloadable;
import net.telbelor.sindibadservices.model.LoginRequest;
import net.telbelor.sindibadservices.model.LoginRequest2;

/**
 * Called by LoginActivity: login for Google, register for Facebook, loginWithSocial for the form.
 */
public interface LoginPresenter extends Reloadable {

    void login(LoginRequest2 loginRequest);

    void loginWithSocial(LoginRequest request);

    void register(LoginRequest2 loginRequest);
}
