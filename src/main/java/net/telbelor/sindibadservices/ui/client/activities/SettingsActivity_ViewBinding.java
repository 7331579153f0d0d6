/*
 * Binds a SettingsActivity: it assigns textViewVersion and attaches click listeners to the about
 * and terms views that call onClickAbout and onClickTermsAndConditions. The two clickable views
 * are kept only so unbind can remove their listeners. unbind clears the field, detaches both
 * listeners and throws if called a second time.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    private View textViewAboutView;
    private View textViewTermsAndConditionsView;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textViewAbout, "method 'onClickAbout'");
        textViewAboutView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has
        // finished being handled, so clicks queued together start one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewTermsAndConditions, "method 'onClickTermsAndConditions'");
        textViewTermsAndConditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTermsAndConditions();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewVersion = null;

        // Setting the listeners to null stops a view that outlives the binding from calling into
        // the activity.
        textViewAboutView.setOnClickListener(null);
        textViewAboutView = null;
        textViewTermsAndConditionsView.setOnClickListener(null);
        textViewTermsAndConditionsView = null;
    }
}
