/*
 * Binds SwitchAccountActivity's annotated fields and click handlers to views found in a source
 * view, and undoes this in unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the activity. Each option's text, row and radio button all get
 * a debounced listener that calls onClickClient or onClickProvider. Every clicked view is also
 * kept here so unbind can remove its listener, and colorBlue is read from resources.
 */
package net.telbelor.sindibadservices.ui.client.activities.switchaccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.core.content.ContextCompat;

import net.telbelor.sindibadservices.R;

public class SwitchAccountActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets a second unbind call detect it.
     */
    private SwitchAccountActivity target;

    /**
     * Each of these six views carries a click listener. Keeping them lets unbind detach the
     * listeners after the activity's fields are cleared.
     */
    private View viewProviderCount;
    private View viewClientCount;
    private View viewLinearLayoutClient;
    private View viewLinearLayoutServiceProvider;
    private View viewRadioButtonClient;
    private View viewRadioButtonServiceProvider;

    public SwitchAccountActivity_ViewBinding(final SwitchAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted description names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view is looked up once as a plain View, so one reference serves both the field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.textViewClientCount, "field 'textViewClient' and method 'onClickClient'");
        target.textViewClient = Utils.castView(view, R.id.textViewClientCount, "field 'textViewClient'", TextView.class);
        viewClientCount = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClient();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewProviderCount, "field 'textViewProviderCount' and method 'onClickProvider'");
        target.textViewProviderCount = Utils.castView(view, R.id.textViewProviderCount, "field 'textViewProviderCount'", TextView.class);
        viewProviderCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProvider();
            }
        });
        // The client row shares the handler of the client text and radio button, so a tap anywhere
        // on the option selects it.
        view = Utils.findRequiredView(source, R.id.linearLayoutClient, "field 'linearLayoutClient' and method 'onClickClient'");
        target.linearLayoutClient = Utils.castView(view, R.id.linearLayoutClient, "field 'linearLayoutClient'", LinearLayout.class);
        viewLinearLayoutClient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClient();
            }
        });
        // The provider row shares the handler of the provider text and radio button in the same
        // way.
        view = Utils.findRequiredView(source, R.id.linearLayoutServiceProvider, "field 'linearLayoutServiceProvider' and method 'onClickProvider'");
        target.linearLayoutServiceProvider = Utils.castView(view, R.id.linearLayoutServiceProvider, "field 'linearLayoutServiceProvider'", LinearLayout.class);
        viewLinearLayoutServiceProvider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProvider();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButtonClient, "field 'radioButtonClient' and method 'onClickClient'");
        target.radioButtonClient = Utils.castView(view, R.id.radioButtonClient,
                "field 'radioButtonClient'", RadioButton.class);
        viewRadioButtonClient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClient();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButtonServiceProvider, "field 'radioButtonServiceProvider' and method 'onClickProvider'");
        target.radioButtonServiceProvider = Utils.castView(view,
                R.id.radioButtonServiceProvider, "field 'radioButtonServiceProvider'", RadioButton.class);
        viewRadioButtonServiceProvider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProvider();
            }
        });
        // Resolved from the source view's context, so the color comes from that context's
        // resources.
        target.colorBlue = ContextCompat.getColor(source.getContext(), R.color.blue);
    }

    @Override
    public void unbind() {
        SwitchAccountActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer holds the activity.
        this.target = null;

        target.toolbar = null;
        target.textViewClient = null;
        target.textViewProviderCount = null;
        target.linearLayoutClient = null;
        target.linearLayoutServiceProvider = null;
        target.radioButtonClient = null;
        target.radioButtonServiceProvider = null;

        // Removing the listeners, not only dropping references, stops these views from calling
        // into the activity.
        viewClientCount.setOnClickListener(null);
        viewClientCount = null;
        viewProviderCount.setOnClickListener(null);
        viewProviderCount = null;
        viewLinearLayoutClient.setOnClickListener(null);
        viewLinearLayoutClient = null;
        viewLinearLayoutServiceProvider.setOnClickListener(null);
        viewLinearLayoutServiceProvider = null;
        viewRadioButtonClient.setOnClickListener(null);
        viewRadioButtonClient = null;
        viewRadioButtonServiceProvider.setOnClickListener(null);
        viewRadioButtonServiceProvider = null;
    }
}
