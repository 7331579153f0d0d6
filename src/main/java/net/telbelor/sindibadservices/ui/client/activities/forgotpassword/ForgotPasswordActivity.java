/*
 * Drives a three-step password reset: the user enters an email or phone number, confirms a code,
 * then sets a new password. The step field and which of three layouts is visible track progress,
 * and the next button dispatches on step. Server calls go through the presenter, whose results
 * come back through the ForgotPasswordView callbacks here. Phone codes are checked by Firebase
 * phone auth instead, using callbacks built once in setupVerificationCallbacks. The first request
 * returns a token and the server's email-or-phone value, and every later call passes them on; the
 * token is replaced by a newer one after the code is verified.
 */
package net.telbelor.sindibadservices.ui.client.activities.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import java.util.concurrent.TimeUnit;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.StepResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TokenResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.utils.AppUtils;

public class ForgotPasswordActivity extends LocaleBaseActivity implements ForgotPasswordView {

    private FirebaseAuth auth;

    /**
     * Built once and handed to every verifyPhoneNumber call, so a resend reports through the same
     * handlers.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    private ForgotPasswordPresenter presenter;
    /**
     * Server-issued token: set from the code request, replaced once the code is verified, and sent
     * with the reset request.
     */
    private String token;

    /**
     * Set only by onCodeSent and read when a typed PIN is checked on the phone path.
     */
    private String verificationId;
    /** From the last onCodeSent; a resend within the timeout sends a new SMS only with it. */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    LinearLayout step1Layout, step2Layout, step3Layout;
    ProgressBar progressBar;
    EditText emailField, phoneField, passwordField, confirmPasswordField;
    TextView errorText, resetText;
    CountryCodePicker countryCodePicker;
    private boolean passwordVisible = false, confirmPasswordVisible = false;
    /**
     * 0 means request a code, 1 means check the code, 2 means set the new password. It only moves
     * forward, except when phone verification fails before an SMS was sent.
     */
    private int step = 0;
    PinView pinView;

