/*
 * Fills MainActivity's seven bound view fields from the given root view by id and type, and
 * unbind() clears them again. findRequiredViewAsType fails at bind time if a view is missing or
 * has a different type, so layout changes surface when the activity is bound.
 */
package net.telbelor.sindibadservices.ui.client.activities.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.telbelor.sindibadservices.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks bindings already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.imageViewNotifications = Utils.findRequiredViewAsType(source, R.id.imageViewNotifications, "field 'imageViewNotifications'", ImageView.class);
    target.textViewNotificationsCount = Utils.findRequiredViewAsType(source, R.id.textViewNotificationsCount, "field 'textViewNotificationsCount'", TextView.class);
    target.linearLayoutBadge = Utils.findRequiredViewAsType(source, R.id.linearLayoutBadge, "field 'linearLayoutBadge'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws instead of passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance no longer holds the activity once unbind()
    // returns.
    this.target = null;

    target.imageViewNotifications = null;
    target.textViewNotificationsCount = null;
    target.linearLayoutBadge = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
