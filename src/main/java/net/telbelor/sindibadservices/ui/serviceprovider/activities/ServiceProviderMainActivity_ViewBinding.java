/*
 * Connects ServiceProviderMainActivity's view fields and the floating layout's click to the
 * inflated layout. The constructor finds each view by id in source and stores it on the target.
 * For relativeLayoutFloating it also installs a click listener that calls onClickFloatingLayout.
 * unbind clears the fields and detaches that listener, and a second call throws.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.telbelor.sindibadservices.R;

public class ServiceProviderMainActivity_ViewBinding implements Unbinder {
    private ServiceProviderMainActivity target;

    /**
     * Kept so unbind can take the click listener off the same view it was put on.
     */
    private View floatingView;

    public ServiceProviderMainActivity_ViewBinding(ServiceProviderMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class, naming the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.imageViewNotifications = Utils.findRequiredViewAsType(source, R.id.imageViewNotifications,
                "field 'imageViewNotifications'", ImageView.class);
        target.linearLayoutBadge = Utils.findRequiredViewAsType(source, R.id.linearLayoutBadge, "field 'linearLayoutBadge'", LinearLayout.class);
        target.textViewNotificationsCount = Utils.findRequiredViewAsType(source, R.id.textViewNotificationsCount, "field 'textViewNotificationsCount'", TextView.class);

        // One lookup serves both the field and the click handler, and the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.relativeLayoutFloating, "field 'relativeLayoutFloating' and method 'onClickFloatingLayout'");
        // castView checks that the view found above is a RelativeLayout before it is stored in the
        // field.
        target.relativeLayoutFloating = Utils.castView(view, R.id.relativeLayoutFloating, "field 'relativeLayoutFloating'", RelativeLayout.class);
        floatingView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick
        // succession, so a double tap starts one form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFloatingLayout();

            }
        });
    }

    @Override
    public void unbind() {
        ServiceProviderMainActivity target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.frameLayout = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.imageViewNotifications = null;
        target.linearLayoutBadge = null;
        target.textViewNotificationsCount = null;
        target.relativeLayoutFloating = null;

        // Removing the listener drops its reference to the activity, which the anonymous class
        // holds through the target parameter.
        floatingView.setOnClickListener(null);
        floatingView = null;
    }
}
