/*
 * Fills NotificationsActivity's four bound view fields from a root view, and throws when any id is
 * missing or holds a view of another type. unbind sets the same four fields back to null and drops
 * its reference to the activity, so every later access to those fields sees null.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeLayoutLoading = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLoading, "field 'relativeLayoutLoading'", RelativeLayout.class);
    target.textViewNoNotifications = Utils.findRequiredViewAsType(source, R.id.textViewNoNotifications, "field 'textViewNoNotifications'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.relativeLayoutLoading = null;
    target.textViewNoNotifications = null;
    target.recyclerView = null;
  }
}
