package net.telbelor.sindibadservices.ui.client.activities.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.facebook.login.widget.LoginButton;
import com.google.android.flexbox.FlexboxLayout;

import net.telbelor.sindibadservices.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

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

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = c.b(source, R.id.textViewSkip, "field 'textViewSkip' and method 'onTextViewSkipClicked'");
    target.textViewSkip = c.a(view, R.id.textViewSkip, "field 'textViewSkip'", TextView.class);
    textViewSkipView = view;
    // Listeners call the final constructor parameter, not this.target, so each one keeps its own
    // reference to the activity.
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onTextViewSkipClicked();
      }
    });
    // Clicks on the Facebook LoginButton also reach onLoginButtonClicked, which does nothing.
    view = c.b(source, R.id.loginButton, "field 'loginButton' and method 'onLoginButtonClicked'");
    target.loginButton = c.a(view, R.id.loginButton, "field 'loginButton'", LoginButton.class);
    loginButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onLoginButtonClicked();
      }
    });
    view = c.b(source, R.id.linearLayoutFacebook, "field 'linearLayoutFacebook' and method 'onLinearLayoutFacebookClicked'");
    target.linearLayoutFacebook = c.a(view, R.id.linearLayoutFacebook, "field 'linearLayoutFacebook'", LinearLayout.class);
    linearLayoutFacebookView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onLinearLayoutFacebookClicked();
      }
    });
    view = c.b(source, R.id.linearLayoutGoogle, "field 'linearLayoutGoogle' and method 'onLinearLayoutGoogleClicked'");
    target.linearLayoutGoogle = c.a(view, R.id.linearLayoutGoogle, "field 'linearLayoutGoogle'", LinearLayout.class);
    linearLayoutGoogleView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onLinearLayoutGoogleClicked();
      }
    });
    // Views with no click handler are looked up straight from source and are not kept for
    // unbinding.
    target.linearLayoutFirst = c.c(source, R.id.linearLayoutFirst, "field 'linearLayoutFirst'", LinearLayout.class);
    view = c.b(source, R.id.textViewBack, "field 'textViewBack' and method 'onTextViewBackClicked'");
    target.textViewBack = c.a(view, R.id.textViewBack, "field 'textViewBack'", TextView.class);
    textViewBackView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onTextViewBackClicked();
      }
    });
    view = c.b(source, R.id.textViewFocusGetStarted, "field 'textViewFocusGetStarted' and method 'onTextViewFocusGetStartedClicked'");
    target.textViewFocusGetStarted = c.a(view, R.id.textViewFocusGetStarted, "field 'textViewFocusGetStarted'", TextView.class);
    textViewFocusGetStartedView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onTextViewFocusGetStartedClicked();
      }
    });
    target.linearLayoutFocus = c.c(source, R.id.linearLayoutFocus, "field 'linearLayoutFocus'", LinearLayout.class);
    target.editTextEmail = c.c(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = c.c(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    view = c.b(source, R.id.imageViewShowPassword, "field 'imageViewShowPassword' and method 'onImageViewShowPasswordClicked'");
    target.imageViewShowPassword = c.a(view, R.id.imageViewShowPassword, "field 'imageViewShowPassword'", ImageView.class);
    imageViewShowPasswordView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onImageViewShowPasswordClicked();
      }
    });
    // This listener submits the email and password form.
    view = c.b(source, R.id.buttonLogin, "field 'buttonLogin' and method 'onButtonLoginClicked'");
    target.buttonLogin = c.a(view, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onButtonLoginClicked();
      }
    });
    view = c.b(source, R.id.textViewGetStarted, "field 'textViewGetStarted' and method 'onTextViewGetStartedClicked'");
    target.textViewGetStarted = c.a(view, R.id.textViewGetStarted, "field 'textViewGetStarted'", TextView.class);
    textViewGetStartedView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onTextViewGetStartedClicked();
      }
    });
    target.linearLayoutGetStarted = c.c(source, R.id.linearLayoutGetStarted, "field 'linearLayoutGetStarted'", LinearLayout.class);
    view = c.b(source, R.id.textViewForgot, "field 'textViewForgot' and method 'onTextViewForgotClicked'");
    target.textViewForgot = c.a(view, R.id.textViewForgot, "field 'textViewForgot'", TextView.class);
    textViewForgotView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onTextViewForgotClicked();
      }
    });
    target.relativeLayoutOr = c.c(source, R.id.relativeLayoutOr, "field 'relativeLayoutOr'", RelativeLayout.class);
    view = c.b(source, R.id.textViewTermsAndConditions, "field 'textViewTermsAndConditions' and method 'onTextViewTermsAndConditionsClicked'");
    target.textViewTermsAndConditions = c.a(view, R.id.textViewTermsAndConditions, "field 'textViewTermsAndConditions'", TextView.class);
    textViewTermsAndConditionsView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onTextViewTermsAndConditionsClicked();
      }
    });
    view = c.b(source, R.id.textViewPrivacyPolicy, "field 'textViewPrivacyPolicy' and method 'onTextViewPrivacyPolicyClicked'");
    target.textViewPrivacyPolicy = c.a(view, R.id.textViewPrivacyPolicy, "field 'textViewPrivacyPolicy'", TextView.class);
    textViewPrivacyPolicyView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onTextViewPrivacyPolicyClicked();
      }
    });
    target.flexboxLayout = c.c(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.linearLayoutSecond = c.c(source, R.id.linearLayoutSecond, "field 'linearLayoutSecond'", LinearLayout.class);
    target.linearLayoutPasswordResetSuccess = c.c(source, R.id.linearLayoutPasswordResetSuccess, "field 'linearLayoutPasswordResetSuccess'", LinearLayout.class);
  }

  /**
   * Valid once only; a second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call stops at the check above.
    this.target = null;

    // Every bound field on the activity becomes null; activity code running after this must not
    // touch them.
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

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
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
