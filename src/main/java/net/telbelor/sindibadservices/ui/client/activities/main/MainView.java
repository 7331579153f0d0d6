package net.telbelor.sindibadservices.ui.client.activities.main;

import net.telbelor.sindibadservices.base.ActionListener;

/**
 * MainActivity's onMessageRes shows each message resource as a long Toast.
 */
public interface MainView extends ActionListener {
}
