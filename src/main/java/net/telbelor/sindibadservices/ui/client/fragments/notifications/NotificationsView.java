package net.telbelor.sindibadservices.ui.client.fragments.notifications;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.NotificationsResponse;

/**
 * Callbacks for the client and service-provider sections. onMessage and onMessageRes, which the fragment
 * overrides, come from ActionListener.
 */
public interface NotificationsView extends ActionListener {

    void showServiceProviderLoading();

    void showClientNotifications(NotificationsResponse response);

    void showServiceProviderNotifications(NotificationsResponse response);

    void hideClientLoading();

    void showClientLoading();

    void hideServiceProviderLoading();
}
