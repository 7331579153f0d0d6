/*
 * ButterKnife binding for MyPrivilegesActivity: the constructor looks up each annotated view in
 * the source view and assigns it to the activity's field. unbind clears the same fields. It has to
 * be called at most once, because it drops its target first.
 */
package net.telbelor.sindibadservices.ui.client.activities.privileges;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class MyPrivilegesActivity_ViewBinding implements Unbinder {
    private MyPrivilegesActivity target;

    public MyPrivilegesActivity_ViewBinding(MyPrivilegesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewCardType = Utils.findRequiredViewAsType(source, R.id.textViewCardType, "field 'textViewCardType'", TextView.class);
        target.textViewActivationDate = Utils.findRequiredViewAsType(source, R.id.textViewActivationDate, "field 'textViewActivationDate'", TextView.class);
        target.textViewExpirationDate = Utils.findRequiredViewAsType(source, R.id.textViewExpirationDate, "field 'textViewExpirationDate'", TextView.class);
        target.textViewSavingsCoupons = Utils.findRequiredViewAsType(source, R.id.textViewSavingsCoupons, "field 'textViewSavingsCoupons'", TextView.class);
        target.textViewBigPrizeCoupons = Utils.findRequiredViewAsType(source, R.id.textViewBigPrizeCoupons, "field 'textViewBigPrizeCoupons'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPrivilegesActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.textViewCardType = null;
        target.textViewActivationDate = null;
        target.textViewExpirationDate = null;
        target.textViewSavingsCoupons = null;
        target.textViewBigPrizeCoupons = null;
    }
}
