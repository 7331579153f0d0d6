/*
 * Performs the view lookups for the booking tab host. The constructor fills the tab strip and
 * pager fields, and unbind clears them once, throwing IllegalStateException if called again.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.telbelor.sindibadservices.R;

public class BookingFragment_ViewBinding implements Unbinder {
  private BookingFragment target;

  public BookingFragment_ViewBinding(BookingFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or names a view of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
