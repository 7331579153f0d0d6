package net.telbelor.sindibadservices.ui.serviceprovider.fragments.dashboard;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * Reloadable contributes release(), which the fragment calls to free this presenter when its
 * view is destroyed.
 */
public interface DashboardPresenter extends Reloadable {
    void fetchStats(String accessToken);
}
