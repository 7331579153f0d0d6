package net.telbelor.sindibadservices.ui.client.activities.alloffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.c;

import net.telbelor.sindibadservices.R;

public class AllHotelOffersActivity_ViewBinding implements Unbinder {
  private AllHotelOffersActivity target;

  public AllHotelOffersActivity_ViewBinding(AllHotelOffersActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = c.c(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageBackgroundNotInternet = c.c(source, R.id.imageBackgroundNotInternet, "field 'imageBackgroundNotInternet'", ImageView.class);
    target.imageIconNoInternet = c.c(source, R.id.imageIconNoInternet, "field 'imageIconNoInternet'", ImageView.class);
    target.textWarningNoInternet = c.c(source, R.id.textWarningNoInternet, "field 'textWarningNoInternet'", TextView.class);
    target.textWarningMessageNoInternet = c.c(source, R.id.textWarningMessageNoInternet, "field 'textWarningMessageNoInternet'", TextView.class);
    target.linearLayoutNoInternet = c.c(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutLoading = c.c(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.recyclerView = c.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllHotelOffersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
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
