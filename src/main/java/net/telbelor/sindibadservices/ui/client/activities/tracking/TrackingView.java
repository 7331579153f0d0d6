/*
 * Callbacks that TrackingActivity implements: showTracking for results, plus the loading and
 * message callbacks inherited from ExtendedActionListener.
 */
package net.telbelor.sindibadservices.ui.client.activities.tracking;

import net.telbelor.sindibadservices.base.ActionListener;
import net.telbelor.sindibadservices.model.TrackingResponse;

public interface TrackingView extends ActionListener.ExtendedActionListener {
    void showTracking(TrackingResponse trackingResponse);
}
