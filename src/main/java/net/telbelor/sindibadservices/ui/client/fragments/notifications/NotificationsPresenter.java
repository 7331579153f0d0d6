/*
 * Contract for loading a given page of client or service-provider notifications; Reloadable
 * supplies the release() that the implementation overrides.
 */
package net.telbelor.sindibadservices.ui.client.fragments.notifications;

import net.telbelor.sindibadservices.base.Reloadable;

public interface NotificationsPresenter extends Reloadable {

    void loadServiceProviderNotifications(String accessToken, int userId, String language, int page);

    void loadClientNotifications(String accessToken, int userId, String language, int page);
}
