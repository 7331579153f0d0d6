/*
 * Connects an AllHotelOffersActivity to its inflated layout: the constructor finds nine views by
 * id inside the source view and assigns each one to the matching activity field, and unbind sets
 * the same nine fields back to null. The fields are written directly, so the activity has to keep
 * them non-private.
 */
package net.telbelor.sindibadservices.ui.client.activities.alloffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class AllHotelOffersActivity_ViewBinding implements Unbinder {
  private AllHotelOffersActivity target;

  public AllHotelOffersActivity_ViewBinding(AllHotelOffersActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the declared type; the quoted text names the field in the
    // exception ButterKnife raises when a required view is missing.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageBackgroundNotInternet = Utils.findRequiredViewAsType(source, R.id.imageBackgroundNotInternet, "field 'imageBackgroundNotInternet'", ImageView.class);
    target.imageIconNoInternet = Utils.findRequiredViewAsType(source, R.id.imageIconNoInternet, "field 'imageIconNoInternet'", ImageView.class);
    target.textWarningNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningNoInternet, "field 'textWarningNoInternet'", TextView.class);
    target.textWarningMessageNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningMessageNoInternet, "field 'textWarningMessageNoInternet'", TextView.class);
    target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The held activity is copied to a local and cleared before the fields are nulled, so a second
    // unbind hits the null check and throws instead of running again.
    AllHotelOffersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.imageBackgroundNotInternet = null;
    target.imageIconNoInternet = null;
    target.textWarningNoInternet = null;
    target.textWarningMessageNoInternet = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutLoading = null;
    target.recyclerView = null;
  }
}
