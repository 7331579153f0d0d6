/*
 * Presenter contract for loading an order's tracking; release comes from Reloadable.
 */
package net.telbelor.sindibadservices.ui.client.activities.tracking;

import net.telbelor.sindibadservices.base.Reloadable;

public interface TrackingPresenter extends Reloadable {
    void getTracking(String accessToken, int orderId);
}
