/*
 * Shows the about page in the saved language. onCreate inflates the layout first, then
 * loadAboutPage binds the views, makes the toolbar the action bar with an up arrow, reads the
 * language code stored under "language" in the "language_settings" preferences and loads the
 * matching HTML asset into the WebView. Up navigation acts like Back.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class AboutActivity extends LocaleBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    private void loadAboutPage() {
        // Has to run after setContentView, because the toolbar and webView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreferences sharedPreferences = getSharedPreferences("language_settings", MODE_PRIVATE);
        String selectedLanguage = sharedPreferences.getString("language", "en");

        String filePath;

        // For example "fr" gives about-fr.html, while an unlisted code such as "de" falls to the
        // default and gives about.html.
        switch (selectedLanguage) {
            case "en" : {
                filePath = "about.html";
                break;
            }
            case "fr" : {
                filePath = "about-fr.html";
                break;
            }
            case "ar" : {
                filePath = "about-ar.html";
                break;
            }
            default: filePath = "about.html";
        }

        webView.loadUrl("file:///android_asset/about/" + filePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        loadAboutPage();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
