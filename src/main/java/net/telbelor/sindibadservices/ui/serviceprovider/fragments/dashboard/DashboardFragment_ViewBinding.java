/*
 * Binds each annotated DashboardFragment field to its view in the inflated layout and routes taps
 * on the bookings and offers panels to the fragment's click methods. The constructor does every
 * lookup at once. unbind later clears every field and detaches the two click listeners. The
 * fragment gets an instance from ButterKnife.bind and releases it in onDestroyView; each instance
 * can be unbound only once.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import net.telbelor.sindibadservices.R;

public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private DashboardFragment target;

    /**
     * The two clickable panels are kept so that unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    private View viewLinearLayoutBookings;
    private View viewLinearLayoutOffers;

    /**
     * Each findRequired call throws if the id is absent from source or the view has another type,
     * naming the field in the message.
     */
    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", RoundedImageView.class);
        target.progressBarProfile = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBarProfile'", android.widget.ProgressBar.class);
        target.relativeLayoutProfileInfo = Utils.findRequiredViewAsType(source, R.id.relativeLayoutProfileInfo, "field 'relativeLayoutProfileInfo'", android.widget.RelativeLayout.class);
        target.textViewTotalBookings = Utils.findRequiredViewAsType(source, R.id.textViewTotalBookings, "field 'textViewTotalBookings'", android.widget.TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", android.widget.TextView.class);
        target.textViewBookings = Utils.findRequiredViewAsType(source, R.id.textViewBookings, "field 'textViewBookings'", android.widget.TextView.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing view reports each use.
        view = Utils.findRequiredView(source, R.id.linearLayoutBookings, "field 'linearLayoutBookings' and method 'onLinearLayoutBookingsClicked'");
        target.linearLayoutBookings = Utils.castView(view, R.id.linearLayoutBookings, "field 'linearLayoutBookings'", android.widget.LinearLayout.class);
        viewLinearLayoutBookings = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap switches tabs
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutBookingsClicked();
            }
        });
        target.textViewOffers = Utils.findRequiredViewAsType(source, R.id.textViewOffers, "field 'textViewOffers'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.linearLayoutOffers, "field 'linearLayoutOffers' and method 'onLinearLayoutOffersClicked'");
        target.linearLayoutOffers = Utils.castView(view, R.id.linearLayoutOffers, "field 'linearLayoutOffers'", android.widget.LinearLayout.class);
        viewLinearLayoutOffers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutOffersClicked();
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
        // linearLayoutType is declared as a plain View, so no type cast is needed.
        target.linearLayoutType = Utils.findRequiredView(source, R.id.linearLayoutType, "field 'linearLayoutType'");
        target.imageViewType = Utils.findRequiredViewAsType(source, R.id.imageViewType, "field 'imageViewType'", android.widget.ImageView.class);
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'textViewType'", android.widget.TextView.class);
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // A second unbind fails loudly instead of quietly writing to fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewProfile = null;
        target.progressBarProfile = null;
        target.relativeLayoutProfileInfo = null;
        target.textViewTotalBookings = null;
        target.textViewName = null;
        target.textViewBookings = null;
        target.linearLayoutBookings = null;
        target.textViewOffers = null;
        target.linearLayoutOffers = null;
        target.swipeRefreshLayout = null;
        target.linearLayoutType = null;
        target.imageViewType = null;
        target.textViewType = null;

        // Removing the listeners drops the views' references back to the fragment through target.
        viewLinearLayoutBookings.setOnClickListener(null);
        viewLinearLayoutBookings = null;
        viewLinearLayoutOffers.setOnClickListener(null);
        viewLinearLayoutOffers = null;
    }
}
