/*
 * Callback that receives a contact-message reply whole, with its success flag and message.
 */
package net.telbelor.sindibadservices.ui.client.activities.contactus;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

public interface ContactUsView extends ActionListener {
    void onSendResult(SuccessMessageResponse successMessage);
}
