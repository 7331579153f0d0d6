/*
 * Offers sign-up by email or by phone, each opening SignUpFormActivity with a registrationMethod
 * extra; the login and back links both simply go back. In right-to-left layouts the header image
 * is mirrored.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.ui.client.activities.signupform.SignUpFormActivity;

public class SignUpActivity extends LocaleBaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Passes the method as an int extra, 1 for email and 2 for phone, so the form screen receives
     * these codes.
     */
    private void launchSignUpForm(int signUpMethod) {
        // Start sign up form activity
        Intent intent = new Intent(this, SignUpFormActivity.class);
        intent.putExtra("registrationMethod", signUpMethod);
        startActivity(intent);
    }

    @OnClick(R.id.buttonSignUpEmail)
    public void onButtonSignUpEmailClicked() {

        // Launch sign up form (email)
        launchSignUpForm(1);
    }

    @OnClick(R.id.buttonSignUpPhone)
    public void onButtonSignUpPhoneClicked() {

        // Launch sign up form (phone)
        launchSignUpForm(2);
    }

    @OnClick(R.id.textViewLogin)
    public void onTextViewLoginClicked() {
        onBackPressed();
    }

    @OnClick(R.id.textViewBack)
    public void onTextViewBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding happens right after setContentView, so imageView is set before the right-to-left
        // check. setScaleX(-1) mirrors the image horizontally when the is_right_to_left resource
        // is true.
        ButterKnife.bind(this);

        // Flip image for language RTL
        if (getResources().getBoolean(R.bool.is_right_to_left))
            imageView.setScaleX(-1);
    }
}
