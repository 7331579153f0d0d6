/*
 * Profile actions the fragment requests by access token, plus Reloadable's release.
 */
package net.telbelor.sindibadservices.ui.client.fragments.profile;

import net.telbelor.sindibadservices.base.Reloadable;

public interface ProfilePresenter extends Reloadable{
    void loadPrivileges(String accessToken);
    void logout(String accessToken);
}
