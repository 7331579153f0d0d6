/*
 * Lets the user choose whether the app opens as a client or as a service provider. On creation it
 * binds views, highlights the choice stored under "user_type", and asks the presenter for the
 * account's user type. A progress dialog shows while that request runs, and a successful answer
 * can reveal the provider option. Choosing either option writes "user_type" to PrefStore, which
 * SplashActivity reads to pick its home screen, then opens the matching main screen and closes
 * this one.
 */
package net.telbelor.sindibadservices.ui.client.activities.switchaccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.model.UserType;
import net.telbelor.sindibadservices.model.UserTypeResponse;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;

public class SwitchAccountActivity extends LocaleBaseActivity implements SwitchAccountView {

    // colors
    @BindColor(R.color.blue)
    int colorBlue;

    /**
     * Set in initDependencies before setupViews; the toasts and the progress dialog use it.
     */
    private Context context;
    private PrefStore prefs;
    /**
     * Read from the App-wide PrefStore and sent with the user-type request.
     */
    private String accessToken;

    private SwitchAccountPresenter presenter;
    /**
     * Created in setupViews. The presenter drives it: onConfirm shows it and onCancel dismisses
     * it.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textViewClientCount)
    TextView textViewClient;

    @BindView(R.id.textViewProviderCount)
    TextView textViewProviderCount;

    @BindView(R.id.linearLayoutClient)
    LinearLayout linearLayoutClient;

    @BindView(R.id.linearLayoutServiceProvider)
    LinearLayout linearLayoutServiceProvider;

    @BindView(R.id.radioButtonClient)
    RadioButton radioButtonClient;

    @BindView(R.id.radioButtonServiceProvider)
    RadioButton radioButtonServiceProvider;
    
    /**
     * Both the disabled and the enabled state map to blue, so a tinted radio button stays blue
     * after a click handler disables it.
     */
    private void tintRadioButton(RadioButton radioButton) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled} // enabled
        };

        int[] colors = new int[]{
                colorBlue,
                colorBlue // enabled
        };

        ColorStateList radioButtonList = new ColorStateList(states, colors);
        radioButton.setButtonTintList(radioButtonList);

        radioButton.invalidate();
    }

    /**
     * Must run before setupViews, which uses context, presenter and accessToken.
     */
    private void initDependencies() {
        context = this;
        presenter = new SwitchAccountPresenterImpl(this, RetrofitProvider.getApiService());
        accessToken = App.getPrefStore().getString("access_token");
        prefs = new PrefStore(this);
    }

    private void setupViews() {
        // Binding comes first because it fills the view fields and colorBlue that the rest of this
        // method and onCreate use.
        ButterKnife.bind(this);

        // add toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The dialog must exist before loadUserType, because the presenter calls onConfirm to show
        // it as soon as it subscribes.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));

        presenter.loadUserType(accessToken);
    }

    /**
     * Writing "user_type" before opening the screen means the next launch reaches the same home
     * screen through SplashActivity.
     */
    private void saveUserTypeAndOpen(Class activityClass, String userType) {
        prefs.putString("user_type", userType);
        startActivity(new Intent(this, activityClass));
        // finish() keeps this screen out of the back stack.
        finish();
    }

    @Override
    public void onConfirm() {
        progressDialog.show();
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.textViewClientCount, R.id.linearLayoutClient, R.id.radioButtonClient})
    void onClickClient() {
        // Disables only the radio button; the text and the row bound to the same handler stay
        // enabled.
        radioButtonClient.setEnabled(false);

        saveUserTypeAndOpen(MainActivity.class, "client");
    }

    @OnClick({R.id.textViewProviderCount, R.id.linearLayoutServiceProvider, R.id.radioButtonServiceProvider})
    void onClickProvider() {
        radioButtonServiceProvider.setEnabled(false);

        saveUserTypeAndOpen(ServiceProviderMainActivity.class, "service_provider");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupViews binds views from it.
        setContentView(R.layout.activity_switch_account);

        initDependencies();

        setupViews();

        // Only "service_provider" highlights the provider row; any other or missing value
        // highlights the client row.
        String userType = prefs.getStringOrDefault("user_type", "client");
        if ("service_provider".equals(userType)) {
            linearLayoutServiceProvider.setBackgroundResource(R.drawable.background_tranparent_stroke_blue_radius_2dp);
            radioButtonServiceProvider.setChecked(true);

            tintRadioButton(radioButtonServiceProvider);
        } else {
            linearLayoutClient.setBackgroundResource(R.drawable.background_tranparent_stroke_blue_radius_2dp);
            radioButtonClient.setChecked(true);

            tintRadioButton(radioButtonClient);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow like the back button, which closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onGetUserType(UserTypeResponse userTypeResponse) {
        if (userTypeResponse.success) {
            UserType userType = userTypeResponse.typeUser;
            // The provider row is shown, and "type_provider" saved, only when isProvider is 1 and
            // typeProvider is any value other than 1. Otherwise the row keeps the visibility the
            // layout gave it.
            if (userType.getIsProvider() == 1 && userType.getTypeProvider() != 1) {
                App.getPrefStore().putInt("type_provider", userType.getTypeProvider());
                linearLayoutServiceProvider.setVisibility(View.VISIBLE);
            }
        } else {
            // On a failed response the server's own message is shown.
            onMessage(userTypeResponse.msg);
        }
    }

    @Override
    public void onMessageRes(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
