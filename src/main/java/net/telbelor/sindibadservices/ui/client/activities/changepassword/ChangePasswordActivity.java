/*
 * Runs the change-password screen: it collects the current, new and confirmation passwords, checks
 * them locally, and passes them with the stored access token to a presenter that sends the
 * request. The presenter reports back through the view methods: onConfirm locks the button while a
 * request runs, onCancel unlocks it, and then onChangeSuccess or onChangeFailure delivers the
 * server reply. A text watcher on the new password field redraws a strength bar and label on every
 * edit. onCreate must run initPresenter, initViews and setupListeners in that order, because the
 * listener and the callbacks use fields that those steps set.
 */
package net.telbelor.sindibadservices.ui.client.activities.changepassword;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.PasswordStrength;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;

public class ChangePasswordActivity extends LocaleBaseActivity implements ChangePasswordView {

    ProgressBar loadingBar;
    ProgressBar strengthBar;
    EditText currentPasswordField;
    EditText newPasswordField;
    EditText confirmPasswordField;
    TextView confirmButton;
    TextView strengthText;

    private ChangePasswordPresenter presenter;
    private Context context;
    /**
     * Read once from preferences when the presenter is set up, and sent unchanged with every
     * change request.
     */
    private String accessToken;

    /**
     * Toggle state for showCurrentPassword. It starts true to match a masked field, and only the
     * current password field follows it.
     */
    private boolean passwordHidden = true;

    /**
     * Sets context and the token as well as the presenter, so updateStrength and confirm both
     * depend on this having run first.
     */
    private void initPresenter() {
        context = this;
        accessToken = App.getPrefStore().getString("access_token");
        presenter = new ChangePasswordPresenterImpl(
                this,
                RetrofitProvider.getApiService()
        );
    }

    private void initViews() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loadingBar = findViewById(R.id.progressBar);
        confirmButton = findViewById(R.id.textViewConfirm);
        currentPasswordField = findViewById(R.id.editTextCurrentPassword);
        newPasswordField = findViewById(R.id.editTextNewPassword);
        confirmPasswordField = findViewById(R.id.editTextConfirmPassword);
        strengthBar = findViewById(R.id.progressBarPasswordStrength);
        strengthText = findViewById(R.id.textViewPasswordStrength);
    }

    private void setupListeners() {
        newPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateStrength(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Empty input clears the label and empties the bar instead of rating nothing.
     */
    private void updateStrength(String password) {
        if (password.isEmpty()) {
            strengthText.setText("");
            strengthBar.setProgress(0);
            return;
        }

        PasswordStrength strength = PasswordStrength.evaluate(password);

        strengthText.setText(strength.getLabel(context));
        strengthText.setTextColor(strength.getColor());
        strengthBar.getProgressDrawable().setColorFilter(strength.getColor(), PorterDuff.Mode.SRC_IN);
        // the progress level follows the strength label
        if (strength.getLabel(context).equals(getString(R.string.password_strength_weak))) {
            // A weak rating fills the bar to 25, medium to 50 and strong to 75. Each check
            // compares the label with the string for the current locale.
            strengthBar.setProgress(25);
        } else if (strength.getLabel(context).equals(getString(R.string.password_strength_medium))) {
            strengthBar.setProgress(50);
        } else if (strength.getLabel(context).equals(getString(R.string.password_strength_strong))) {
            strengthBar.setProgress(75);
        } else {
            // Reached for any label other than the weak, medium and strong strings, so the bar is
            // filled to 100.
            strengthBar.setProgress(100);
        }
    }

    /**
     * The presenter calls this once the request is subscribed. It disables the confirm button
     * while that request runs.
     */
    @Override
    public void onConfirm() {
        loadingBar.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);
        confirmButton.setText(R.string.please_wait);
    }

    @Override
    public void onCancel() {
        // Undoes onConfirm. The presenter calls it before reporting any reply or error.
        loadingBar.setVisibility(View.GONE);
        confirmButton.setEnabled(true);
        confirmButton.setText(R.string.confirm);
    }

    @Override
    public void onMessageRes(int resID) {
        Toast.makeText(getApplicationContext(), resID, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * All three inputs are trimmed before they are checked and sent. Only the first failing check
     * is reported: with a current password of "ab", the current field gets the error and the other
     * fields are not examined. The new password has no length check of its own, but it can pass
     * only by equalling the confirmation, which must be at least 3 characters.
     */
    public void confirm(View view) {
        String currentPass = currentPasswordField.getText().toString().trim();
        String password = newPasswordField.getText().toString().trim();
        String passwordConfirm = confirmPasswordField.getText().toString().trim();

        if (currentPass.isEmpty() || currentPass.length() < 3) {
            currentPasswordField.setError(getString(R.string.fill_the_field));
        } else if (passwordConfirm.isEmpty() || passwordConfirm.length() < 3) {
            confirmPasswordField.setError(getString(R.string.fill_the_field));
        } else if (!password.equals(passwordConfirm)){
            onMessageRes(R.string.password_mismatch);
        } else {
            // The confirmation is sent too, and at this point it always equals the new password.
            presenter.changePassword(
                    accessToken,
                    currentPass,
                    password,
                    passwordConfirm
            );
        }
    }

    @Override
    public void onChangeSuccess(SuccessMessageResponse successMessage) {
        // Shows the server's message, then leaves the screen the same way the back button does.
        onMessage(successMessage.msg);
        onBackPressed();
    }

    @Override
    public void onChangeFailure(SuccessMessageResponse errorMessage) {
        // The screen stays open, so the user can correct the input and try again.
        onMessage(errorMessage.msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // on opening this screen, user should be logged in, otherwise we redirect to login
        if (!App.getPrefStore().getBoolean("loginstatus")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        initPresenter();
        initViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Released before super, so a reply that arrives during teardown finds a null view and is
        // dropped.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Each call flips only the current password field between visible and masked text. Changing
     * the input type can move the cursor, so both branches put it back at the end of the text.
     */
    public void showCurrentPassword(View view) {
        if (passwordHidden) {
            currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            currentPasswordField.setSelection(currentPasswordField.getText().length());
            passwordHidden = false;
        } else {
            currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            currentPasswordField.setSelection(currentPasswordField.getText().length());
            passwordHidden = true;
        }
    }

}
