package net.telbelor.sindibadservices.ui.client.activities.contactus;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * Contact presenter. release() frees it when the screen is destroyed.
 */
public interface ContactUsPresenter extends Reloadable {

    void sendMessage(String name, String email, String message);
}
