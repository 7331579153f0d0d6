/*
 * Walks through the settings and help screens, language changes, push notifications, the contact
 * form, and the PDF and news screens, each started directly with Robolectric. open() taps a view,
 * checks which screen was started and builds that screen from the intent. It idles the main looper
 * first so that repeated taps are not swallowed. chooseLanguage follows a language choice through
 * the relaunch, from the language screen to the splash and then to home. Checks then read locale,
 * layout direction, loaded WebView URLs, notifications, toasts and what the test backend stored.
 */
package net.telbelor.sindibadservices.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import net.telbelor.sindibadservices.AppTest;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.NewsItem;
import net.telbelor.sindibadservices.notifications.AppFirebaseMessagingService;
import net.telbelor.sindibadservices.ui.client.activities.AboutActivity;
import net.telbelor.sindibadservices.ui.client.activities.ChangeLanguageActivity;
import net.telbelor.sindibadservices.ui.client.activities.FAQActivity;
import net.telbelor.sindibadservices.ui.client.activities.HelpActivity;
import net.telbelor.sindibadservices.ui.client.activities.NewsDetailsActivity;
import net.telbelor.sindibadservices.ui.client.activities.NotificationSettingsActivity;
import net.telbelor.sindibadservices.ui.client.activities.PDFReaderActivity;
import net.telbelor.sindibadservices.ui.client.activities.PrivacyPolicyActivity;
import net.telbelor.sindibadservices.ui.client.activities.SettingsActivity;
import net.telbelor.sindibadservices.ui.client.activities.TermsAndConditionsActivity;
import net.telbelor.sindibadservices.ui.client.activities.contactus.ContactUsActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.activities.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SettingsTest extends AppTest {

    /** Clicks the view and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce clears on the next frame
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here rather than later if the tap started a different screen than expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private String aboutPage() {
        // Builds a fresh settings screen every time, so the About page reflects whatever language
        // is set at that moment.
        AboutActivity about = open(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.textViewAbout, AboutActivity.class);
        return shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Settings, Language, a choice: the app relaunches through the splash, which opens home. */
    private MainActivity chooseLanguage(int button) {
        Activity choice = open(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.textViewLanguage, ChangeLanguageActivity.class);
        // The choice starts the splash screen straight away; its intent is taken from the language
        // screen.
        choice.findViewById(button).performClick();
        Intent relaunch = shadowOf(choice).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, relaunch).setup().get();
        // The splash starts home only after some delay, so the test idles until a started intent
        // is waiting and only then takes it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static String favouritesTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The third tab's label lives in a custom view, so its text is read from there to check
        // the translation.
        return ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void frenchAndArabicRelaunchTheAppInThatLanguage() {
        // Turns off the welcome flag so the splash goes on to home, as chooseLanguage expects.
        app.getSharedPreferences("FirstTime", 0).edit().putBoolean("showWelcome", false).commit();
        MainActivity main = chooseLanguage(R.id.radioButtonFr);
        assertEquals("fr", main.getResources().getConfiguration().locale.getLanguage());
        assertTrue(aboutPage().endsWith("/about/about-fr.html"));
        assertEquals("Favoris", favouritesTab(main));

        main = chooseLanguage(R.id.radioButtonAr);
        // Arabic has to switch both the right-to-left resource flag and the window's actual layout
        // direction.
        assertTrue(main.getResources().getBoolean(R.bool.is_right_to_left));
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        assertTrue(aboutPage().endsWith("/about/about-ar.html"));
        assertEquals("المفضلة", favouritesTab(main));
    }

    @Test
    public void masterSwitchOffIsStoredAndNoPushIsShown() throws Exception {
        // The push service is exercised as it would be for a logged-in user.
        app.getPrefStore().putBoolean("loginstatus", true);
        AppFirebaseMessagingService push = Robolectric.setupService(AppFirebaseMessagingService.class);
        RemoteMessage message = new RemoteMessage.Builder("app").addData("title", "New offer").addData("body", "Hotel").build();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        push.onMessageReceived(message);
        // With the defaults, the first message is posted as a notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // One tap turns the master switch off. A second screen built afterwards shows the stored
        // state, in which the security switch is off as well.
        Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get().findViewById(R.id.switchEnableNotifications).performClick();
        Activity again = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.switchEnableNotifications)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switchSecurityIssues)).isChecked());
        push.onMessageReceived(message);
        // The count stays at 1 after the second message, so nothing new was posted once
        // notifications were switched off.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aboutHelpAndFaqShowTheirContent() throws Exception {
        assertTrue(aboutPage().endsWith("/about/about.html"));
        // The \A delimiter makes Scanner read the whole asset as one token, so contains() searches
        // the complete English page.
        assertTrue(new java.util.Scanner(app.getAssets().open("about/about.html")).useDelimiter("\\A").next().contains("Language: English"));
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        open(settings, R.id.textViewTermsAndConditions, TermsAndConditionsActivity.class);
        settings.findViewById(R.id.textViewRate).performClick();
        // Rate starts a market: link built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        open(help, R.id.textViewPrivacyPolicy, PrivacyPolicyActivity.class);
        FAQActivity faq = open(help, R.id.textViewFAQ, FAQActivity.class);
        View answer = faq.findViewById(R.id.linearLayoutAnswer3);
        // Only the tapped question's answer may open: answer 4 stays hidden, and a second tap on
        // question 3 closes answer 3 again.
        assertEquals(View.GONE, answer.getVisibility());
        faq.findViewById(R.id.linearLayoutQuestion3).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(app.getString(R.string.hide_the_answer), ((TextView) faq.findViewById(R.id.textViewSeeAnswer3)).getText().toString());
        assertEquals(View.GONE, faq.findViewById(R.id.linearLayoutAnswer4).getVisibility());
        faq.findViewById(R.id.linearLayoutQuestion3).performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void contactSendsTheMessageAndRefusesAShortOne() {
        // Name and email come from preferences. The form fills the name from them and makes that
        // field read-only.
        app.getPrefStore().putString("first_name", "Sara").putString("last_name", "Haddad").putString("email", "sara@mail.example");
        ContactUsActivity contact = open(Robolectric.buildActivity(HelpActivity.class).setup().get(), R.id.textViewContactUs, ContactUsActivity.class);
        EditText name = contact.findViewById(R.id.editTextCompleteName);
        EditText message = contact.findViewById(R.id.editTextMessage);
        assertEquals("Sara Haddad", name.getText().toString());
        assertFalse(name.isEnabled());

        message.setText("Too short");
        // send is called directly with a view. A 9-character message is refused, while the
        // 32-character one below goes through.
        contact.send(message);
        assertEquals(app.getString(R.string.short_message), message.getError().toString());
        message.setText("Please add a teahouse in Sousse.");
        contact.send(message);
        // The screen finishes once the server has accepted the message, so the stored message is
        // read only after that.
        idleUntil(contact::isFinishing);
        List<JsonObject> messages = backend.store.all("messages");
        assertEquals(1, messages.size());
        assertEquals("sara@mail.example", messages.get(0).get("email").getAsString());
        assertEquals("Please add a teahouse in Sousse.", messages.get(0).get("message").getAsString());
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactWithoutAStoredEmailCanStillBeSent() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        EditText email = contact.findViewById(R.id.editTextEmail);
        // Without a stored email the field starts empty and editable, so the user can type one.
        assertEquals("", email.getText().toString());
        assertTrue(email.isEnabled());
        ((EditText) contact.findViewById(R.id.editTextCompleteName)).setText("Omar Ali");
        email.setText("omar@mail.example");
        ((EditText) contact.findViewById(R.id.editTextMessage)).setText("Is there a family card?");
        // Any view can be passed to send; the email field is used here.
        contact.send(email);
        idleUntil(contact::isFinishing);
        assertEquals("Omar Ali", backend.store.all("messages").get(0).get("name").getAsString());
    }

    @Test
    public void contactWithTheBackendDownSaysSoAndStays() {
        app.getPrefStore().putString("first_name", "Sara").putString("last_name", "Haddad").putString("email", "sara@mail.example");
        // With the backend stopped, sending must show the connection error toast and leave the
        // screen open.
        backend.stop();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((EditText) contact.findViewById(R.id.editTextMessage)).setText("Is there a family card?");
        contact.send(null);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.could_not_connect_to_server), ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
    }

    @Test
    public void pdfReaderAndNewsDetailsShowWhatTheyAreGiven() {
        Intent pdf = new Intent(app, PDFReaderActivity.class).putExtra("url", "http://127.0.0.1/docs/card+guide.pdf").putExtra("title", "Card guide");
        ActivityController<PDFReaderActivity> reader = Robolectric.buildActivity(PDFReaderActivity.class, pdf).setup();
        // The "+" in the given URL reaches the viewer as a space, written %20, before the whole
        // URL is encoded; "card+guide.pdf" becomes "card%20guide.pdf".
        String viewer = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode("http://127.0.0.1/docs/card%20guide.pdf");
        assertEquals(viewer, shadowOf((WebView) reader.get().findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Card guide", reader.get().getSupportActionBar().getTitle());
        // The title has to survive the activity being recreated.
        reader.recreate();
        assertEquals("Card guide", reader.get().getSupportActionBar().getTitle());

        NewsItem news = new NewsItem();
        news.titleNews = "New partner";
        news.contentNews = "A hotel joins the club.";
        news.location = "Tunis";
        news.date = "02-03-2020";
        news.image = "1.jpg";
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent(app, NewsDetailsActivity.class).putExtra("news", news)).setup().get();
        assertEquals("Tunis", ((TextView) details.findViewById(R.id.textViewNewsLocation)).getText().toString());
        details.share(null);
        // Sharing goes through a chooser, so the real send intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the title, a blank line and the content, then goes on with
        // more lines.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("New partner\n\nA hotel joins the club.\n"));
    }
}
