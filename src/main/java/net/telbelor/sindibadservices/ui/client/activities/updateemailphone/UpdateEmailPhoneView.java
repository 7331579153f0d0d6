/*
 * Declares the callbacks through which the presenter hands each successful server response back.
 * Progress and message display come from the inherited ExtendedActionListener methods.
 */
package net.telbelor.sindibadservices.ui.client.activities.updateemailphone;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

public interface UpdateEmailPhoneView extends ActionListener.ExtendedActionListener {

    void onEmailUpdated(SuccessMessageResponse response);

    void onPhoneUpdated(SuccessMessageResponse response);

    void onVerificationCodeReceived(SuccessMessageResponse response);

}
