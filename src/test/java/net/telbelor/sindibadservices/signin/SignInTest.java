/*
 * Covers sign-up by email and by phone, login with password, Google and Facebook, password reset
 * and the skip and legal links, driving real activities against the test backend. started() waits
 * for the next activity the app starts, checks its class and consumes it, so calls have to follow
 * the order in which screens are opened. Verification codes are read back from the backend's mails
 * or from FirebaseAuth.lastSmsCode. submitForm finishes either sign-up path, and login() fills the
 * login screen. Checks then read preferences, stored users and bookings, toasts and visible views.
 */
package net.telbelor.sindibadservices.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.ui.PasswordStrength;
import net.telbelor.sindibadservices.ui.client.activities.PrivacyPolicyActivity;
import net.telbelor.sindibadservices.ui.client.activities.SignUpActivity;
import net.telbelor.sindibadservices.ui.client.activities.TermsAndConditionsActivity;
import net.telbelor.sindibadservices.ui.client.activities.editprofile.EditProfileActivity;
import net.telbelor.sindibadservices.ui.client.activities.forgotpassword.ForgotPasswordActivity;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.signupform.SignUpFormActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

public class SignInTest extends AppTest {


    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent started(Class<?> screen) {
        // Peeks first so the intent is not consumed while waiting, then takes it; each call uses
        // up one started screen.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private SignUpFormActivity signUpForm(int method) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // 1 picks the email sign-up, any other value the phone one.
        click(signUp, method == 1 ? R.id.buttonSignUpEmail : R.id.buttonSignUpPhone);
        return Robolectric.buildActivity(SignUpFormActivity.class, started(SignUpFormActivity.class)).setup().get();
    }

    /** Fills and sends the last step of the sign-up form, then waits for the login screen. */
    private void submitForm(SignUpFormActivity form) {
        // The details step shows only after the code has been accepted, so the fields are typed
        // only once it is visible.
        idleUntil(() -> shown(form, R.id.scrollViewInfos));
        type(form, R.id.editTextFirstName, "Sami");
        type(form, R.id.editTextLastName, "Larbi");
        // The birth date is typed without zero padding.
        type(form, R.id.editTextBirthDate, "2001-4-9");
        type(form, R.id.editTextPassword, "pass99");
        type(form, R.id.editTextConfirmPassword, "pass99");
        ((CheckBox) form.findViewById(R.id.checkBoxTOS)).setChecked(true);
        click(form, R.id.fab);
        // A dialog confirms the account; the login screen is started about three seconds later,
        // hence the idle.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(LoginActivity.class);
    }

