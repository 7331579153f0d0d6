package net.telbelor.sindibadservices.ui.client.activities.login;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.LoginResponse;

/**
 * onLoginSuccess serves loginWithGoogle and loginWithFacebook; onPasswordLoginSuccess serves
 * loginWithPassword in LoginPresenterImpl.
 */
public interface LoginView extends ActionListener.ExtendedActionListener{
    void onLoginSuccess(LoginResponse response);
    void onPasswordLoginSuccess(LoginResponse response);
}
