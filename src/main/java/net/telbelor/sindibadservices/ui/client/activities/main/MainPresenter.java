package net.telbelor.sindibadservices.ui.client.activities.main;

import net.telbelor.sindibadservices.base.Reloadable;

/**
 * Adds nothing to Reloadable; release() is the only call MainActivity makes on it.
 */
public interface MainPresenter extends Reloadable {
}
