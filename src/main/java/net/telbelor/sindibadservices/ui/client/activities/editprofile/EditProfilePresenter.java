/*
 * Declares the two profile requests the activity makes; release, which onDestroy calls, comes from
 * Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.editprofile;

import okhttp3.MultipartBody;

import net.telbelor.sindibadservices.base.Reloadable;

public interface EditProfilePresenter extends Reloadable {

    void uploadAvatar(String accessToken, MultipartBody.Part avatar);

    void updateProfile(String accessToken, String firstName, String lastName, int gender, String birthDate,
                       String country);
}
