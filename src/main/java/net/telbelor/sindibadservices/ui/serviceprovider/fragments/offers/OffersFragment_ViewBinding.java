/*
 * Connects OffersFragment's view fields to the views of an inflated layout, and detaches them
 * again later. The constructor looks up each view by id under the given root and stores it in the
 * matching field of the target. unbind sets those same fields back to null and drops the target,
 * so each instance can be unbound only once.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class OffersFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields this instance fills; it becomes null after unbind, which marks the
     * binding as used.
     */
    private OffersFragment target;

    public OffersFragment_ViewBinding(OffersFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type under source, or it fails with an error
        // naming the field through the quoted description, so the layout must contain all twelve
        // ids.
        target.imageBackgroundNoBookings = Utils.findRequiredViewAsType(source, R.id.imageBackgroundNoBookings, "field 'imageBackgroundNoBookings'", ImageView.class);
        target.imageIconNoBookings = Utils.findRequiredViewAsType(source, R.id.imageIconNoBookings, "field 'imageIconNoBookings'", ImageView.class);
        // The no-offers text is bound to the layout's plain textView id.
        target.textViewNoOffers = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textViewNoOffers'", TextView.class);
        target.linearLayoutNoBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
        target.imageBackgroundNotInternet = Utils.findRequiredViewAsType(source, R.id.imageBackgroundNotInternet, "field 'imageBackgroundNotInternet'", ImageView.class);
        target.imageIconNoInternet = Utils.findRequiredViewAsType(source, R.id.imageIconNoInternet, "field 'imageIconNoInternet'", ImageView.class);
        target.textWarningNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningNoInternet, "field 'textWarningNoInternet'", TextView.class);
        target.textWarningMessageNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningMessageNoInternet, "field 'textWarningMessageNoInternet'", TextView.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OffersFragment target = this.target;
        // A second unbind on the same instance throws; the fragment gets a new binding on each
        // onCreateView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the instance holds nothing even
        // while the fields are being reset.
        this.target = null;

        // Once these fields are null, the fragment no longer holds the old view hierarchy, and any
        // later use of them in the fragment throws a NullPointerException.
        target.imageBackgroundNoBookings = null;
        target.imageIconNoBookings = null;
        target.textViewNoOffers = null;
        target.linearLayoutNoBookings = null;
        target.imageBackgroundNotInternet = null;
        target.imageIconNoInternet = null;
        target.textWarningNoInternet = null;
        target.textWarningMessageNoInternet = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
