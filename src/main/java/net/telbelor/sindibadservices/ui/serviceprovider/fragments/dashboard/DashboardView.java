package net.telbelor.sindibadservices.ui.serviceprovider.fragments.dashboard;

import net.telbelor.sindibadservices.model.StatsResponse;
import net.telbelor.sindibadservices.base.ActionListener;

/**
 * The onMessage and onMessageRes feedback callbacks come from ActionListener.
 */
public interface DashboardView extends ActionListener {
    void onStatsLoaded(StatsResponse response);
}
