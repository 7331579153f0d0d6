/*
 * Shows a screen listing the upgrade paths the user can still take and opens the information form
 * for the one tapped. Each option is shown only when its stored preference flag is not 1, and each
 * tap starts UpgradeInformationActivity with a fixed type string.
 */
package net.telbelor.sindibadservices.ui.client.activities.upgradelevel;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.ui.client.activities.upgradeinformations.UpgradeInformationActivity;

public class UpgradeLevelActivity extends LocaleBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewBecomeStrategicAgent)
    View viewBecomeStrategicAgent;
    @BindView(R.id.viewBecomeSubAgent)
    View viewBecomeSubAgent;
    @BindView(R.id.viewBecomeServiceProvider)
    View viewBecomeServiceProvider;

    private void setupViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Visibility is only ever set to VISIBLE here, so an option whose flag equals 1 keeps the
        // visibility the layout gives it. The three flags are checked independently.
        if (App.getPrefStore().getInt("agent") != 1) {
            viewBecomeStrategicAgent.setVisibility(View.VISIBLE);
        }
        if (App.getPrefStore().getInt("sub_agent") != 1) {
            viewBecomeSubAgent.setVisibility(View.VISIBLE);
        }
        if (App.getPrefStore().getInt("provider") != 1) {
            viewBecomeServiceProvider.setVisibility(View.VISIBLE);
        }


    }

    @OnClick(R.id.viewBecomeServiceProvider)
    void onClickBecomeServiceProvider() {
        // The string passed here is the only thing that tells the form which upgrade was chosen,
        // so it must match what UpgradeInformationActivity expects.
        startActivity(UpgradeInformationActivity.newIntent(this, "service_provider"));
    }

    @OnClick(R.id.viewBecomeStrategicAgent)
    void onClickBecomeStrategicAgent() {
        startActivity(UpgradeInformationActivity.newIntent(this, "strategic_agent"));
    }

    @OnClick(R.id.viewBecomeSubAgent)
    void onClickBecomeSubAgent() {
        startActivity(UpgradeInformationActivity.newIntent(this, "sub_agent"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_level);
        setupViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back navigation closes the screen first, and the superclass result is then returned to
        // the toolbar.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