    private LoginActivity login(Intent intent, String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.editTextEmail, user);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonLogin);
        return login;
    }

    @Test
    public void signUpByEmailRefusesAWrongCodeThenCreatesTheAccount() {
        SignUpFormActivity form = signUpForm(1);
        type(form, R.id.editTextEmail, "sami@sindibad.test");
        click(form, R.id.fab);
        idleUntil(() -> shown(form, R.id.relativeLayoutCode));
        // The code is read from the mail the backend stored for this address.
        String code = backend.store.findBy("mails", "to", "sami@sindibad.test").get("code").getAsString();

        // Uses whichever of two codes differs from the real one, so the first try is always wrong.
        type(form, R.id.pinView, code.equals("111111") ? "222222" : "111111");
        click(form, R.id.fab);
        awaitToast("Wrong code");
        type(form, R.id.pinView, code);
        click(form, R.id.fab);
        idleUntil(() -> shown(form, R.id.scrollViewInfos));
        type(form, R.id.editTextPassword, "123456789012"); // long, but no lowercase letter
        assertEquals(PasswordStrength.MEDIUM.getLabel(form), ((TextView) form.findViewById(R.id.textViewPasswordStrength)).getText().toString());
        // submitForm types pass99 over the test password, so pass99 is the one used to log in.
        submitForm(form);

        JsonObject user = backend.store.findBy("users", "email", "sami@sindibad.test");
        assertEquals("Sami", user.get("first_name").getAsString());
        assertEquals("Larbi", user.get("last_name").getAsString());
        login(null, "sami@sindibad.test", "pass99");
        started(MainActivity.class);
        CountryCodePicker picker = Robolectric.buildActivity(EditProfileActivity.class).setup().get().findViewById(R.id.countryCodePicker);
        // After login the profile screen's country picker defaults to DZ +213.
        assertEquals("DZ +213", picker.getSelectedCountryNameCode() + " " + picker.getSelectedCountryCodeWithPlus());
    }

    @Test
    public void signUpByPhoneWithTheSmsCodeThenLogInWithoutTheLeadingZero() {
        SignUpFormActivity form = signUpForm(2);
        type(form, R.id.editTextPhone, "066123456789012"); // the server takes it, Firebase finds it too long
        click(form, R.id.fab);
        idleUntil(() -> shown(form, R.id.textViewError));
        // Spaces and dashes are removed and the leading zero replaced by +213: "0661 23-45-67"
        // becomes "+213661234567", the key lastSmsCode looks up.
        type(form, R.id.editTextPhone, "0661 23-45-67");
        click(form, R.id.fab);
        idleUntil(() -> shown(form, R.id.relativeLayoutCode));
        type(form, R.id.pinView, FirebaseAuth.lastSmsCode("+213661234567"));
        click(form, R.id.fab);
        submitForm(form);

        // The stored number keeps its leading zero but loses the separators, and that is the form
        // login accepts.
        assertNotNull(backend.store.findBy("users", "tel", "0661234567"));
        login(null, "0661234567", "pass99");
        started(MainActivity.class);
        assertEquals("Sami", new PrefStore(app).getString("first_name"));
    }

    @Test
    public void loginShowsTheServersRefusalsThenStoresTheProfile() {
        // Empty fields are refused before anything is sent.
        LoginActivity login = login(null, "", "");
        awaitToast("Enter your e-mail or phone number and your password");
        login.findViewById(R.id.editTextEmail).requestFocus();
        // Focusing the email field opens a panel whose get-started link leads to sign-up.
        assertTrue(shown(login, R.id.linearLayoutFocus));
        click(login, R.id.textViewFocusGetStarted);
        started(SignUpActivity.class);
        click(login, R.id.textViewBack);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap per main-loop turn
        assertFalse(shown(login, R.id.linearLayoutFocus));
        type(login, R.id.editTextEmail, "client@sindibad.test");
        type(login, R.id.editTextPassword, "nope");
        click(login, R.id.buttonLogin);
        awaitToast("Wrong password");
        type(login, R.id.editTextPassword, "client123");
        click(login, R.id.buttonLogin);
        // The third try logs in and starts home; the stored profile is then checked.
        started(MainActivity.class);

        PrefStore prefs = new PrefStore(app);
        assertEquals("token-client-1", prefs.getString("access_token"));
        assertEquals("Benali", prefs.getString("last_name"));
        assertEquals(Integer.valueOf(2), prefs.getInt("id_card"));
        assertTrue(prefs.getBoolean("loginstatus"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleResultLogsInANewAccountAndMarksItGoogle() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.linearLayoutGoogle);
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // The claims name the app's server client id as audience and expire an hour after now, in
        // seconds.
        String claims = "{\"aud\":\"" + login.getString(R.string.server_client_id)
                + "\",\"sub\":\"g-42\",\"email\":\"lina@gmail.test\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // Three dot-separated parts; the middle one carries the claims, base64url-encoded without
        // padding or line breaks.
        String idToken = "h." + Base64.encodeToString(claims.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
        // zaa builds the account from the JSON given, with the token above and a far expiry.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-42\",\"tokenId\":\"" + idToken
                + "\",\"email\":\"lina@gmail.test\",\"givenName\":\"Lina\",\"familyName\":\"Amrani\",\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
        // The result reaches the screen the same way as a completed sign-in, under its account and
        // status extras.
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result);
        started(MainActivity.class);

        assertEquals("Lina", new PrefStore(app).getString("first_name"));
        assertTrue(new PrefStore(app).getBoolean("auth_google"));
        // The backend now holds a user with this Google id.
        assertNotNull(backend.store.findBy("users", "google_id", "g-42"));
    }

    @Test
    public void facebookProfileLogsInTheKnownAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccessToken token = new AccessToken("fb-token", "000000000000000", "fb-7", null, null, null, null, null, null, null);
        JSONObject me = new JSONObject().put("id", "fb-7").put("email", "client@sindibad.test").put("first_name", "Amina").put("last_name", "Benali");
        // The Graph /me answer Facebook would give, handed to the screen's own handler.
        Method handler = LoginActivity.class.getDeclaredMethod("handleFacebookProfile", AccessToken.class, JSONObject.class, com.facebook.GraphResponse.class);
        handler.setAccessible(true);
        handler.invoke(login, token, me, null);
        started(MainActivity.class);

        // The email in the profile matches an existing user, so that user's id 1 is stored.
        assertEquals(Integer.valueOf(1), new PrefStore(app).getInt("id"));
        assertTrue(new PrefStore(app).getBoolean("auth_facebook"));
    }

    @Test
    public void forgottenPasswordByEmailThenLoginWithTheNewOne() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(first, R.id.textViewForgot);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, started(ForgotPasswordActivity.class)).setup().get();
        type(forgot, R.id.editTextEmail, "client@sindibad.test");
        click(forgot, R.id.textViewReset);
        idleUntil(() -> shown(forgot, R.id.linearLayoutStep2));
        // Asks for a second code, so two mails are waited for and the newer one, at index 1, is
        // typed.
        forgot.resendCode(null);
        idleUntil(() -> backend.store.where("mails", m -> true).size() == 2);
        type(forgot, R.id.pinView, backend.store.all("mails").get(1).get("code").getAsString());
        click(forgot, R.id.textViewReset);
        idleUntil(() -> shown(forgot, R.id.linearLayoutStep3));
        type(forgot, R.id.editTextPassword, "fresh42");
        type(forgot, R.id.editTextConfirmPassword, "fresh42");
        click(forgot, R.id.textViewReset);

        // Logs in from the intent the reset screen started, which shows the reset-success panel.
        LoginActivity login = login(started(LoginActivity.class), "client@sindibad.test", "fresh42");
        assertTrue(shown(login, R.id.linearLayoutPasswordResetSuccess));
        started(MainActivity.class);
    }

    @Test
    public void forgottenPasswordStopsTheSpinnerOnAWrongSmsCode() {
        // A copy of user 1 with a 13-digit number, so the server finds the user but the phone
        // check fails first.
        JsonObject tooLong = backend.store.find("users", 1).deepCopy(); // a number the server has, Firebase refuses
        tooLong.remove("id");
        tooLong.addProperty("tel", "5551234567890");
        backend.store.insert("users", tooLong);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.editTextPhone, "5551234567890");
        click(forgot, R.id.textViewReset);
        idleUntil(() -> shown(forgot, R.id.textViewError));
        // "555 12 34 56" becomes "+213555123456", the key for the sent SMS code.
        type(forgot, R.id.editTextPhone, "555 12 34 56");
        click(forgot, R.id.textViewReset);
        idleUntil(() -> shown(forgot, R.id.linearLayoutStep2));
        // Types a code that is sure to differ from the real one.
        type(forgot, R.id.pinView, FirebaseAuth.lastSmsCode("+213555123456").equals("000000") ? "111111" : "000000");
        click(forgot, R.id.textViewReset);
        idleUntil(() -> shown(forgot, R.id.textViewError));

        assertEquals(forgot.getString(R.string.invalid_code), ((TextView) forgot.findViewById(R.id.textViewError)).getText().toString());
        // After the wrong code the progress bar is hidden again.
        assertEquals(View.INVISIBLE, forgot.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void skipOpensHomeAndTheLegalPagesLoadTheirLocalFiles() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The language is set after login opened, so the terms page chosen later follows it.
        app.getSharedPreferences("language_settings", Context.MODE_PRIVATE).edit().putString("language", "fr").commit();
        click(login, R.id.textViewTermsAndConditions);
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, started(TermsAndConditionsActivity.class)).setup().get();
        idleUntil(() -> true);
        click(login, R.id.textViewPrivacyPolicy);
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started(PrivacyPolicyActivity.class)).setup().get();
        idleUntil(() -> true);
        click(login, R.id.textViewSkip);
        started(MainActivity.class);

        // Terms load the French file, while privacy loads a single file whatever the language.
        assertEquals("file:///android_asset/tos/tos-fr.html", shadowOf((android.webkit.WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("file:///android_asset/privacy/privacy_policy.html", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        // open throws if an asset is missing, so these lines fail the test unless both pages
        // exist.
        app.getAssets().open("tos/tos-fr.html").close();
        app.getAssets().open("privacy/privacy_policy.html").close();
        // Skip opens home without setting the login flag.
        assertEquals(false, new PrefStore(app).getBoolean("loginstatus"));
    }
}
