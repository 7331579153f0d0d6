/*
 * Help menu screen: ButterKnife binds the toolbar and routes taps on the FAQ, privacy policy and
 * contact texts to handlers that each start the matching activity.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.ui.client.activities.contactus.ContactUsActivity;

public class HelpActivity extends LocaleBaseActivity {

    /**
     * Left package-private because the binding class writes it directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        bindViews();
    }

    private void bindViews() {
        // Binding must follow setContentView so the ids resolve, and must precede
        // setSupportActionBar, since toolbar is null until it is bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The binding class calls these handlers directly, so they stay non-private and take no
     * arguments.
     */
    @OnClick(R.id.textViewFAQ)
    void onClickFAQ() {
        startActivity(new Intent(HelpActivity.this, FAQActivity.class));
    }

    @OnClick(R.id.textViewPrivacyPolicy)
    void onClickPrivacyPolicy() {
        startActivity(new Intent(HelpActivity.this, PrivacyPolicyActivity.class));
    }

    @OnClick(R.id.textViewContactUs)
    void onClickContactUs() {
        startActivity(new Intent(HelpActivity.this, ContactUsActivity.class));
    }

    /**
     * The up arrow acts as back, as in FAQActivity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
