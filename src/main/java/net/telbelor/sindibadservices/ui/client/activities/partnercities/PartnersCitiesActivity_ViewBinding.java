/*
 * Fills and clears the nine view fields of PartnersCitiesActivity for ButterKnife, which
 * ButterKnife.bind(this) in setupViews finds by the activity's class name plus _ViewBinding. The
 * constructor looks up each id under source and casts the view to the field's type. unbind nulls
 * the same fields, so the activity no longer refers to its views. Both lists must match the
 * activity's @BindView fields one for one.
 */
package net.telbelor.sindibadservices.ui.client.activities.partnercities;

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

public class PartnersCitiesActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. null marks the bindings as cleared.
     */
    private PartnersCitiesActivity target;

    public PartnersCitiesActivity_ViewBinding(PartnersCitiesActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException quoting the given
        // description when the id is absent from source or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
        PartnersCitiesActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views it was bound to.
        target.toolbar = null;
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
