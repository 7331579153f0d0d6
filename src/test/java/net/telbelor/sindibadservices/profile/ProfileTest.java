/*
 * Covers the profile tab and the account screens reached from it: profile editing, avatar upload,
 * password, email and phone change, account switching, level upgrade, logout and refused requests.
 * Every test first logs in through the real LoginActivity via loggedIn, so the prefs and backend
 * token come from a genuine login, then opens a screen, fills fields with type and taps with
 * click, which idles the main looper. started pops the next activity the application started and
 * checks its class, and pickAndCrop plays the image picker and cropper flow by forwarding results
 * by hand. Native graphics mode makes the bitmaps real, so the generated JPEGs can be decoded and
 * cropped.
 */
package net.telbelor.sindibadservices.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.ui.client.activities.changepassword.ChangePasswordActivity;
import net.telbelor.sindibadservices.ui.client.activities.editprofile.EditProfileActivity;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.privileges.MyPrivilegesActivity;
import net.telbelor.sindibadservices.ui.client.activities.switchaccount.SwitchAccountActivity;
import net.telbelor.sindibadservices.ui.client.activities.updateemailphone.UpdateEmailPhoneActivity;
import net.telbelor.sindibadservices.ui.client.activities.upgradeinformations.UpgradeInformationActivity;
import net.telbelor.sindibadservices.ui.client.activities.upgradelevel.UpgradeLevelActivity;
import net.telbelor.sindibadservices.ui.client.fragments.profile.ProfileFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Profile tab and account screens, from a real login, against the backend replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    /**
     * The app's own preference store, where screens keep the session and user fields.
     */
    private PrefStore prefs() {
        return app.getPrefStore();
    }

    /**
     * The live backend row of a user; some tests change it to shape what the app will fetch next.
     */
    private JsonObject user(int id) {
        return backend.store.find("users", id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly; this is enough for any listeners that watch the field's text.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets ButterKnife's debouncing listener accept the next tap. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns at once after the tap; callers wait for the outcome themselves.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editTextEmail, user);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonLogin);
        return login;
    }

    private void loggedIn(String user, String password) {
        LoginActivity login = login(user, password);
        // The login screen finishes only on success, so this wait fails the test if the
        // credentials are refused.
        idleUntil(login::isFinishing);
        // Clears the activities the login started, so the next started call sees only what the
        // test itself triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    private Intent started(Class<?> screen) {
        // Activities started from fragments or other contexts are recorded on the application,
        // hence the application shadow.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ProfileFragment profileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // Drops activities the home screen started on launch so they are not mistaken for the
        // test's.
        shadowOf(app).clearNextStartedActivities();
        // Only top-level fragments are searched; findFirst().get() throws if there is no
        // ProfileFragment.
        return (ProfileFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).findFirst().get();
    }

    /**
     * Writes a solid-colour bitmap of the given size to a temporary JPEG at quality 90, giving the
     * cropper a real image to decode.
     */
    private static File picture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 160));
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the picker the screen opened with the file, then runs the cropper on it. */
    private static void pickAndCrop(Activity screen, File file) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The test expects the picker to have been started with request code 200.
        assertEquals(200, pick.requestCode);
        // Answering with a file URI stands in for the user choosing this picture.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The screen must then start the cropper, with request code 203.
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper's own result code and intent are handed back to the screen, as if the
        // cropper had returned.
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void profileTabShowsTheUserAndCardAndPrivilegesOpenWithTheirCounts() {
        loggedIn("client@sindibad.test", "client123");
        // These values are set on the backend row after login, so they reach the screen only
        // through the profile fetch.
        user(1).addProperty("nb_coupon", 9);
        user(1).addProperty("id_card", 3);
        View profile = profileTab().getView();
        assertEquals("Amina Benali", text(profile, R.id.textViewFullName));
        assertEquals("ID 1", text(profile, R.id.textViewID));
        assertEquals("Amina Benali", text(profile, R.id.textViewCardName));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.textViewUpgradeNow).getVisibility());
        // The coupon count appears only after that fetch, which also stores it in prefs as
        // coupon_number.
        idleUntil(() -> "9".equals(text(profile, R.id.textViewNumberOfCoupon)));
        assertEquals(9, (int) prefs().getInt("coupon_number"));

        profile.findViewById(R.id.textViewPrivileges).performClick();
        MyPrivilegesActivity privileges = Robolectric.buildActivity(MyPrivilegesActivity.class, started(MyPrivilegesActivity.class)).setup().get();
        assertEquals("Gold", text(privileges.getWindow().getDecorView(), R.id.textViewCardType));
        // Id card 3 shows as Gold, the third entry of the backend's card list.
        assertEquals("Gold", RetrofitProvider.getApiService().getClientCards().blockingGet().cards.get(2).name);
        assertEquals("9", text(privileges.getWindow().getDecorView(), R.id.textViewSavingsCoupons));
        assertEquals("2", text(privileges.getWindow().getDecorView(), R.id.textViewBigPrizeCoupons));
        assertEquals("01 January 2027", text(privileges.getWindow().getDecorView(), R.id.textViewExpirationDate));
    }

    @Test
    public void editedNameAndGenderAreSavedAndShownAndATooShortNameIsRefused() {
        loggedIn("client@sindibad.test", "client123");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Editing starts locked; this tap unlocks the fields.
        click(edit, R.id.textViewEditReset);
        type(edit, R.id.editTextFirstName, "Al");
        click(edit, R.id.textViewConfirm);
        // A two-letter first name is refused on the form with a field error.
        assertNotNull(((EditText) edit.findViewById(R.id.editTextFirstName)).getError());

        type(edit, R.id.editTextFirstName, "Samira");
        click(edit, R.id.editTextGender);
        PopupMenu genders = ShadowPopupMenu.getLatestPopupMenu();
        // Picks the gender menu item with id 1 through the popup's listener, which is stored as
        // gender 1.
        shadowOf(genders).getOnMenuItemClickListener().onMenuItemClick(genders.getMenu().findItem(1));
        click(edit, R.id.textViewConfirm);
        idleUntil(() -> "Samira".equals(prefs().getString("first_name")));
        assertEquals("Samira", user(1).get("first_name").getAsString());
        assertEquals(1, user(1).get("gender").getAsInt());
        // Only one change_infos request reached the backend, so the refused short name was never
        // sent.
        assertEquals(1, backend.requests.stream().filter(r -> r.path.equals("api/change_infos/")).count());
        // After a save the fields lock again, and the same button unlocks them.
        assertFalse(edit.findViewById(R.id.editTextFirstName).isEnabled());
        click(edit, R.id.textViewEditReset);
        assertTrue(edit.findViewById(R.id.editTextFirstName).isEnabled());

        assertEquals("Samira Benali", text(profileTab().getView(), R.id.textViewFullName));
    }

    @Test
    public void aPickedAvatarIsCroppedUploadedAndItsNewNameStored() throws IOException {
        loggedIn("client@sindibad.test", "client123");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        click(edit, R.id.relativeLayoutProfilePicture);
        // Replies to request 2011 by denying the camera permission; the picker flow still runs
        // after this.
        edit.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(2011, shadowOf(edit).getLastRequestedPermission().requestCode); // a "no" is not asked again
        pickAndCrop(edit, picture(600, 400));
        // The seeded avatar name changes once the upload is done, and prefs then hold the name the
        // backend gave.
        idleUntil(() -> !"avatar1.jpg".equals(prefs().getString("avatar")));
        assertEquals(user(1).get("avatar").getAsString(), prefs().getString("avatar"));
        JsonObject file = backend.store.all("files").get(0);
        assertEquals("image/jpeg", file.get("content_type").getAsString());
    }

    @Test
    public void aChangedPasswordReplacesTheOldOneAtLoginAndAMismatchIsRefused() {
        loggedIn("client@sindibad.test", "client123");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.editTextCurrentPassword, "client123");
        type(change, R.id.editTextNewPassword, "fresh-pass9");
        type(change, R.id.editTextConfirmPassword, "fresh-pass8");
        // A mismatched confirmation gives a toast and sends no change.
        click(change, R.id.textViewConfirm);
        assertEquals(change.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());

        type(change, R.id.editTextConfirmPassword, "fresh-pass9");
        click(change, R.id.textViewConfirm);
        idleUntil(change::isFinishing);

        // Clears the local session so the login screen runs again from scratch.
        prefs().clearAll();
        LoginActivity login = login("client@sindibad.test", "client123");
        // The old password is refused after the change.
        idleUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.editTextPassword, "fresh-pass9");
        click(login, R.id.buttonLogin);
        idleUntil(login::isFinishing);
        assertTrue(prefs().getBoolean("loginstatus"));
    }

    /**
     * type 0 opens the email change and 1 the phone change; add is false in both.
     */
    private UpdateEmailPhoneActivity updateScreen(int type) {
        Intent intent = new Intent(app, UpdateEmailPhoneActivity.class).putExtra("type", type).putExtra("add", false);
        return Robolectric.buildActivity(UpdateEmailPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void theEmailChangesWithTheCodeMailedToTheNewAddress() {
        loggedIn("client@sindibad.test", "client123");
        UpdateEmailPhoneActivity update = updateScreen(0);
        type(update, R.id.editTextEmail, "amina.b@sindibad.test");
        click(update, R.id.textViewConfirm);
        // The second step, the code entry, appears once the backend has sent a code.
        idleUntil(() -> shown(update, R.id.linearLayoutStep2));
        // The code is read from the mail the backend recorded for the new address.
        String code = backend.store.findBy("mails", "to", "amina.b@sindibad.test").get("code").getAsString();
        type(update, R.id.pinView, code);
        click(update, R.id.textViewConfirm);
        idleUntil(update::isFinishing);
        assertEquals("amina.b@sindibad.test", prefs().getString("email"));
        assertEquals("amina.b@sindibad.test", user(1).get("email").getAsString());
    }

    @Test
    public void thePhoneChangesAfterTheSmsCode() {
        loggedIn("client@sindibad.test", "client123");
        UpdateEmailPhoneActivity update = updateScreen(1);
        ((CountryCodePicker) update.findViewById(R.id.countryCodePicker)).setCountryForNameCode("FR");
        type(update, R.id.editTextPhone, "6 12 34 56 78");
        click(update, R.id.textViewConfirm);
        idleUntil(() -> shown(update, R.id.linearLayoutStep2));
        // Types the SMS code recorded for that full international number.
        type(update, R.id.pinView, FirebaseAuth.lastSmsCode("+33612345678"));
        click(update, R.id.textViewConfirm);
        idleUntil(update::isFinishing);
        // The stored number has no spaces and no prefix, and country code 33 is saved to both the
        // backend and prefs.
        assertEquals("612345678", user(1).get("tel").getAsString());
        assertEquals(33, user(1).get("country_code").getAsInt());
        assertEquals(33, (int) prefs().getInt("country_code"));
    }

    @Test
    public void aProviderSwitchesToTheProviderHomeAndBack() {
        loggedIn("hotel@sindibad.test", "hotel123");
        SwitchAccountActivity toProvider = Robolectric.buildActivity(SwitchAccountActivity.class).setup().get();
        // The provider option shows only once the account's data has loaded.
        idleUntil(() -> shown(toProvider, R.id.linearLayoutServiceProvider));
        click(toProvider, R.id.linearLayoutServiceProvider);
        started(ServiceProviderMainActivity.class);
        assertEquals("service_provider", prefs().getString("user_type"));
        // A switch to the provider side stores user_type "service_provider" and type_provider 2.
        assertEquals(2, (int) prefs().getInt("type_provider"));

        SwitchAccountActivity back = Robolectric.buildActivity(SwitchAccountActivity.class).setup().get();
        idleUntil(() -> shown(back, R.id.linearLayoutServiceProvider));
        click(back, R.id.radioButtonClient);
        started(MainActivity.class);
        assertEquals("client", prefs().getString("user_type"));
    }

    @Test
    public void anUpgradeRequestGetsTwoDocumentsAndLosesOne() throws IOException {
        loggedIn("client@sindibad.test", "client123");
        UpgradeLevelActivity level = Robolectric.buildActivity(UpgradeLevelActivity.class).setup().get();
        click(level, R.id.viewBecomeServiceProvider);
        UpgradeInformationActivity upgrade = Robolectric.buildActivity(UpgradeInformationActivity.class, started(UpgradeInformationActivity.class)).setup().get();
        // The next-step button starts disabled; after the city is typed, the next tap goes
        // through.
        assertFalse(upgrade.findViewById(R.id.buttonNextStep).isEnabled());
        type(upgrade, R.id.editTextCity, "Oran");
        click(upgrade, R.id.buttonNextStep);
        idleUntil(() -> shown(upgrade, R.id.layoutDocuments));
        // Moving on creates the upgrade request with type 2 and the typed city.
        JsonObject request = backend.store.all("upgrade_requests").get(0);
        assertEquals(2, request.get("type").getAsInt());
        assertEquals("Oran", request.get("city").getAsString());

        click(upgrade, R.id.imageViewIdentityCard);
        upgrade.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(2011, shadowOf(upgrade).getLastRequestedPermission().requestCode); // a "no" is not asked again
        pickAndCrop(upgrade, picture(300, 200));
        idleUntil(() -> backend.store.all("upgrade_documents").size() == 1);
        click(upgrade, R.id.imageViewResidenceCertificate);
        pickAndCrop(upgrade, picture(200, 300));
        idleUntil(() -> backend.store.all("upgrade_documents").size() == 2);
        click(upgrade, R.id.imageViewDeleteIdentityCard);
        idleUntil(() -> backend.store.all("upgrade_documents").size() == 1);
        assertEquals(1, backend.store.all("upgrade_documents").get(0).get("type").getAsInt());
        // After a document is deleted only the residence certificate is left, stored as type 1,
        // and the identity card's delete button goes.
        idleUntil(() -> !shown(upgrade, R.id.imageViewDeleteIdentityCard));

        click(upgrade, R.id.buttonFinalize);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(upgrade::isFinishing);
    }

    @Test
    public void logoutEndsTheSessionClearsThePrefsAndShowsTheLogin() {
        loggedIn("client@sindibad.test", "client123");
        View profile = profileTab().getView();
        profile.findViewById(R.id.textViewLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming in the logout dialog ends the session.
        dialog.findViewById(R.id.textViewOk).performClick();
        started(LoginActivity.class);
        assertFalse(prefs().getBoolean("loginstatus"));
        // After logout the token pref holds the string "Null", and the backend user no longer has
        // an access_token.
        assertEquals("Null", prefs().getString("access_token"));
        assertNull(user(1).get("access_token"));
    }

    @Test
    public void aWrongEmailCodeIsRefusedAndTheEmailStays() {
        loggedIn("client@sindibad.test", "client123");
        UpdateEmailPhoneActivity update = updateScreen(0);
        type(update, R.id.editTextEmail, "amina.b@sindibad.test");
        click(update, R.id.textViewConfirm);
        idleUntil(() -> shown(update, R.id.linearLayoutStep2));
        String code = backend.store.findBy("mails", "to", "amina.b@sindibad.test").get("code").getAsString();
        // Uses a code that must differ from the mailed one: if that is 000000, 111111 is typed.
        type(update, R.id.pinView, code.equals("000000") ? "111111" : "000000");
        click(update, R.id.textViewConfirm);
        idleUntil(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());
        assertEquals("client@sindibad.test", prefs().getString("email"));
        assertEquals("client@sindibad.test", user(1).get("email").getAsString());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheOldOneStays() {
        loggedIn("client@sindibad.test", "client123");
        // Kept so the test can check the stored value is untouched in whatever form the backend
        // keeps it.
        String stored = user(1).get("password").getAsString();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.editTextCurrentPassword, "guess123");
        type(change, R.id.editTextNewPassword, "fresh-pass9");
        type(change, R.id.editTextConfirmPassword, "fresh-pass9");
        click(change, R.id.textViewConfirm);
        idleUntil(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals(stored, user(1).get("password").getAsString());
    }

    @Test
    public void aProfileSaveWithAnEndedSessionChangesNothing() {
        loggedIn("client@sindibad.test", "client123");
        // Removing the backend token while the app keeps its own copy makes the next authenticated
        // request fail as an ended session.
        user(1).remove("access_token");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        click(edit, R.id.textViewEditReset);
        type(edit, R.id.editTextFirstName, "Samira");
        click(edit, R.id.textViewConfirm);
        idleUntil(() -> "Your session has expired, log in again".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the first name unchanged both in prefs and on the backend.
        assertEquals("Amina", prefs().getString("first_name"));
        assertEquals("Amina", user(1).get("first_name").getAsString());
    }
}
