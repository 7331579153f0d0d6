/*
 * Lets the user pick English, French or Arabic and stores the code under "language" in
 * "language_settings", the same preferences AboutActivity reads. onCreate must call
 * loadPreferences, setUpViews and setUpListeners in that order: setUpViews reads the opened
 * preferences, and the listener needs languageGroup to have been found. The saved choice is
 * checked before the listener is attached, so showing the current language neither saves it again
 * nor relaunches the app.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class ChangeLanguageActivity extends LocaleBaseActivity {

    Toolbar toolbar;
    SharedPreferences languagePreferences;

    RadioGroup languageGroup;
    RadioButton englishButton;
    RadioButton frenchButton;
    RadioButton arabicButton;

    private void loadPreferences() {
        languagePreferences = getSharedPreferences("language_settings", MODE_PRIVATE);
    }

    private void setUpViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        languageGroup = findViewById(R.id.radioGroup);
        englishButton = findViewById(R.id.radioButtonEn);
        frenchButton = findViewById(R.id.radioButtonFr);
        arabicButton = findViewById(R.id.radioButtonAr);

        // With nothing saved this returns "en". A stored code the switch does not list, such as
        // "de", also falls to the default branch, so English is checked.
        String language = languagePreferences.getString("language", "en");
        if (language != null) {
            switch (language) {
                case "fr": {
                    frenchButton.setChecked(true);
                    break;
                }
                case "ar": {
                    arabicButton.setChecked(true);
                    break;
                }
                case "en":
                default: {
                    englishButton.setChecked(true);
                    break;
                }
            }
        }
    }

    private void setUpListeners() {
        // RadioGroup reports only changes of the checked button, so tapping the button that is
        // already checked saves nothing and does not relaunch.
        languageGroup.setOnCheckedChangeListener(this::onLanguageChecked);
    }

    /**
     * Saves the chosen code asynchronously with apply. It then relaunches the app from its launch
     * intent with the back stack cleared, so the launcher (SplashActivity) applies the saved
     * locale again. An unrecognised button id saves nothing but still relaunches.
     */
    private void onLanguageChecked(RadioGroup group, int buttonId) {

        switch (buttonId) {
            case R.id.radioButtonEn: {
                languagePreferences.edit().putString("language", "en").apply();
                break;
            }
            case R.id.radioButtonFr: {
                languagePreferences.edit().putString("language", "fr").apply();
                break;
            }
            case R.id.radioButtonAr: {
                languagePreferences.edit().putString("language", "ar").apply();
                break;
            }
        }

        // This is null when the package has no launcher activity, and then nothing is relaunched
        // even though the choice has been saved.
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (intent != null) {
            // The launch intent already carries NEW_TASK, which CLEAR_TASK needs in order to
            // remove the activities already on the stack, including this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);

        loadPreferences();
        setUpViews();
        setUpListeners();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like Back, returning to the screen that opened this one.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
