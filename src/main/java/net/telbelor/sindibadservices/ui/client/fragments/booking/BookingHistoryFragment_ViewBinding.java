/*
 * Fills BookingHistoryFragment's five bound view fields from its inflated layout by id, and nulls
 * them all again on unbind.
 */
package net.telbelor.sindibadservices.ui.client.fragments.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class BookingHistoryFragment_ViewBinding implements Unbinder {
  private BookingHistoryFragment target;

  public BookingHistoryFragment_ViewBinding(BookingHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // named type; the quoted field name appears in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutNoBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
    target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingHistoryFragment target = this.target;
    // Clearing target before the fields makes any second call throw. The fragment calls unbind
    // once per destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields stay null until ButterKnife.bind runs again in the
    // next onCreateView.
    target.swipeRefreshLayout = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutNoBookings = null;
    target.linearLayoutLoading = null;
    target.recyclerView = null;
  }
}
