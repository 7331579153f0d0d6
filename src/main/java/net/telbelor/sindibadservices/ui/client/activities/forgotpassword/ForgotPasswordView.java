/*
 * Callbacks the presenter uses to report each server step back to the screen, added to the busy,
 * idle and message callbacks it inherits.
 */
package net.telbelor.sindibadservices.ui.client.activities.forgotpassword;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.StepResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TokenResponse;

public interface ForgotPasswordView extends ActionListener.ExtendedActionListener {

    void onCodeRequested(StepResponse stepResponse, String method);

    void onCodeVerified(TokenResponse tokenResponse);

    void onPhoneVerified(TokenResponse tokenResponse);

    void onPasswordReset(SuccessMessageResponse messageResponse);
}
