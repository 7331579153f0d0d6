package net.telbelor.sindibadservices.ui.client.activities.changepassword;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

/**
 * Success or failure follows the reply's success flag. Thrown errors use onMessageRes.
 */
public interface ChangePasswordView extends ActionListener.ExtendedActionListener {
    void onChangeSuccess(SuccessMessageResponse successMessage);
    void onChangeFailure(SuccessMessageResponse errorMessage);
}
