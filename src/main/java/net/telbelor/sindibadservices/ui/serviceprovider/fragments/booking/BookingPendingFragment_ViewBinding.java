/*
 * Binds the pending screen's five views by id into the fragment's fields. unbind resets them to
 * null exactly once.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class BookingPendingFragment_ViewBinding implements Unbinder {
  private BookingPendingFragment target;

  public BookingPendingFragment_ViewBinding(BookingPendingFragment target, View source) {
    this.target = target;

    // Each call throws if the id is missing from the layout or has the wrong view type. Removing
    // one of these ids from the layout therefore fails during binding.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutNoBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
    target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingPendingFragment target = this.target;
    // Calling unbind again throws, so each binding must be unbound once. The fragment does this in
    // onDestroyView behind a null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutNoBookings = null;
    target.linearLayoutLoading = null;
    target.recyclerView = null;
  }
}
