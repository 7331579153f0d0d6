package net.telbelor.sindibadservices.ui.client.activities.tracking;

import net.telbelor.sindibadservices.base.ExtendedActionListener;
import net.telbelor.sindibadservices.model.TrackingResponse;

public interface TrackingView extends ExtendedActionListener {
    void showTracking(TrackingResponse trackingResponse);
}
