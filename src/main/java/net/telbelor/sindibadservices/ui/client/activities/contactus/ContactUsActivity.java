/*
 * Runs the contact form: it fills the name and email from stored profile values, checks the form
 * locally, and hands the three texts to a presenter that sends them. The presenter answers through
 * onSendResult with the server reply, or through onMessageRes when the request fails. Unlike the
 * password screen, it shows no loading state while a request is in flight.
 */
package net.telbelor.sindibadservices.ui.client.activities.contactus;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.utils.AppUtils;

public class ContactUsActivity extends LocaleBaseActivity implements ContactUsView {

    Toolbar toolbar;
    EditText nameField;
    EditText emailField;
    EditText messageField;

    private ContactUsPresenter presenter;

    private void initPresenter() {
        presenter = new ContactUsPresenterImpl(
                this,
                RetrofitProvider.getApiService()
        );
    }
    
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        nameField = findViewById(R.id.editTextCompleteName);
        emailField = findViewById(R.id.editTextEmail);
        messageField = findViewById(R.id.editTextMessage);
    }

    /**
     * Checks run in a fixed order: email, name, then message presence and message length. Only the
     * first failure sets an error, on its own field. For example, a valid email with the name "Al"
     * sets invalid_name on the name field, and the message is not checked. Values are not trimmed,
     * so spaces count toward the lengths.
     */
    private boolean validateForm() {
        int errorCode = 0;
        EditText errorFiled = null;
        if (!AppUtils.isValidEmail(emailField.getText().toString())) {
            errorCode = R.string.invalid_email;
            errorFiled = emailField;
        } else if (nameField.getText().toString().isEmpty() || nameField.getText().toString().length() < 3) {
            errorCode = R.string.invalid_name;
            errorFiled = nameField;
        } else if (messageField.getText().toString().isEmpty()) {
            errorCode = R.string.invalid_message;
            errorFiled = messageField;
        } else if (messageField.getText().toString().length() < 10) {
            errorCode = R.string.short_message;
            errorFiled = messageField;
        } else {
            return true;
        }

        // Every branch that reaches this point has set errorFiled, so it is never null here.
        errorFiled.setError(getString(errorCode));
        return false;
    }

    @Override
    public void onMessageRes(int resID) {
        Toast.makeText(getApplicationContext(), resID, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSendResult(SuccessMessageResponse successMessage) {
        // Every reply shows its message, but only a successful one closes the screen, so a
        // rejected message can be edited and sent again.
        boolean finish = successMessage.success;
        onMessage(successMessage.msg);
        if (finish)
            onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initPresenter();
        initViews();

        // The names are joined with a space and trimmed. With both names missing the result is
        // empty, and with only a first name of "Ana" it is just "Ana".
        String name = (App.getPrefStore().getStringOrDefault("first_name", "") + " " + App.getPrefStore().getStringOrDefault("last_name", "")).trim();
        String email = App.getPrefStore().getStringOrDefault("email", "");

        try {
            nameField.setText(name);
            emailField.setText(email);
            // Disabled so the sent name and email stay the stored values; open when none is stored.
            nameField.setEnabled(name.isEmpty());
            emailField.setEnabled(email.isEmpty());
        } catch (Exception ex) {
            // Any failure here is printed, and the screen stays open with whatever values were
            // already set.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view in release makes the presenter ignore any reply that arrives after
        // destruction.
        presenter.release();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Sends the raw, untrimmed field texts, and only when validateForm passes.
     */
    public void send(View view) {
        if (!validateForm()) return;
        presenter.sendMessage(nameField.getText().toString(), emailField.getText().toString(), messageField.getText().toString());
    }
}
