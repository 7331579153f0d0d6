/*
 * Shows a remote document inside a WebView by passing its URL to the embedded viewer page at
 * docs.google.com, under a toolbar whose up button goes back. onCreate first applies the language
 * saved in the "language_settings" preferences, then inflates the layout and finds the toolbar and
 * progress bar. It takes the document URL and title from the launching intent, or after recreation
 * from the saved state that onSaveInstanceState writes from those same intent extras. When the
 * viewer page finishes loading, the progress bar is hidden and a script hides one element of the
 * page.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class PDFReaderActivity extends LocaleBaseActivity {

    /**
     * Assigned in initToolbar. initToolbar runs before the page load starts, so this is set by the
     * time onPageFinished uses progressBar.
     */
    Toolbar toolbar;
    ProgressBar progressBar;

    private void initLayout() {

    }

    /**
     * Looks the views up in the inflated layout, so it must run after setContentView. The up arrow
     * enabled here leads to onSupportNavigateUp.
     */
    private void initToolbar() {

        // Set toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.progressBar);

    }

    /**
     * Reads the saved language code, defaulting to "en", and makes it both the JVM default locale
     * and the locale of the resources configuration. onCreate calls it before setContentView, so
     * the layout is inflated after the change. On API 25 (N_MR1) and later the configuration
     * update goes to a context derived from the application context. On earlier versions it goes
     * to this activity's own resources.
     */
    private void applySavedLocale() {
        SharedPreferences sharedPreferences = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        String languageToLoad = sharedPreferences.getString("language", "en");
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        Locale.setDefault(locale);
        config.setLocale(locale);

        Context context = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context = getApplicationContext().createConfigurationContext(config);
            context = context.createConfigurationContext(config);
        }

        context.getResources().updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply saved locale
        applySavedLocale();

        // Set view
        setContentView(R.layout.activity_pdfreader);
        initLayout();
        initToolbar();

        // Read Bundle
        String url = "";
        // A null bundle means a fresh start, so the launching intent's extras are used. Otherwise
        // the values stored by onSaveInstanceState are read back.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                url = "";
            } else {
                url = extras
                        .getString("url").replace("+", "%20");
                getSupportActionBar().setTitle(extras.getString("title"));

            }
        } else {
            // onSaveInstanceState stores an empty string in place of a missing URL, so the value
            // cast here is a String the replace call can run on.
            url = ((String) savedInstanceState
                    .getSerializable("url")).replace("+", "%20");
            getSupportActionBar().setTitle((String) savedInstanceState
                    .getSerializable("title"));

        }

        // Open Web View
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript is needed both by the viewer page and by the javascript: URL run in
        // onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        // The document URL travels as the url query parameter of the viewer page. Uri.encode
        // therefore escapes every character except letters, digits and _-!.~'()*, including ':'
        // and '/'.
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));

        // Hide the loading indicator and an element of the viewer once the page is loaded
        webView.setWebViewClient(new WebViewClient() {
            // Runs after each finished page load. It hides the loading indicator, then runs a
            // script that sets display to none on the first element carrying the listed class
            // names.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()");
            }
        });

    }

    /**
     * Stores the URL and title from the launching intent, not from the page now shown, under the
     * keys onCreate reads. A null URL is stored as an empty string.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by onCreate after a recreation (rotation).
        String url = getIntent().getStringExtra("url");
        outState.putSerializable("url", url == null ? "" : url);
        outState.putSerializable("title", getIntent().getStringExtra("title"));
    }

    /**
     * Handles the toolbar up arrow by running the back action before the default up handling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
