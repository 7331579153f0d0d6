/*
 * Shows a form with first name, last name, email and phone fields and a Next button whose enabled
 * state follows the form's validity. onCreate inflates the layout and calls initActionBar, which
 * binds the annotated fields through Butter Knife and sets up the toolbar with a white-tinted
 * close icon as its up indicator. After binding, every text change in the four fields calls
 * onTextChanged. That method recomputes isFormValid and enables or disables Next.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.utils.AppUtils;

public class PersonalInfoActivity extends LocaleBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.buttonNext)
    Button buttonNext;


    /**
     * ButterKnife.bind has to run first because it assigns toolbar, which setSupportActionBar uses
     * next.
     */
    private void initActionBar() {
        // Butter Knife
        ButterKnife.bind(this);

        // Config toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_decline);
            // With SRC_ATOP, white is painted only over the icon's opaque pixels, so the icon
            // keeps its shape and turns white.
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
    }

    /**
     * Check to see if all required fields are filled and valid in the form
     *
     * @return true if the form is valid, otherwise false
     */
    private boolean isFormValid() {
        // Both names need more than 3 characters, so "Anna" passes and "Ann" fails. The email and
        // phone formats are left to AppUtils.isValidEmail and isValidPhone.
        return !TextUtils.isEmpty(editTextFirstName.getText()) && !TextUtils.isEmpty(editTextLastName.getText()) && !TextUtils.isEmpty(editTextEmail.getText()) && !TextUtils.isEmpty(editTextPhone.getText()) && editTextFirstName.getText().length() > 3 && editTextLastName.getText().length() > 3 && AppUtils.isValidEmail(editTextEmail.getText()) && AppUtils.isValidPhone(editTextPhone.getText());
    }

    /**
     * Bound to all four fields, so an edit in any of them re-evaluates the whole form. For
     * example, a first name of "Ann" keeps Next disabled whatever the other fields hold.
     */
    @OnTextChanged({R.id.editTextFirstName, R.id.editTextLastName, R.id.editTextEmail, R.id.editTextPhone})
    void onTextChanged() {
        buttonNext.setEnabled(isFormValid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initActionBar();
    }

    /**
     * The up arrow, shown with the close icon, runs the back action and then the default up
     * handling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
