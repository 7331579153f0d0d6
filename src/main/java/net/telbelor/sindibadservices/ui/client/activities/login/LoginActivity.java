/*
 * Runs the sign-in screen, which offers an email/password form plus Facebook and Google sign-in.
 * Each path builds a request and hands it to the presenter, and the presenter reports back through
 * the LoginView callbacks. onCreate must call initFields, bindViews, setupListeners and
 * setupGoogleSignIn in that order, because later steps use the context, prefs, presenter and views
 * set by earlier ones. Each of the three request types carries the Firebase instance token fetched
 * at start-up. A successful response is copied into PrefStore, after which MainActivity starts and
 * this screen finishes. Focusing either text field switches the layout from a compact start view
 * to a focused form view.
 */
package net.telbelor.sindibadservices.ui.client.activities.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.Collections;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.model.LoginRequest;
import net.telbelor.sindibadservices.model.SocialLoginRequest;
import net.telbelor.sindibadservices.model.LoginResponse;
import net.telbelor.sindibadservices.model.User;
import net.telbelor.sindibadservices.ui.client.activities.PrivacyPolicyActivity;
import net.telbelor.sindibadservices.ui.client.activities.SignUpActivity;
import net.telbelor.sindibadservices.ui.client.activities.TermsAndConditionsActivity;
import net.telbelor.sindibadservices.ui.client.activities.forgotpassword.ForgotPasswordActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.splash.SplashActivity;
import net.telbelor.sindibadservices.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends LocaleBaseActivity implements LoginView {

    private static String TAG = "Alex-Sample";
    @BindView(R.id.textViewSkip)
    TextView textViewSkip;
    @BindView(R.id.loginButton)
    LoginButton loginButton;
    @BindView(R.id.linearLayoutFacebook)
    LinearLayout linearLayoutFacebook;
    @BindView(R.id.linearLayoutGoogle)
    LinearLayout linearLayoutGoogle;
    @BindView(R.id.linearLayoutFirst)
    LinearLayout linearLayoutFirst;
    @BindView(R.id.textViewBack)
    TextView textViewBack;
    @BindView(R.id.textViewFocusGetStarted)
    TextView textViewFocusGetStarted;
    @BindView(R.id.linearLayoutFocus)
    LinearLayout linearLayoutFocus;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.imageViewShowPassword)
    ImageView imageViewShowPassword;
    @BindView(R.id.buttonLogin)
    Button buttonLogin;
    @BindView(R.id.textViewGetStarted)
    TextView textViewGetStarted;
    @BindView(R.id.linearLayoutGetStarted)
    LinearLayout linearLayoutGetStarted;
    @BindView(R.id.textViewForgot)
    TextView textViewForgot;
    @BindView(R.id.relativeLayoutOr)
    RelativeLayout relativeLayoutOr;
    @BindView(R.id.textViewTermsAndConditions)
    TextView textViewTermsAndConditions;
    @BindView(R.id.textViewPrivacyPolicy)
    TextView textViewPrivacyPolicy;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.linearLayoutSecond)
    LinearLayout linearLayoutSecond;
    @BindView(R.id.linearLayoutPasswordResetSuccess)
    LinearLayout linearLayoutPasswordResetSuccess;
    /**
     * Set by the first back press and cleared by resetExitPressed 3000 ms later. A second press
     * inside that window exits the process.
     */
    private boolean exitPressed = false;
    /**
     * True after showFocusedState and false after resetToLoginForm. The focus listeners check it
     * so the focused layout is applied once per switch, not again when focus moves from email to
     * password.
     */
    private boolean isFocusedMode = false;
    private boolean passwordVisible = false;
    private Context context;
    private LoginPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Read from the "resetSuccessful" intent extra. It is cleared the first time showFocusedState
     * runs, so the reset banner survives only one switch into the focused layout.
     */
    private boolean passwordResetSuccessful;
    private PrefStore prefs;
    /**
     * Starts empty and is filled asynchronously by onGcmTokenReceived. A login sent before
     * Firebase answers carries the empty string.
     */
    private String gcmToken = "";

    private GoogleSignInClient googleSignInClient;

    private CallbackManager callbackManager;
    private AccessToken accessToken;

    /**
     * Must run before bindViews, which reads context and passwordResetSuccessful. The presenter is
     * given this activity as its view.
     */
    private void initFields() {
        context = this;
        passwordResetSuccessful = getIntent().getBooleanExtra("resetSuccessful", false);
        presenter = new LoginPresenterImpl(this, RetrofitProvider.getApiService());
        prefs = new PrefStore(context);
    }

    private void bindViews() {
        ButterKnife.bind(this);
        // Shown by onConfirm and dismissed by onCancel when the presenter starts and ends a
        // request.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        // After a password reset, the banner replaces the start, focus, get-started and "or"
        // blocks until a field gains focus.
        if (passwordResetSuccessful) {
            linearLayoutPasswordResetSuccess.setVisibility(View.VISIBLE);
            linearLayoutFirst.setVisibility(View.GONE);
            linearLayoutFocus.setVisibility(View.GONE);
            linearLayoutGetStarted.setVisibility(View.GONE);
            relativeLayoutOr.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // Only success is handled. If the token fetch fails, gcmToken stays empty for every later
        // request.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this::onGcmTokenReceived);

        editTextEmail.setOnFocusChangeListener(this::onEmailFocusChanged);
        editTextPassword.setOnFocusChangeListener(this::onPasswordFocusChanged);

        // The email and public_profile permissions cover the email, first_name and last_name
        // fields that handleFacebookProfile reads from the profile.
        loginButton.setPermissions(Arrays.asList("email", "public_profile"));
        // Must exist before onActivityResult forwards results to it, because Facebook delivers its
        // login result through that forward.
        callbackManager = CallbackManager.Factory.create();
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                requestFacebookProfile(accessToken);
            }

            @Override
            public void onCancel() {
                onMessageRes(R.string.canceled);
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });
    }

    private void requestFacebookProfile(AccessToken token) {
        // The Graph "me" request runs in the background, and its callback passes the same token on
        // to handleFacebookProfile.
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> handleFacebookProfile(token, object, response));
        Bundle bundle = new Bundle();
        // gender and picture are requested, but handleFacebookProfile reads only id, email,
        // first_name and last_name.
        bundle.putString("fields", "id,email,first_name,last_name,gender,picture.width(256)");
        request.setParameters(bundle);
        request.executeAsync();
    }

    private void handleFacebookProfile(AccessToken token, JSONObject object, GraphResponse response) {
        // getString throws JSONException when a key is absent. For example, a profile with no
        // email field sends no request, and only a stack trace is printed.
        try {
            SocialLoginRequest loginRequest = new SocialLoginRequest(
                    token.getToken(),
                    object.getString("id"),
                    object.getString("email"),
                    object.getString("first_name"),
                    object.getString("last_name"),
                    gcmToken
            );
            // Facebook sign-in goes through loginWithFacebook, Google sign-in through
            // loginWithGoogle and the email form through loginWithPassword.
            presenter.loginWithFacebook(loginRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onGcmTokenReceived(InstanceIdResult instanceIdResult) {
        gcmToken = instanceIdResult.getToken();
        // The token is also persisted under "gcm_token", so it outlives this screen.
        prefs.putString("gcm_token", gcmToken);
    }

    private void onEmailFocusChanged(View view, boolean hasFocus) {
        // Uses view.isFocused rather than hasFocus. Together with the isFocusedMode guard, this
        // switches the layout only when focus is gained while the compact layout is showing.
        if (view.isFocused() && !isFocusedMode) {
            Log.e(TAG, "focus gained email");
            showFocusedState();
        }
    }

    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        if (view.isFocused() && !isFocusedMode) {
            Log.e(TAG, "focus gained password");
            showFocusedState();
        }
    }

    private void resetExitPressed() {
        exitPressed = false;
    }

    /**
     * Copies both tokens and each User field into prefs under fixed keys: strings for text and
     * dates, ints for ids, counters and the agent and provider flags. It then sets loginstatus to
     * true, opens MainActivity, adds the profile shortcut where supported, and finishes this
     * screen so Back does not return to it.
     */
    private void handleLoginResponse(LoginResponse response) {
        User user = response.user;
        prefs.putString("access_token", response.access_token);
        prefs.putString("refresh_token", response.refresh_token);
        prefs.putString("first_name", user.firstName);
        prefs.putString("last_name", user.lastName);
        prefs.putString("email", user.email);
        prefs.putString("tel", user.tel);
        prefs.putString("birth_date", user.birthDate);
        prefs.putString("country", user.country);
        prefs.putString("code", user.code);
        prefs.putString("avatar", user.avatar);
        prefs.putString("inscription_date", user.inscriptionDate);
        prefs.putString("activation_date", user.activationDate);
        prefs.putString("expiration_date", user.expirationDate);
        prefs.putInt("id", user.id);
        prefs.putInt("id_card", user.idCard);
        prefs.putInt("gender", user.gender);
        prefs.putInt("agent", user.isAgent);
        prefs.putInt("sub_agent", user.isSubAgent);
        prefs.putInt("provider", user.isProvider);
        prefs.putInt("coupon_number", user.couponNumber);
        prefs.putInt("coupon_number_big_prize", user.couponNumberBigPrize);
        prefs.putInt("country_code", user.countryCode);
        // A null social object stores false for both social flags instead of reading through it.
        prefs.putBoolean("auth_facebook", user.social != null && user.social.authFacebook);
        prefs.putBoolean("auth_google", user.social != null && user.social.authGoogle);
        prefs.putBoolean("loginstatus", true);
        startActivity(new Intent(this, MainActivity.class));
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip the shortcut.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            addShortcut();
        }
        finish();
    }

    private void setupGoogleSignIn() {
        // The ID token is requested with the server client id so account.getIdToken is filled for
        // the backend. requestEmail makes getEmail available in handleGoogleSignInResult.
        String serverClientId = getString(R.string.server_client_id);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(serverClientId);
        builder.requestEmail();
        googleSignInClient = GoogleSignIn.getClient(this, builder.build());
    }

    /**
     * Reverses showFocusedState. It restores the compact blocks and the outlined white button,
     * hides the forgot link and clears focus from both fields. It never shows the reset banner
     * again.
     */
    private void resetToLoginForm() {
        linearLayoutFirst.setVisibility(View.VISIBLE);
        linearLayoutFocus.setVisibility(View.GONE);
        linearLayoutGetStarted.setVisibility(View.VISIBLE);
        relativeLayoutOr.setVisibility(View.VISIBLE);
        textViewForgot.setVisibility(View.GONE);
        buttonLogin.setBackground(getResources().getDrawable(R.drawable.background_transparent_stroke_white_radius_4dp));
        buttonLogin.setTextColor(getResources().getColor(R.color.white));
        editTextEmail.clearFocus();
        editTextPassword.clearFocus();
        isFocusedMode = false;
    }

    private void addShortcut() {
        try {
            // Publishes one dynamic shortcut with the id "shortcut1" that opens SplashActivity
            // with type=profile. setDynamicShortcuts replaces any existing dynamic set, so
            // repeated logins keep a single entry. Exceptions are printed and swallowed, so
            // handleLoginResponse still reaches finish.
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("type", "profile");
            intent.setAction(Intent.ACTION_VIEW);
            ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "shortcut1")
                    .setIntent(intent)
                    .setShortLabel("profile")
                    .setLongLabel(getString(R.string.profile))
                    .setDisabledMessage("Login to open this")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_profile_black))
                    .build();
            if (shortcutManager != null)
                shortcutManager.setDynamicShortcuts(Collections.singletonList(shortcut));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException, whose status code is logged. A
            // null account returns without sending anything.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account == null) {
                return;
            }
            SocialLoginRequest loginRequest = new SocialLoginRequest(
                    account.getIdToken(),
                    account.getId(),
                    account.getEmail(),
                    account.getGivenName(),
                    account.getFamilyName(),
                    gcmToken
            );
            presenter.loginWithGoogle(loginRequest);
        } catch (ApiException e) {
            Log.e(TAG, "google login failed " + e.getStatusCode());
            e.printStackTrace();
        }
    }

    /**
     * Hides the compact blocks. If the reset flag is still set, it shows the reset banner instead
     * of the focus block and clears the flag, so the next switch shows the focus block. The login
     * button turns white with gold text, and the forgot link appears.
     */
    private void showFocusedState() {
        linearLayoutPasswordResetSuccess.setVisibility(View.GONE);
        linearLayoutFirst.setVisibility(View.GONE);
        if (passwordResetSuccessful) {
            linearLayoutPasswordResetSuccess.setVisibility(View.VISIBLE);
            passwordResetSuccessful = false;
        } else {
            linearLayoutFocus.setVisibility(View.VISIBLE);
        }
        linearLayoutGetStarted.setVisibility(View.GONE);
        relativeLayoutOr.setVisibility(View.GONE);
        textViewForgot.setVisibility(View.VISIBLE);
        buttonLogin.setBackground(getResources().getDrawable(R.drawable.background_white_radius_4dp));
        buttonLogin.setTextColor(getResources().getColor(R.color.gold));
        isFocusedMode = true;
    }

    @Override
    public void onConfirm() {
        progressDialog.show();
    }

    @Override
    public void onCancel() {
        // Restores the button label that onButtonLoginClicked replaced with the please-wait text.
        progressDialog.dismiss();
        buttonLogin.setText(R.string.login);
    }

    @Override
    public void onMessageRes(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Every result goes to the Facebook manager first. The try keeps a failure there from
            // skipping the Google check and the super call.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1993 is the request code that onLinearLayoutGoogleClicked passes when it starts the
        // Google sign-in intent.
        if (requestCode == 1993) {
            handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Two back presses within 3 seconds end the process. The first press only shows a toast
        // and arms exitPressed.
        if (exitPressed) {
            System.gc();
            System.exit(0);
        } else {
            Toast.makeText(getApplicationContext(), R.string.exit_confirmation, Toast.LENGTH_LONG).show();
            exitPressed = true;
            // The Handler posts to the main looper and clears the flag after 3000 ms, so a later
            // single press warns again.
            new Handler().postDelayed(this::resetExitPressed, 3000);
        }
    }

    @OnClick
    public void onButtonLoginClicked() {
        buttonLogin.setText(R.string.please_wait);
        // The login is trimmed but the password is not, so spaces in a password are sent as typed.
        String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        // Numeric logins are sent without their leading zero
        if (AppUtils.isNumeric(email) && email.startsWith("0")) {
            // For example, "0612345678" becomes "612345678". Only one zero is removed, so "00123"
            // becomes "0123", and input containing letters is left unchanged.
            email = email.substring(1);
        }
        AppUtils.hideKeyboard(this);
        LoginRequest request = new LoginRequest(email, password, gcmToken);
        // All three values, gcmToken included, are read at click time, so an empty token is sent
        // if Firebase has not answered yet.
        presenter.loginWithPassword(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initFields();
        bindViews();
        setupListeners();
        setupGoogleSignIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter was created with this activity as its view in initFields and is released
        // once the activity is destroyed.
        presenter.release();
    }

    @OnClick
    public void onImageViewShowPasswordClicked() {
        // Toggles between masked and visible password input. Each branch moves the cursor back to
        // the end of the text after the input type changes.
        if (passwordVisible) {
            passwordVisible = false;
            editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editTextPassword.setSelection(editTextPassword.getText().length());
        } else {
            passwordVisible = true;
            editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editTextPassword.setSelection(editTextPassword.getText().length());
        }
    }

    @OnClick
    public void onLinearLayoutFacebookClicked() {
        // Forwards the click to the Facebook LoginButton, which starts the Facebook flow using the
        // callback registered in setupListeners.
        loginButton.performClick();
    }

    @OnClick
    public void onLinearLayoutGoogleClicked() {
        startActivityForResult(googleSignInClient.getSignInIntent(), 1993);
    }

    @OnClick
    public void onLoginButtonClicked() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A previous Google sign-in is only logged here. It does not skip the login screen.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            Log.e(TAG, "user logged in before");
        }
    }

    @OnClick
    public void onTextViewBackClicked() {
        resetToLoginForm();
        // Hides the keyboard through the window token of textViewBack, because the fields have
        // just lost focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(textViewBack.getWindowToken(), 0);
    }

    @OnClick
    public void onTextViewFocusGetStartedClicked() {
        startActivity(new Intent(context, SignUpActivity.class));
    }

    @OnClick
    public void onTextViewForgotClicked() {
        startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    @OnClick
    public void onTextViewGetStartedClicked() {
        startActivity(new Intent(context, SignUpActivity.class));
    }

    @OnClick
    public void onTextViewPrivacyPolicyClicked() {
        startActivity(new Intent(context, PrivacyPolicyActivity.class));
    }

    @OnClick
    public void onTextViewSkipClicked() {
        // Opens MainActivity without storing any login data, so loginstatus is not set on this
        // path.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @OnClick
    public void onTextViewTermsAndConditionsClicked() {
        startActivity(new Intent(context, TermsAndConditionsActivity.class));
    }

    @Override
    public void onPasswordLoginSuccess(LoginResponse response) {
        // The server's success flag decides the outcome: false shows the server's msg as a toast
        // and keeps the user here.
        if (response.success) {
            handleLoginResponse(response);
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // Treats responses reported through onLoginSuccess the same way as onPasswordLoginSuccess.
        if (response.success)
            handleLoginResponse(response);
        else
            onMessage(response.msg);
    }
}
