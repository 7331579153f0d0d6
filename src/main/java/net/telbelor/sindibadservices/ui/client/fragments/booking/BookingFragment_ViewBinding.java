/*
 * Fills BookingFragment's four bound view fields from the inflated layout by id, and nulls them
 * again on unbind. findRequiredViewAsType throws if an id is absent or the view found has a
 * different type.
 */
package net.telbelor.sindibadservices.ui.client.fragments.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.telbelor.sindibadservices.R;

public class BookingFragment_ViewBinding implements Unbinder {
  private BookingFragment target;

  public BookingFragment_ViewBinding(BookingFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.relativeLayoutFragments = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFragments, "field 'relativeLayoutFragments'", RelativeLayout.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookingFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call; BookingFragment calls
    // this once per destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.relativeLayoutFragments = null;
    target.linearLayoutLogin = null;
    target.viewPager = null;
  }
}
