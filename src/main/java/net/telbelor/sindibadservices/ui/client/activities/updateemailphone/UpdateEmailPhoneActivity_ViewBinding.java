/*
 * Binds UpdateEmailPhoneActivity's view fields to the layout and wires up two click handlers.
 * Plain fields are looked up and cast. resendCode and textViewConfirm are looked up once, stored
 * in their fields, kept in a private reference, and given a listener that calls
 * onResendCodeClicked or onTextViewConfirmClicked. unbind reverses all of this, nulling the fields
 * and removing both listeners.
 */
package net.telbelor.sindibadservices.ui.client.activities.updateemailphone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.hbb20.CountryCodePicker;

import net.telbelor.sindibadservices.R;

public class UpdateEmailPhoneActivity_ViewBinding implements Unbinder {
    private UpdateEmailPhoneActivity target;

    /**
     * Kept only so unbind can detach the click listener, since the matching field in the activity
     * is nulled first.
     */
    private View resendCodeView;

    private View textViewConfirmView;

    public UpdateEmailPhoneActivity_ViewBinding(final UpdateEmailPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editTextEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.pinView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
        // findRequiredView followed by castView, rather than one typed lookup, keeps the plain
        // View for the listener. The description names both the field and the method for the
        // missing-view error.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.resendCode, "field 'resendCode' and method 'onResendCodeClicked'");
        target.resendCode = butterknife.internal.Utils.castView(view, R.id.resendCode, "field 'resendCode'", LinearLayout.class);
        resendCodeView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a double tap does not request two codes.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onResendCodeClicked();
            }
        });
        target.linearLayoutStep2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutStep2, "field 'linearLayoutStep2'", LinearLayout.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.textViewConfirm, "field 'textViewConfirm' and method 'onTextViewConfirmClicked'");
        target.textViewConfirm = butterknife.internal.Utils.castView(view, R.id.textViewConfirm, "field 'textViewConfirm'", TextView.class);
        textViewConfirmView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTextViewConfirmClicked();
            }
        });
        target.linearLayoutEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutEmail, "field 'linearLayoutEmail'", LinearLayout.class);
        target.linearLayoutPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutPhone, "field 'linearLayoutPhone'", LinearLayout.class);
        target.countryCodePicker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
        target.editTextPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdateEmailPhoneActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editTextEmail = null;
        target.pinView = null;
        target.resendCode = null;
        target.linearLayoutStep2 = null;
        target.textViewConfirm = null;
        target.linearLayoutEmail = null;
        target.linearLayoutPhone = null;
        target.countryCodePicker = null;
        target.editTextPhone = null;

        // Removing the listeners breaks their reference to target, which they captured as a final
        // parameter, so the activity can be collected.
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
        textViewConfirmView.setOnClickListener(null);
        textViewConfirmView = null;
    }
}
