/*
 * Connects LoginActivity's view fields and click methods to the inflated layout for the
 * ButterKnife Unbinder. The constructor looks up each id under source, casts the view to the
 * field's type and stores it on target. For clickable views it attaches a
 * DebouncingOnClickListener that calls the matching activity method. It also keeps its own
 * reference to each clickable view, so unbind can detach the listeners after the target's fields
 * are nulled. unbind clears everything and works only once: a second call throws.
 */
package net.telbelor.sindibadservices.ui.client.activities.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.flexbox.FlexboxLayout;

import net.telbelor.sindibadservices.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * This field and the ones below are held separately from target because unbind nulls target's
   * fields before removing the listeners.
   */
  private View textViewSkipView;

  private View loginButtonView;

  private View linearLayoutFacebookView;

  private View linearLayoutGoogleView;

  private View textViewBackView;

  private View textViewFocusGetStartedView;

  private View imageViewShowPasswordView;

  private View buttonLoginView;

  private View textViewGetStartedView;

  private View textViewForgotView;

  private View textViewTermsAndConditionsView;

  private View textViewPrivacyPolicyView;

  /**
   * source is the root view searched for every id. Each required view must exist, or construction
   * fails on the first one missing.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view has the
    // wrong type. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.textViewSkip, "field 'textViewSkip' and method 'onTextViewSkipClicked'");
    target.textViewSkip = Utils.castView(view, R.id.textViewSkip, "field 'textViewSkip'", TextView.class);
    textViewSkipView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. A quick double tap therefore calls onTextViewSkipClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewSkipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginButtonClicked'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", LoginButton.class);
    loginButtonView = view;
    // loginButton gets the same debounced listener as the other clickable views, pointing at
    // onLoginButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutFacebook, "field 'linearLayoutFacebook' and method 'onLinearLayoutFacebookClicked'");
    target.linearLayoutFacebook = Utils.castView(view, R.id.linearLayoutFacebook, "field 'linearLayoutFacebook'", LinearLayout.class);
    linearLayoutFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearLayoutFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutGoogle, "field 'linearLayoutGoogle' and method 'onLinearLayoutGoogleClicked'");
    target.linearLayoutGoogle = Utils.castView(view, R.id.linearLayoutGoogle, "field 'linearLayoutGoogle'", LinearLayout.class);
    linearLayoutGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearLayoutGoogleClicked();
      }
    });
    // Views without a click method are found and cast in one step. No separate reference is kept
    // because there is no listener to remove.
    target.linearLayoutFirst = Utils.findRequiredViewAsType(source, R.id.linearLayoutFirst, "field 'linearLayoutFirst'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewBack, "field 'textViewBack' and method 'onTextViewBackClicked'");
    target.textViewBack = Utils.castView(view, R.id.textViewBack, "field 'textViewBack'", TextView.class);
    textViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewFocusGetStarted, "field 'textViewFocusGetStarted' and method 'onTextViewFocusGetStartedClicked'");
    target.textViewFocusGetStarted = Utils.castView(view, R.id.textViewFocusGetStarted, "field 'textViewFocusGetStarted'", TextView.class);
    textViewFocusGetStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewFocusGetStartedClicked();
      }
    });
    target.linearLayoutFocus = Utils.findRequiredViewAsType(source, R.id.linearLayoutFocus, "field 'linearLayoutFocus'", LinearLayout.class);
    // Only the fields are bound here. The focus listeners for both text fields are set by
    // LoginActivity.setupListeners after binding.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewShowPassword, "field 'imageViewShowPassword' and method 'onImageViewShowPasswordClicked'");
    target.imageViewShowPassword = Utils.castView(view, R.id.imageViewShowPassword, "field 'imageViewShowPassword'", ImageView.class);
    imageViewShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewShowPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'onButtonLoginClicked'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    // Debouncing here keeps a double tap from calling onButtonLoginClicked twice and sending two
    // login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGetStarted, "field 'textViewGetStarted' and method 'onTextViewGetStartedClicked'");
    target.textViewGetStarted = Utils.castView(view, R.id.textViewGetStarted, "field 'textViewGetStarted'", TextView.class);
    textViewGetStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewGetStartedClicked();
      }
    });
    target.linearLayoutGetStarted = Utils.findRequiredViewAsType(source, R.id.linearLayoutGetStarted, "field 'linearLayoutGetStarted'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewForgot, "field 'textViewForgot' and method 'onTextViewForgotClicked'");
    target.textViewForgot = Utils.castView(view, R.id.textViewForgot, "field 'textViewForgot'", TextView.class);
    textViewForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewForgotClicked();
      }
    });
    target.relativeLayoutOr = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOr, "field 'relativeLayoutOr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewTermsAndConditions, "field 'textViewTermsAndConditions' and method 'onTextViewTermsAndConditionsClicked'");
    target.textViewTermsAndConditions = Utils.castView(view, R.id.textViewTermsAndConditions, "field 'textViewTermsAndConditions'", TextView.class);
    textViewTermsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewTermsAndConditionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPrivacyPolicy, "field 'textViewPrivacyPolicy' and method 'onTextViewPrivacyPolicyClicked'");
    target.textViewPrivacyPolicy = Utils.castView(view, R.id.textViewPrivacyPolicy, "field 'textViewPrivacyPolicy'", TextView.class);
    textViewPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewPrivacyPolicyClicked();
      }
    });
    // flexboxLayout and linearLayoutSecond are bound as fields only. The activity never changes
    // them in the code shown.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.linearLayoutSecond = Utils.findRequiredViewAsType(source, R.id.linearLayoutSecond, "field 'linearLayoutSecond'", LinearLayout.class);
    target.linearLayoutPasswordResetSuccess = Utils.findRequiredViewAsType(source, R.id.linearLayoutPasswordResetSuccess, "field 'linearLayoutPasswordResetSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before the field is nulled, so the remaining steps can still
    // reach the activity.
    LoginActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views.
    target.textViewSkip = null;
    target.loginButton = null;
    target.linearLayoutFacebook = null;
    target.linearLayoutGoogle = null;
    target.linearLayoutFirst = null;
    target.textViewBack = null;
    target.textViewFocusGetStarted = null;
    target.linearLayoutFocus = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.imageViewShowPassword = null;
    target.buttonLogin = null;
    target.textViewGetStarted = null;
    target.linearLayoutGetStarted = null;
    target.textViewForgot = null;
    target.relativeLayoutOr = null;
    target.textViewTermsAndConditions = null;
    target.textViewPrivacyPolicy = null;
    target.flexboxLayout = null;
    target.linearLayoutSecond = null;
    target.linearLayoutPasswordResetSuccess = null;

    // Listeners are removed through the views stored at bind time, since target's fields are
    // already null. Each stored view is then dropped as well.
    textViewSkipView.setOnClickListener(null);
    textViewSkipView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    linearLayoutFacebookView.setOnClickListener(null);
    linearLayoutFacebookView = null;
    linearLayoutGoogleView.setOnClickListener(null);
    linearLayoutGoogleView = null;
    textViewBackView.setOnClickListener(null);
    textViewBackView = null;
    textViewFocusGetStartedView.setOnClickListener(null);
    textViewFocusGetStartedView = null;
    imageViewShowPasswordView.setOnClickListener(null);
    imageViewShowPasswordView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    textViewGetStartedView.setOnClickListener(null);
    textViewGetStartedView = null;
    textViewForgotView.setOnClickListener(null);
    textViewForgotView = null;
    textViewTermsAndConditionsView.setOnClickListener(null);
    textViewTermsAndConditionsView = null;
    textViewPrivacyPolicyView.setOnClickListener(null);
    textViewPrivacyPolicyView = null;
  }
}
