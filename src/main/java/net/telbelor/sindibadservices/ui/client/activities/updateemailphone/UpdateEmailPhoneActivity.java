/*
 * Adds or changes the account's email or phone number after the user proves ownership with a code.
 * The "type" extra selects the channel. With 0 (email), the server sends and checks the code
 * through the presenter. With 1 (phone), Firebase PhoneAuthProvider sends an SMS, and the code is
 * checked by signing in with the resulting credential. One confirm button is driven by step: at 1
 * it requests a code; once a code is sent, the email or phone callback moves step to 2, and the
 * same button then submits the entered code. A successful update writes the new value to PrefStore
 * and returns to MainActivity. initComponents must run before setupViews, which needs context for
 * the progress dialog.
 */
package net.telbelor.sindibadservices.ui.client.activities.updateemailphone;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.utils.AppUtils;

public class UpdateEmailPhoneActivity extends LocaleBaseActivity implements UpdateEmailPhoneView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.pinView)
    PinView pinView;
    @BindView(R.id.resendCode)
    LinearLayout resendCode;
    @BindView(R.id.linearLayoutStep2)
    LinearLayout linearLayoutStep2;
    @BindView(R.id.textViewConfirm)
    TextView textViewConfirm;
    @BindView(R.id.linearLayoutEmail)
    LinearLayout linearLayoutEmail;
    @BindView(R.id.linearLayoutPhone)
    LinearLayout linearLayoutPhone;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    /**
     * Read once in initComponents from PrefStore and sent with every presenter call.
     */
    private String accessToken;
    private UpdateEmailPhonePresenter presenter;
    /**
     * 0 for email and 1 for phone; it stays 0 when the activity starts without extras. Any value
     * other than 0 shows the phone layout, yet the click handlers act only on 0 and 1.
     */
    private int type;
    private Context context;
    private FirebaseAuth auth;
    /**
     * 1 before a code has been sent and 2 afterwards. The shown code never sets it back to 1, so
     * every later confirm tap submits a code.
     */
    private int step = 1;
    private ProgressDialog progressDialog;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    /**
     * Set in onCodeSent. verifyCode needs it to pair the typed code with the SMS that was sent.
     */
    private String verificationId;
    /** From the last onCodeSent; a resend within the timeout sends a new SMS only with it. */
    private PhoneAuthProvider.ForceResendingToken resendToken;

    /**
     * Handles completion of the Firebase sign-in. Success alone does not change the account here:
     * it triggers requestPhoneUpdate with the picker's country code and the untrimmed phone text,
     * and the server's answer arrives in onPhoneUpdated. A wrong code puts an error on the pin
     * view; any other failure is only logged.
     */
    private void onSignInResult(Task task) {
        if (task.isSuccessful()) {
            Log.d("AuthDebug", "signInWithCredential:success");
            presenter.requestPhoneUpdate(accessToken, countryCodePicker.getSelectedCountryCode(), editTextPhone.getText().toString());
        } else {
            Log.e("AuthDebug", "signInWithCredential:failure", task.getException());
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                pinView.setError(getString(R.string.invalid_code));
            }
        }
    }

    private void sendVerificationCode(String number) {
        onConfirm();
        // Times out after 60 seconds. resendToken is null on the first call and is set by
        // onCodeSent, so a later call forces a new SMS for the same number. Whichever callback
        // fires closes the progress dialog opened above.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number, 60, TimeUnit.SECONDS, this, callbacks, resendToken);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, this::onSignInResult);
    }

    private void verifyCode(String verificationId, String code) {
        // Used when the code is typed at step 2. A credential that Firebase verifies by itself
        // skips this and goes straight to signInWithCredential.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    private void requestEmailCode() {
        // The address is trimmed before both validation and sending, so surrounding spaces are not
        // treated as an error.
        if (AppUtils.isValidEmail(editTextEmail.getText().toString().trim()))
            presenter.requestVerificationCode(accessToken, editTextEmail.getText().toString().trim());
        else
            editTextEmail.setError(getString(R.string.invalid_email));
    }

    private void initComponents() {
        context = this;
        accessToken = App.getPrefStore().getString("access_token");
        presenter = new UpdateEmailPhonePresenterImpl(this, RetrofitProvider.getApiService());
        auth = FirebaseAuth.getInstance();
        // Every callback ends with onCancel, which closes the dialog that sendVerificationCode
        // opened.
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Log.d("AuthDebug", "onVerificationCompleted:" + credential);

                // Firebase delivered a credential without the user typing the code, for example by
                // instant verification, so sign-in starts at once without the step 2 code entry.
                signInWithCredential(credential);
                onMessageRes(R.string.verification_completed);
                onCancel();
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w("AuthDebug", "onVerificationFailed", e);
                // An invalid-credential error is shown on the entered number; quota errors and all
                // other failures only show a toast.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    editTextPhone.setError(getString(R.string.invalid_phone_number));
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    onMessage(getString(R.string.quota_exceeded));
                } else {
                    onMessage(getString(R.string.verification_failed));
                }
                onCancel();
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                linearLayoutStep2.setVisibility(View.VISIBLE);
                pinView.setText("");
                pinView.setFocusable(true);
                pinView.requestFocus();
                onMessageRes(R.string.sent_code);
                // From now on onTextViewConfirmClicked sends the typed code to verifyCode.
                step = 2;
                textViewConfirm.setText(getString(R.string.confirm));
                // Qualified with the outer class because the parameter of the same name shadows
                // the field.
                UpdateEmailPhoneActivity.this.verificationId = verificationId;
                resendToken = token;
                onCancel();
            }
        };
    }

    private void setupViews() {
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "type" defaults to 0, the email flow.
            type = extras.getInt("type", 0);
            if (type == 0) {
                linearLayoutEmail.setVisibility(View.VISIBLE);
            } else {
                linearLayoutPhone.setVisibility(View.VISIBLE);
            }
            boolean add = extras.getBoolean("add", false);
            // The title joins two resources with a space; for example, add=false and type=0 gives
            // R.string.update + " " + R.string.email.
            final String titleAddOrUpdate = getString(add ? R.string.add : R.string.update);
            final String emailOrPhone = getString(type == 0 ? R.string.email : R.string.phone);
            final String titleToolbar = titleAddOrUpdate + " " + emailOrPhone;
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(titleToolbar);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        // The stored country code preselects the picker; the literal string "Null" falls back to
        // DZ.
        countryCodePicker.setCountryForNameCode((App.getPrefStore().getString("country")
                .equals("Null")) ? "DZ" : App.getPrefStore().getString("country"));
        // Linking the phone field lets getFullNumberWithPlus return "+", the selected calling code
        // and this field's digits as one number.
        countryCodePicker.registerCarrierNumberEditText(editTextPhone);
        // In right-to-left layouts the number is aligned to the view's end.
        if (getResources().getBoolean(R.bool.is_right_to_left))
            editTextPhone.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        // Built with context, which initComponents must already have set.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    @Override
    public void onEmailUpdated(SuccessMessageResponse response) {
        if (response.success) {
            // Stores the trimmed address. editTextEmail was disabled at step 2, so it still
            // matches the address the code was sent to.
            new PrefStore(context)
                    .putString("email", editTextEmail.getText().toString().trim());
            // MainActivity is started before finish so the user lands there. The toast uses the
            // application context, so it outlives this activity.
            startActivity(new Intent(this, MainActivity.class));
            onMessage(response.msg);
            finish();
        } else
            onMessage(response.msg);
    }

    /**
     * Called by both the presenter and the Firebase flow to show the modal wait dialog; onCancel
     * closes it.
     */
    @Override
    public void onConfirm() {
        progressDialog.show();
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
    }

    @Override
    public void onPhoneUpdated(SuccessMessageResponse response) {
        if (response.success) {
            // Saves the trimmed number and the picker's numeric calling code, the pair that was
            // verified by SMS.
            new PrefStore(context)
                    .putString("tel", editTextPhone.getText().toString().trim())
                    .putInt("country_code", countryCodePicker.getSelectedCountryCodeAsInt());
            startActivity(new Intent(this, MainActivity.class));
            onMessage(response.msg);
            finish();
        } else
            onMessage(response.msg);
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVerificationCodeReceived(SuccessMessageResponse response) {
        // The server accepted the email request, so this locks the address, shows the code entry
        // and switches the button to confirm. On failure the server's message is shown and step
        // stays 1.
        if (response.success) {
            linearLayoutStep2.setVisibility(View.VISIBLE);
            editTextEmail.setEnabled(false);
            textViewConfirm.setText(getString(R.string.confirm));
            pinView.setText("");
            pinView.setFocusable(true);
            pinView.requestFocus();
            step = 2;
        } else
            onMessage(response.msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_email_phone);
        initComponents();
        setupViews();
    }

    @OnClick(R.id.resendCode)
    public void onResendCodeClicked() {
        // Resends through the same path as the first request. For phone, the stored resendToken
        // forces a new SMS.
        if (type == 0)
            requestEmailCode();
        if (type == 1)
            sendVerificationCode(countryCodePicker.getFullNumberWithPlus());
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so presenter callbacks stop reaching this activity.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    // step 1 requests a code, step 2 checks the entered code
    @OnClick(R.id.textViewConfirm)
    public void onTextViewConfirmClicked() {
        // step changes only in the code-sent callbacks, which is how one button serves both
        // phases.
        if (step == 1) {
            if (type == 0)
                requestEmailCode();
            if (type == 1) {
                sendVerificationCode(countryCodePicker.getFullNumberWithPlus());
            }
        }
        if (step == 2) {
            if (type == 0) {
                // An empty pin shows an error and returns without calling the server.
                String code = Objects.requireNonNull(pinView.getText()).toString();
                if (pinView.getText().toString().isEmpty()) {
                    pinView.setError(getString(R.string.fill_the_field));
                    return;
                }

                presenter.requestEmailUpdate(accessToken, editTextEmail.getText().toString().trim(), code);
            }
            if (type == 1) {
                // verificationId comes from onCodeSent, the callback that moved step to 2 in the
                // phone flow.
                String code = Objects.requireNonNull(pinView.getText()).toString();
                if (!code.isEmpty())
                    verifyCode(verificationId, code);
                else
                    pinView.setError(getString(R.string.fill_the_field));
            }
        }
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, not message text.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }
}
