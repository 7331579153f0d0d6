/*
 * Shows the settings screen: a toolbar, a fixed version text, and entries that open the language,
 * about and terms screens or this app's store page. onCreate inflates the layout, stores the
 * activity as context and binds the views. The about and terms entries are wired through Butter
 * Knife. Language, team and rate are public methods that take the clicked View.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class SettingsActivity extends LocaleBaseActivity {

    @BindView(R.id.textViewVersion)
    TextView textViewVersion;
    /**
     * Set to this activity in initContext, which onCreate runs before any click handler can use
     * it.
     */
    private Context context;

    // General tap count
    private int tapCount = 0;

    private void initContext() {
        context = this;
    }

    private void setupViews() {
        // Bind views
        ButterKnife.bind(this);

        // Setup toolbar
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Setup version text
        textViewVersion.setText("Caravan 1.0.1+2 (Build 2019)");
    }

    private void resetTapCount() {
        tapCount = 0;
    }

    /**
     * Takes a View so it fits the public void method(View) form that layout onClick attributes
     * use.
     */
    public void language(View view) {
        // Starting language activity
        startActivity(new Intent(context, ChangeLanguageActivity.class));
    }

    /**
     * Each call raises tapCount and posts its own reset 2500 ms later on the current thread's
     * looper. For example, taps at 0 ms and 1000 ms give 2, and the reset from the first tap sets
     * it back to 0 at 2500 ms.
     */
    public void team(View view) {
        // General tap count
        tapCount = tapCount + 1;

        // Reset the tap count after a delay
        new Handler().postDelayed(() -> resetTapCount(), 2500);
    }

    /**
     * The package name serves as the store id. The market: link is tried first. If no installed
     * app handles it, startActivity throws ActivityNotFoundException and the store's web page
     * opens instead.
     */
    public void rate(View view) {
        // Rate
        final String appName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    @OnClick(R.id.textViewAbout)
    void onClickAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.textViewTermsAndConditions)
    void onClickTermsAndConditions() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Init variables
        initContext();

        // Setup views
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
