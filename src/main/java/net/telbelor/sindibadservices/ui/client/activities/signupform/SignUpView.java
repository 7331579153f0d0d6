/*
 * Callbacks the presenter uses to hand each sign-up step's server reply back to the screen.
 */
package net.telbelor.sindibadservices.ui.client.activities.signupform;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.telbelor.sindibadservices.model.StepResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TokenResponse;
import net.telbelor.sindibadservices.base.ActionListener;

/**
 * Server replies, including refusals with success false, arrive here on
 * AndroidSchedulers.mainThread().
 */
public interface SignUpView extends ActionListener {
    void onEmailCodeVerified(TokenResponse tokenResponse);
    void onPhoneCodeVerified(TokenResponse tokenResponse);
    /**
     * method is the value given to requestCode, echoed back unchanged.
     */
    void onCodeRequested(StepResponse stepResponse, String method);
    /**
     * Network failures never reach here; they go to onMessageRes.
     */
    void onRegistered(SuccessMessageResponse successMessageResponse);
}
