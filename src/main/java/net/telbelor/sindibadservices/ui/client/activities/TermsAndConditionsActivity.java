/*
 * Shows the terms of service from the app's assets in a WebView, choosing the file by the language
 * code saved in the "language_settings" preferences. The PDF reader reads the same store for its
 * locale. The toolbar's up button goes back.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class TermsAndConditionsActivity extends LocaleBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Bind views
        ButterKnife.bind(this);

        // Setup toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Selecting html page
        String lang = getSharedPreferences("language_settings", Context.MODE_PRIVATE).getString("language", "en");
        // Language codes map to files: "ar" loads tos-ar.html, "fr" loads tos-fr.html, and any
        // other code, including the default "en", keeps tos.html.
        String page = "tos.html";
        switch (lang) {
            case "ar":
                page = "tos-ar.html";
                break;
            case "fr":
                page = "tos-fr.html";
                break;
        }

        // Load html page
        webView.loadUrl("file:///android_asset/tos/" + page);
    }

    /**
     * The up arrow runs the back action and then the default up handling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