    /**
     * method is "email" or "phone", whichever field last got text, and it is never cleared when a
     * field is emptied. emailOrPhone starts as the typed value and is then overwritten with the
     * server's value in onCodeRequested.
     */
    private String method, emailOrPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // The presenter and callbacks are created before the views are bound, and the views must
        // be bound before the watchers are attached to the fields.
        setupVerificationCallbacks();
        bindViews();
        setupTextWatchers();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests and drops the view, so a late server reply does not reach this
        // finished activity.
        presenter.release();
        super.onDestroy();
    }

    private void bindViews() {
        step1Layout = findViewById(R.id.linearLayoutStep1);
        step2Layout = findViewById(R.id.linearLayoutStep2);
        step3Layout = findViewById(R.id.linearLayoutStep3);
        progressBar = findViewById(R.id.progressBar);
        emailField = findViewById(R.id.editTextEmail);
        phoneField = findViewById(R.id.editTextPhone);
        countryCodePicker = findViewById(R.id.ccp);
        passwordField = findViewById(R.id.editTextPassword);
        confirmPasswordField = findViewById(R.id.editTextConfirmPassword);
        errorText = findViewById(R.id.textViewError);
        resetText = findViewById(R.id.textViewReset);
        pinView = findViewById(R.id.pinView);
        // Links the picker to the phone field, so getFullNumberWithPlus later combines the chosen
        // country code with the typed number.
        countryCodePicker.registerCarrierNumberEditText(phoneField);
    }

    private void setupVerificationCallbacks() {
        presenter = new ForgotPasswordPresenterImpl(this, RetrofitProvider.getApiService());
        auth = FirebaseAuth.getInstance();
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Log.d("Alex-Morgan", "onVerificationCompleted:" + credential);
                // Instant or auto-retrieved verification: the credential arrives without the user
                // typing the PIN and takes the same sign-in path as a typed code.
                signInWithCredential(credential);
                onMessageRes(R.string.verification_completed);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w("Alex-Morgan", "onVerificationFailed", e);
                // An invalid-credentials error here means the number itself was rejected, so it is
                // shown as an invalid phone number; too many requests maps to the quota message.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.invalid_phone_number);
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.quota_exceeded);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.verification_failed);
                }
                // Still on the number form: the next tap must request a code again.
                if (step2Layout.getVisibility() != View.VISIBLE) step = 0;
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                step1Layout.setVisibility(View.GONE);
                step3Layout.setVisibility(View.GONE);
                step2Layout.setVisibility(View.VISIBLE);
                // Cleared so a PIN from an earlier attempt is not submitted again after a resend.
                pinView.setText("");
                pinView.setFocusable(true);
                pinView.requestFocus();
                onMessageRes(R.string.sent_code);
                // Save verification ID and resending token so we can use them later
                ForgotPasswordActivity.this.verificationId = verificationId;
                resendToken = token;
            }
        };
    }

    private void setupTextWatchers() {
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the phone field runs its watcher with empty text, which greys the
                // button; the styling below runs after that, so the button ends up enabled. Empty
                // text clears nothing, so the two watchers never loop.
                if (charSequence.length() > 0) {
                    phoneField.setText("");
                    method = "email";
                    resetText.setBackground(getResources().getDrawable(R.drawable.background_white_radius_4dp));
                    resetText.setTextColor(getResources().getColor(R.color.gold));
                    resetText.setClickable(true);
                } else {
                    resetText.setBackground(getResources().getDrawable(R.drawable.background_transparent_stroke_white_radius_4dp));
                    resetText.setTextColor(getResources().getColor(R.color.white));
                    resetText.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Mirror of the email watcher: entering a phone number clears the email field and
                // makes phone the method.
                if (charSequence.length() > 0) {
                    emailField.setText("");
                    method = "phone";
                    resetText.setBackground(getResources().getDrawable(R.drawable.background_white_radius_4dp));
                    resetText.setTextColor(getResources().getColor(R.color.gold));
                    resetText.setClickable(true);
                } else {
                    resetText.setBackground(getResources().getDrawable(R.drawable.background_transparent_stroke_white_radius_4dp));
                    resetText.setTextColor(getResources().getColor(R.color.white));
                    resetText.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // On the last step the button's look follows only the new password field; the
                // confirm field has no watcher.
                if (charSequence.length() > 0) {
                    resetText.setBackground(getResources().getDrawable(R.drawable.background_white_radius_4dp));
                    resetText.setTextColor(getResources().getColor(R.color.gold));
                    resetText.setClickable(true);
                } else {
                    resetText.setBackground(getResources().getDrawable(R.drawable.background_transparent_stroke_white_radius_4dp));
                    resetText.setTextColor(getResources().getColor(R.color.white));
                    resetText.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Results arrive only through callbacks: onCodeSent moves to the PIN layout,
     * onVerificationFailed shows an error, and onVerificationCompleted signs in directly.
     */
    private void sendPhoneCode(String phoneNumber) {
        // Start phone number verification
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                this,               // Activity (for callback binding)
                callbacks,          // OnVerificationStateChangedCallbacks
                resendToken);       // Null on the first request
    }

    /**
     * Flips the confirm field between masked and plain text; changing the input type can move the
     * cursor, so it is put back at the end.
     */
    public void showConfirmPassword(View view) {
        EditText confirmPasswordText = findViewById(R.id.editTextConfirmPassword);
        if (confirmPasswordVisible) {
            confirmPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            confirmPasswordText.setSelection(confirmPasswordText.getText().length());
            confirmPasswordVisible = false;
        } else {
            confirmPasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            confirmPasswordText.setSelection(confirmPasswordText.getText().length());
            confirmPasswordVisible = true;
        }
    }

    /**
     * Same toggle for the password field, tracked by passwordVisible.
     */
    public void showHidePassword(View view) {
        EditText passwordText = findViewById(R.id.editTextPassword);
        if (passwordVisible) {
            passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordText.setSelection(passwordText.getText().length());
            passwordVisible = false;
        } else {
            passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordText.setSelection(passwordText.getText().length());
            passwordVisible = true;
        }
    }

    /**
     * resend code
     *
     * @param view
     */
    public void resendCode(View view) {
        // Email is read again from the field, while phone reuses emailOrPhone, which after the
        // first request holds the server's value. Either way onCodeRequested runs again but leaves
        // step unchanged, because step is no longer 0.
        if (this.method.equals("email")) {
            presenter.requestCode(this.method, emailField.getText().toString().trim());
        } else if (this.method.equals("phone")) {
            presenter.requestCode(this.method, emailOrPhone);
        }
    }

    public void next(View view) {
        // The progress bar shows and the button is disabled up front. Every branch that fails a
        // check calls onCancel to undo this, while branches that start a request leave that to the
        // presenter.
        onConfirm();
        switch (step) {
            case 0:
                // At most one field holds text, since each watcher clears the other, so method
                // names the filled one.
                if (!emailField.getText().toString().isEmpty() || !phoneField.getText().toString().isEmpty()) {
                    // we check either email or phone such that the length exceeds 0
                    if (method.equals("phone")) {
                        if (AppUtils.isValidPhone(phoneField.getText().toString().trim())) {
                            // Spaces and hyphens are removed, e.g. "055 123-4567" becomes
                            // "0551234567".
                            emailOrPhone = phoneField.getText().toString().trim().replaceAll("[ -]", "");
                            presenter.requestCode("phone", emailOrPhone);
                        } else onCancel();
                    }
                    // A separate if rather than else: with method "phone" both email checks are
                    // false, so nothing runs twice.
                    if (method.equals("email") && AppUtils.isValidEmail(emailField.getText().toString().trim())) {
                        emailOrPhone = emailField.getText().toString().trim();
                        presenter.requestCode("email", emailOrPhone);
                    } else if (method.equals("email")) onCancel();
                } else onCancel();
                break;
            case 1:
                String code = pinView.getText().toString();
                if (code.isEmpty()) {
                    pinView.setError(getString(R.string.fill_the_field));
                    onCancel();
                } else {
                    if (method.equals("email")) {
                        // Email codes are checked by the server with the token from the code
                        // request.
                        presenter.verifyCode(code, emailOrPhone, token);
                    }
                    if (method.equals("phone")) {
                        // Phone codes are checked by Firebase first; the server is told only after
                        // sign-in succeeds, in handleSignInResult.
                        verifyPhoneCode(verificationId, code);
                    }
                }
                break;
            case 2:
                // A true result means the reset request was sent, and the presenter will end the
                // progress state.
                if (!validateAndResetPassword()) onCancel();
                break;
        }
    }

    /**
     * Checks run in order and only the first problem is reported: each trimmed password needs at
     * least 3 characters (e.g. "ab" fails), and both must match exactly. Returns true only when
     * the reset request was sent.
     */
    private boolean validateAndResetPassword() {
        String password = passwordField.getText().toString().trim();
        String confirmPassword = confirmPasswordField.getText().toString().trim();
        if (password.isEmpty() || password.length() < 3) {
            passwordField.setError(getString(R.string.fill_the_field));
        } else if (confirmPassword.isEmpty() || confirmPassword.length() < 3) {
            confirmPasswordField.setError(getString(R.string.fill_the_field));
        } else if (!password.equals(confirmPassword)) {
            onMessageRes(R.string.password_mismatch);
        } else {
            presenter.resetPassword(token, emailOrPhone, password, confirmPassword);
            return true;
        }
        return false;
    }

    private void verifyPhoneCode(String verificationId, String code) {
        // [START verify_with_code]
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        // [END verify_with_code]
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // The listener is bound to this activity, so it is removed if the activity stops before
        // Firebase answers.
        auth.signInWithCredential(credential).addOnCompleteListener(this, task -> handleSignInResult(task));
    }

    private void handleSignInResult(Task task) {
        if (task.isSuccessful()) {
            Log.d("Alex-Morgan", "signInWithCredential:success");
            // Sends the picker's code with its plus, e.g. "+44", apart from the stored number,
            // along with the token from the code request.
            presenter.verifyPhone(countryCodePicker.getSelectedCountryCodeWithPlus(), emailOrPhone, token);
        } else {
            Log.e("Alex-Morgan", "signInWithCredential:failure", task.getException());
            // Any failure ends the progress state, but the invalid-code message is shown only for
            // a rejected credential.
            onCancel();
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(R.string.invalid_code));
            }
        }
    }

    @Override
    public void onConfirm() {
        // Keeps the active look but makes the button unclickable, so a second tap cannot start
        // another request while progress shows.
        progressBar.setVisibility(View.VISIBLE);
        resetText.setBackground(getResources().getDrawable(R.drawable.background_white_radius_4dp));
        resetText.setTextColor(getResources().getColor(R.color.gold));
        resetText.setClickable(false);
    }

    @Override
    public void onCancel() {
        // Restores the idle look and clickability; called after every request and every failed
        // check.
        progressBar.setVisibility(View.INVISIBLE);
        resetText.setBackground(getResources().getDrawable(R.drawable.background_transparent_stroke_white_radius_4dp));
        resetText.setTextColor(getResources().getColor(R.color.white));
        resetText.setClickable(true);
    }

    @Override
    public void onMessageRes(int code) {
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onCodeVerified(TokenResponse tokenResponse) {
        // On success the new token replaces the one from the code request and step goes from 1 to
        // 2; on failure the server's message is shown and the user stays on the PIN.
        if (tokenResponse.success) {
            token = tokenResponse.token;
            step1Layout.setVisibility(View.GONE);
            step2Layout.setVisibility(View.GONE);
            step3Layout.setVisibility(View.VISIBLE);
            passwordField.setFocusable(true);
            passwordField.requestFocus();
            step++;
        } else onMessage(tokenResponse.msg);
    }

    @Override
    public void onPhoneVerified(TokenResponse tokenResponse) {
        // Phone counterpart of onCodeVerified, reached after Firebase sign-in; it leaves the same
        // state behind.
        if (tokenResponse.success) {
            token = tokenResponse.token;
            step1Layout.setVisibility(View.GONE);
            step2Layout.setVisibility(View.GONE);
            step3Layout.setVisibility(View.VISIBLE);
            passwordField.setFocusable(true);
            passwordField.requestFocus();
            step++;
        } else onMessage(tokenResponse.msg);
    }

    @Override
    public void onCodeRequested(StepResponse response, String method) {
        if (response.success) {
            // For phone, the layout switch waits for onCodeSent because the SMS has not been sent
            // yet; for email the server has already sent the code, so the PIN layout shows now.
            if (method.equals("phone"))
                sendPhoneCode(countryCodePicker.getFullNumberWithPlus());
            else if (method.equals("email")) {
                step1Layout.setVisibility(View.GONE);
                step3Layout.setVisibility(View.GONE);
                step2Layout.setVisibility(View.VISIBLE);
                pinView.setText("");
                pinView.setFocusable(true);
                pinView.requestFocus();
                onMessageRes(R.string.sent_code);
            }
            // Later calls use these server values rather than what was typed.
            this.token = response.token;
            this.emailOrPhone = response.emailOrPhone;
            resetText.setText(R.string.confirm);
            // Guarded so that a resend, which comes back through here on step 1, does not skip
            // ahead to step 2.
            if (step == 0)
                step++;
        } else onMessage(response.msg);
    }

    @Override
    public void onPasswordReset(SuccessMessageResponse response) {
        if (response.success) {
            // finish() removes this screen, so going back from login does not reopen the reset
            // flow.
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra("resetSuccessful", true);
            startActivity(loginIntent);
            finish();
        } else onMessage(response.msg);
    }
}
