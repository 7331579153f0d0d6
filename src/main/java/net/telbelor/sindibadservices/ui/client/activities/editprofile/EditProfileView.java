/*
 * Callbacks the presenter uses to deliver profile and avatar results, on top of the progress and
 * message callbacks from ExtendedActionListener.
 */
package net.telbelor.sindibadservices.ui.client.activities.editprofile;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;

public interface EditProfileView extends ActionListener.ExtendedActionListener {

    void onProfileUpdated(SuccessMessageResponse response, String firstName, String lastName, int gender, String birthDate, String country);

    void onAvatarUpdated(SuccessMessageResponse response);
}
