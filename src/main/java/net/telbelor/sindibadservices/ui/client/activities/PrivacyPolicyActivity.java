/*
 * Shows the privacy policy HTML file bundled in the app's assets in a WebView, under a toolbar
 * whose up button goes back.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class PrivacyPolicyActivity extends LocaleBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Binding comes first, since toolbar and webView stay null until ButterKnife.bind assigns
     * them.
     */
    private void setupViews() {
        // Bind views
        ButterKnife.bind(this);

        // Set toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Load html page
        webView.loadUrl("file:///android_asset/privacy/privacy_policy.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setupViews();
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
