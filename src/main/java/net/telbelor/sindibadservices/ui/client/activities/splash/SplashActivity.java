/*
 * Startup screen that applies the saved or device language and a matching default font, records
 * any push "type" extra from the launching intent, and asks SplashPresenter for the card list. On
 * a successful response the cards go into ItemRegistry, and InitTask installs a PrefStore on the
 * App. The screen is then replaced by onboarding, or by a home screen chosen from the stored user
 * type. Activity and presenter talk only through SplashView callbacks, and onDestroy releases the
 * presenter so no callback reaches a destroyed activity.
 */
package net.telbelor.sindibadservices.ui.client.activities.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.Locale;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.ItemRegistry;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.model.CardsResponse;
import net.telbelor.sindibadservices.ui.client.activities.OnBoardingActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;

public class SplashActivity extends LocaleBaseActivity implements SplashView {

    /**
     * Set in onCreate; used by the toast callbacks and by InitTask to build intents and the
     * PrefStore.
     */
    private Context context;

    private SplashPresenter presenter;

    /**
     * Stays empty when the intent has no extras or no "type" key.
     */
    private String pushType = "";

    /**
     * "user_type" defaults to "client", and SwitchAccountActivity writes it. Any value other than
     * "service_provider", including unknown ones, opens MainActivity.
     */
    private Intent getHomeIntent() {
        String userType = new PrefStore(this).getStringOrDefault("user_type", "client");
        switch (userType) {
            case "service_provider":
                return new Intent(context, ServiceProviderMainActivity.class);
            default:
                return new Intent(context, MainActivity.class);
        }
    }

    /**
     * Fonts are keyed on the language that setLocale resolved.
     */
    private void initFonts(String locale) {
        // Example: "ar" selects the Cairo font; "en", "fr" or any other code selects Avenir.
        String defaultFontPath;
        if (locale.equals("ar")) {
            defaultFontPath = "fonts/cairo/Cairo-Regular.ttf";
        } else {
            defaultFontPath = "fonts/avenir/Avenir-Medium.ttf";
        }
        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath(defaultFontPath)
                        .setFontAttrId(R.attr.fontPath)
                        .build())
        );
        // ViewPump.init installs the interceptor process-wide, so it must run before
        // setContentView for the splash layout to use this font.
        ViewPump.init(builder.build());
    }

    private void setLocale(String locale) {
        // An empty saved language means none was chosen, so the device language picks one of three
        // supported codes.
        if (locale.equals("")) {
            // getDisplayLanguage names the language in the default locale's own language. An
            // Arabic device yields "العربية" and a French one "français", which the cases below
            // map to "ar" and "fr".
            String systemLanguage = Locale.getDefault().getDisplayLanguage().toLowerCase();
            switch (systemLanguage) {
                case "العربية":
                    locale = "ar";
                    break;
                case "français":
                    locale = "fr";
                    break;
                // If the system doesn't support this language
                default:
                    locale = "en";
            }
        }

        Locale myLocale = new Locale(locale);
        // Setting the JVM default lets onCreate read the resolved code back through
        // Locale.getDefault() for initFonts.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Updates the base context's resources so resource lookups made afterwards by this
        // activity use the chosen locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only delegates to LocaleBaseActivity.
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A WebView is created and destroyed before the locale is applied; any exception is only
        // printed and startup continues.
        try {
            WebView webView = new WebView(this);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences languagePrefs = getSharedPreferences("language_settings", MODE_PRIVATE);
        String language = languagePrefs.getString("language", "");
        // setLocale must run before initFonts, which reads the code that setLocale stored as the
        // default locale.
        setLocale(language);
        initFonts(Locale.getDefault().getLanguage());

        setContentView(R.layout.activity_splash);
        // Parses the push type from the launching intent, since onNewIntent is not called for the
        // first launch.
        onNewIntent(getIntent());
        context = this;

        // context is assigned first because onMessageRes and InitTask use it.
        presenter = new SplashPresenterImpl(this, RetrofitProvider.getApiService());
        // The result arrives on the main thread through onCards or onMessageRes.
        presenter.loadCards();
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending request and drops the view reference, so a late response does not
        // call onCards on a finished activity.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            pushType = extras.getString("type", "");
        }
    }

    @Override
    public void onCards(CardsResponse cardsResponse) {
        // When success is false nothing more happens here, and the splash stays on screen.
        if (cardsResponse.success) {
            // Cards are stored before InitTask starts, so they are in the registry before the next
            // screen opens.
            ItemRegistry.getInstance().setItems(cardsResponse.cards);
            new InitTask().execute();
        }
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, such as the connection error the presenter sends.
        Toast.makeText(context, code, Toast.LENGTH_LONG).show();
    }

    private class InitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ((App) getApplicationContext()).setPrefStore(new PrefStore(context));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Intent intent;
            Intent homeIntent = getHomeIntent();
            // Only "profile" is forwarded, as a "type" extra on the home intent; other push types
            // add nothing.
            switch (pushType) {
                case "profile":
                    homeIntent.putExtra("type", "profile");
            }
            SharedPreferences prefs = getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
            // A missing "showWelcome" flag counts as true. On a first run OnBoardingActivity opens
            // instead, and the home intent, with any profile extra, goes unused.
            if (prefs.getBoolean("showWelcome", true)) {
                intent = new Intent(context, OnBoardingActivity.class);
            } else {
                intent = homeIntent;
            }
            startActivity(intent);
            // finish() removes the splash so the back button does not return to it.
            finish();
        }
    }
}
