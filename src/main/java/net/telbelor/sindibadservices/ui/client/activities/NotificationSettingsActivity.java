/*
 * Lets the user turn notification categories on and off, storing each one as a boolean in the
 * private "notification_settings" preferences file. onCreate opens the preferences, initViews sets
 * every switch from its stored value, which defaults to true, and only after that are the
 * listeners attached, so restoring the switches writes nothing back. A category switch writes only
 * its own key and leaves the master switch as it is. The master switch writes all eight keys and
 * sets the seven category switches to the same value.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

public class NotificationSettingsActivity extends LocaleBaseActivity {

    Toolbar toolbar;
    Switch enableSwitch;
    Switch dailyCardsSwitch;
    Switch weeklyBooksSwitch;
    Switch weeklyVideosSwitch;
    Switch newClassroomSwitch;
    Switch bookResponseSwitch;
    Switch upgradeNotificationSwitch;
    Switch securityIssuesSwitch;
    /**
     * Set in initPreferences. initViews and every handler read it, so it must be opened before
     * either runs.
     */
    private SharedPreferences preferences;

    private void onWeeklyBooksToggled(CompoundButton buttonView, boolean isChecked) {
        // Each handler opens its own editor, and apply writes the change to disk in the
        // background.
        preferences.edit().putBoolean("weeklyBooks", isChecked).apply();
    }

    private void onWeeklyVideosToggled(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean("weeklyVideos", isChecked).apply();
    }

    private void onNewClassroomToggled(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean("newClassroom", isChecked).apply();
    }

    private void onBookResponseToggled(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean("bookResponse", isChecked).apply();
    }

    private void onUpgradeToggled(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean("upgradeNotification", isChecked).apply();
    }

    private void initPreferences() {
        preferences = getSharedPreferences("notification_settings", MODE_PRIVATE);
    }

    private void onSecurityToggled(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean("securityIssues", isChecked).apply();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        enableSwitch = findViewById(R.id.switchEnableNotifications);
        dailyCardsSwitch = findViewById(R.id.switchDailyCards);
        weeklyBooksSwitch = findViewById(R.id.switchWeeklyBooks);
        weeklyVideosSwitch = findViewById(R.id.switchWeeklyVideos);
        newClassroomSwitch = findViewById(R.id.switchNewClassroom);
        bookResponseSwitch = findViewById(R.id.switchBookResponse);
        upgradeNotificationSwitch = findViewById(R.id.switchUpgradeNotification);
        securityIssuesSwitch = findViewById(R.id.switchSecurityIssues);

        // A key that was never written reads as true, so on first launch every switch shows as on.
        enableSwitch.setChecked(preferences.getBoolean("enableNotifications", true));
        dailyCardsSwitch.setChecked(preferences.getBoolean("dailyCards", true));
        weeklyBooksSwitch.setChecked(preferences.getBoolean("weeklyBooks", true));
        weeklyVideosSwitch.setChecked(preferences.getBoolean("weeklyVideos", true));
        newClassroomSwitch.setChecked(preferences.getBoolean("newClassroom", true));
        bookResponseSwitch.setChecked(preferences.getBoolean("bookResponse", true));
        upgradeNotificationSwitch.setChecked(preferences.getBoolean("upgradeNotification", true));
        securityIssuesSwitch.setChecked(preferences.getBoolean("securityIssues", true));
    }

    private void bindListeners() {
        // Attached only after initViews has set the checked states, so those setChecked calls do
        // not fire any handler.
        enableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEnableToggled(buttonView, isChecked));
        dailyCardsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onDailyCardsToggled(buttonView, isChecked));
        weeklyBooksSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onWeeklyBooksToggled(buttonView, isChecked));
        weeklyVideosSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onWeeklyVideosToggled(buttonView, isChecked));
        newClassroomSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNewClassroomToggled(buttonView, isChecked));
        bookResponseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onBookResponseToggled(buttonView, isChecked));
        upgradeNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onUpgradeToggled(buttonView, isChecked));
        securityIssuesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSecurityToggled(buttonView, isChecked));
    }

    /**
     * Example: turning the master switch off while Weekly Books is on writes false to all eight
     * keys, and then setChecked(false) on that switch fires onWeeklyBooksToggled, which writes the
     * same false again. Switches that are already off do not fire, because setChecked only
     * notifies listeners when the state changes.
     */
    private void onEnableToggled(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean("enableNotifications", isChecked).apply();
        preferences.edit().putBoolean("dailyCards", isChecked).apply();
        preferences.edit().putBoolean("weeklyBooks", isChecked).apply();
        preferences.edit().putBoolean("weeklyVideos", isChecked).apply();
        preferences.edit().putBoolean("newClassroom", isChecked).apply();
        preferences.edit().putBoolean("bookResponse", isChecked).apply();
        preferences.edit().putBoolean("upgradeNotification", isChecked).apply();
        preferences.edit().putBoolean("securityIssues", isChecked).apply();
        // The master switch's own key is written above but its switch is not touched here, because
        // it is the one the user just toggled.
        dailyCardsSwitch.setChecked(isChecked);
        weeklyBooksSwitch.setChecked(isChecked);
        weeklyVideosSwitch.setChecked(isChecked);
        newClassroomSwitch.setChecked(isChecked);
        bookResponseSwitch.setChecked(isChecked);
        upgradeNotificationSwitch.setChecked(isChecked);
        securityIssuesSwitch.setChecked(isChecked);
    }

    private void onDailyCardsToggled(CompoundButton buttonView, boolean isChecked) {
        preferences.edit().putBoolean("dailyCards", isChecked).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        // Must come first, since initViews reads the stored values and bindListeners attaches
        // handlers that write to them.
        initPreferences();
        initViews();
        bindListeners();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
