/*
 * Binds a SignUpActivity to its layout. It assigns imageView and attaches a debouncing click
 * listener to the back link, phone button, email button and login link, each calling the matching
 * activity method. The four clickable views are kept only so unbind can remove their listeners.
 * unbind clears imageView, detaches all four listeners and throws IllegalStateException when the
 * bindings were already cleared.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The null check at the start of unbind relies on this.
     */
    private SignUpActivity target;

    private View textViewBackView;
    private View buttonSignUpPhoneView;
    private View buttonSignUpEmailView;
    private View textViewLoginView;

    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        View view;
        // findRequiredView stops binding with the quoted description if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.textViewBack, "method 'onTextViewBackClicked'");
        textViewBackView = view;
        // Back and login both end in onBackPressed in the activity, so the two links behave the
        // same.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSignUpPhone, "method 'onButtonSignUpPhoneClicked'");
        buttonSignUpPhoneView = view;
        // The phone button leads to sign-up method code 2; the email button below leads to code 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSignUpPhoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSignUpEmail, "method 'onButtonSignUpEmailClicked'");
        buttonSignUpEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonSignUpEmailClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewLogin, "method 'onTextViewLoginClicked'");
        textViewLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        // Listeners are removed before the references are dropped; the views themselves are left
        // in place.
        textViewBackView.setOnClickListener(null);
        textViewBackView = null;
        buttonSignUpPhoneView.setOnClickListener(null);
        buttonSignUpPhoneView = null;
        buttonSignUpEmailView.setOnClickListener(null);
        buttonSignUpEmailView = null;
        textViewLoginView.setOnClickListener(null);
        textViewLoginView = null;
    }
}
