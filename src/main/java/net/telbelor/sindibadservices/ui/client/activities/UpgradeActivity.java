/*
 * Shows the upgrade screen with a toolbar whose up arrow goes back, and contact opens the
 * contact-us screen. onCreate must run before contact, because contact builds its intent from the
 * context field that onCreate sets.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.ui.client.activities.contactus.ContactUsActivity;

public class UpgradeActivity extends LocaleBaseActivity {

    private Context context;

    Toolbar toolbar;

    public void contact(View view) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        context = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed runs first to leave this screen, and the result of the super call is then
        // returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
