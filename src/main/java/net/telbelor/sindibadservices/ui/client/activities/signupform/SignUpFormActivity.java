package net.telbelor.sindibadservices.ui.client.activities.signupform;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.SignUpRequest;
import net.telbelor.sindibadservices.model.StepResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.TokenResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.PasswordStrength;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.utils.AppUtils;

/**
 * Sign-up runs as steps held in step: 0 asks the server for a code, 1 checks the code, 2 sends the
 * form. Only a successful server reply moves step forward.
 */
public class SignUpFormActivity extends LocaleBaseActivity implements SignUpView {
    private SignUpPresenter presenter;
    private Context context;
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private FirebaseAuth auth;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    private PhoneAuthProvider.ForceResendingToken forceResendingToken;
    private CountDownTimer countDownTimer;
    private int registrationMethod;
    private String verifyCodeMethod;
    String verificationId;
    private String token;
    private String emailOrPhone;
    private String fullPhoneNumber;
    private boolean isRegistred = false;
    ProgressBar progressBar;
    ProgressBar progressBarPasswordStrength;
    FloatingActionButton fab;
    RelativeLayout emailRelativeLayout;
    RelativeLayout phoneRelativeLayout;
    RelativeLayout codeRelativeLayout;
    EditText editTextEmail;
    EditText editTextPhone;
    PinView pinView;
    EditText editTextFirstName;
    EditText editTextLastName;
    EditText editTextBirthDate;
    EditText editTextPassword;
    EditText editTextConfirmPassword;
    CountryCodePicker spinnerCountry;
    CheckBox checkBoxTOS;
    TextView textViewCountDown;
    TextView textViewResendCode;
    TextView textViewError;
    TextView textViewPasswordStrength;
    ScrollView scrollViewInfos;
    CountryCodePicker ccp;
    int year = 0, month = 0, day = 0;
    private int step = 0;
    private int gender = 1;

    /**
     * Each flag is flipped on every tap of its show button, so it only matches what is on screen
     * if both start in step with the fields' input types.
     */
    private boolean isShowedPass = true, isShowedPassConf = true; //Detect if the password is showed for hiding or showing it

//====================================================================================================================
    /**
     * Prepare and init things
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_form);
        initPresenter(); //Create the presenter view as an instance
        bindViews(); //assign all variable to the id in the layout xml file
        setupPasswordWatcher();
        // A missing extra gives 0. Any value but 2 shows the email form here, but next() only acts
        // at step 0 for 1 or 2.
        registrationMethod = getIntent().getIntExtra("registrationMethod", 0);
        if (registrationMethod == 2) { //If the client register using his phone number
            phoneRelativeLayout.setVisibility(View.VISIBLE);
            verifyCodeMethod = "phone";
        } else {
            emailRelativeLayout.setVisibility(View.VISIBLE);
            verifyCodeMethod = "email";
        }
        // This lets ccp.getFullNumberWithPlus() join the picked country code to the typed number.
        ccp.registerCarrierNumberEditText(editTextPhone); //Link the ccp button with the phone text box

        // In right-to-left layouts the phone number stays aligned to the end and the next arrow is
        // turned round.
        if (this.getResources().getBoolean(R.bool.is_right_to_left)) {
            editTextPhone.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            fab.setRotation(180);
        }
        initVerificationCallbacks();
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Requests the verification code again through the chosen method
     * @param v
     */
    public void resendCode(View v) {
        // Email sends the box as typed now. Phone sends emailOrPhone as the server last returned
        // it, and a successful reply starts Firebase again in onCodeRequested.
        if (verifyCodeMethod.equals("email")) {
            presenter.requestCode(verifyCodeMethod, editTextEmail.getText().toString().trim());
        } else if (verifyCodeMethod.equals("phone")) {
            presenter.requestCode(verifyCodeMethod, emailOrPhone);
        }
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Releases the presenter before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        // Runs before super so the presenter drops its subscriptions and its view first, and late
        // replies can't reach a destroyed activity.
        presenter.release();
        super.onDestroy();
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * If the user is female, women will be shown select as gender.
     * @param v
     */
    public void checkFemale(View v) {
        // Gender is sent as a number: 2 for female here, 1 for male, which is also the default.
        TextView buttonFemale = findViewById(R.id.buttonFemale);
        buttonFemale.setBackground(getResources().getDrawable(R.drawable.background_gold_radius_4dp));
        buttonFemale.setTextColor(getResources().getColor(R.color.white));
        TextView buttonMale = findViewById(R.id.buttonMale);
        buttonMale.setBackground(getResources().getDrawable(R.drawable.background_white_stroke_grey_radius_4dp));
        buttonMale.setTextColor(getResources().getColor(R.color.black));
        gender = 2;
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * If the user is male, men will be shown select as gender.
     * @param v
     */
    public void checkMale(View v) {
        TextView buttonMale = findViewById(R.id.buttonMale);
        buttonMale.setBackground(getResources().getDrawable(R.drawable.background_gold_radius_4dp));
        buttonMale.setTextColor(getResources().getColor(R.color.white));
        TextView buttonFemale = findViewById(R.id.buttonFemale);
        buttonFemale.setBackground(getResources().getDrawable(R.drawable.background_white_stroke_grey_radius_4dp));
        buttonFemale.setTextColor(getResources().getColor(R.color.black));
        gender = 1;
    }
    //----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Prepare and set things after receiving the calling status from the server
     * @param tokenResponse: a calling feedback containing the response status
     */
    @Override
    public void onEmailCodeVerified(TokenResponse tokenResponse) {
        // success false leaves step unchanged, so the user stays on the code screen and can try
        // again.
        if (tokenResponse.success) {//the calling status return 'true' which means the code is verified

            // This token replaces the one from the code request and is the one sent with the
            // registration form.
            token = tokenResponse.token;

            //================================================================================================
            emailRelativeLayout.setVisibility(View.GONE);       //Hide the email from the user
            phoneRelativeLayout.setVisibility(View.GONE);       //Hide the phone from the user
            codeRelativeLayout.setVisibility(View.GONE);        //Hide the code from the user
            scrollViewInfos.setVisibility(View.VISIBLE);        //Show the registration form
            editTextEmail.setVisibility(View.GONE);             //Hide the email from the user
            editTextFirstName.setFocusable(true);               //The cursor will land in the first name textbox
            editTextFirstName.requestFocus();                   //Cursor focus point will be there
            textViewCountDown.setVisibility(View.INVISIBLE);
            //================================================================================================

            step++;

        } else {
            onMessage(tokenResponse.msg);   //shows the error set by the server on screen
        }
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Prepare and set things after receiving the calling status from the server
     * @param stepResponse: a calling feedback containing the response status
     * @param method: "email" or "phone", the way the code was requested
     */
    @Override
    public void onCodeRequested(StepResponse stepResponse, String method)
    {
        if (stepResponse.success) //The calling status return 'true' which means the code can be sent
        {
            // For phone the code screen is shown later, in onCodeSent, once Firebase has sent the
            // SMS. For email the server sends the code, so the screen switches at once.
            if (method.equals("phone"))         //If Phone the code.
                startPhoneVerification(fullPhoneNumber); //Start phone verification through firebase (check method for more details)

            if (method.equals("email"))         //If Email the code.
            {
                emailRelativeLayout.setVisibility(View.GONE);       //Hide the email from the user
                phoneRelativeLayout.setVisibility(View.GONE);       //Hide the phone from the user
                codeRelativeLayout.setVisibility(View.VISIBLE);     //Show the code to the user
                pinView.setText("");                        //Reset the text box
                pinView.setFocusable(true);                         //Reset the text box
                pinView.requestFocus();                             //Reset the text box
                onMessageRes(R.string.sent_code);                                 //Tell the user the code was sent
            }

            token = stepResponse.token;                     //Keep the token returned by the server
            emailOrPhone = stepResponse.emailOrPhone;       //Assign the user's email or phone
            // A resend comes back here too. Only the first request moves from step 0 to 1, so a
            // resend never skips the code check.
            if (step == 0)                                  //A resent code keeps the user on the code step
                step++;                                     //Move to the code step
            textViewCountDown.setVisibility(View.VISIBLE);  //Show the resend countdown
            // Every successful request, resends included, starts a fresh 60 second countdown.
            startResendCountdown();
        }
        else
            onMessage(stepResponse.msg); //shows the error set by the server on screen
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Runs the current step: request a code, check the code, or send the registration form
     * @param v
     */
    public void next(View v) {
        progressBar.setVisibility(View.VISIBLE);

        switch (step)
        {
            // On any early return the spinner must be hidden by hand, because the shared hide at
            // the end is skipped.
            case 0:
                if (registrationMethod == 1) {
                    if (!AppUtils.isValidEmail(editTextEmail.getText().toString())) {
                        editTextEmail.setError(getString(R.string.invalid_email)); //Error message
                        progressBar.setVisibility(View.INVISIBLE);
                        return;
                    }
                    presenter.requestCode("email", editTextEmail.getText().toString().trim());
                }
                if (registrationMethod == 2) {
                    // Spaces and dashes are stripped from the number sent to the server, e.g. "012
                    // 345-67" becomes "01234567". Firebase gets the full number with its plus
                    // prefix.
                    emailOrPhone = editTextPhone.getText().toString().replaceAll("[ -]", "");
                    fullPhoneNumber = ccp.getFullNumberWithPlus();
                    if (!editTextPhone.getText().toString().isEmpty()) {
                        //Drop a leading 0 from the number shown in the text box
                        if (editTextPhone.getText().toString().startsWith("0"))
                            editTextPhone.setText(editTextPhone.getText().toString().substring(1));
                        presenter.requestCode("phone", emailOrPhone);
                    } else
                        editTextPhone.setError(getString(R.string.fill_the_field));
                }
                break;
            case 1:
                // An empty pin stops here. Otherwise the check depends on how the code was sent:
                // the server for email, Firebase for phone.
                String pin = pinView.getText().toString();
                if(!pin.isEmpty())
                {
                    if(verifyCodeMethod.equals("email"))
                        presenter.verifyEmailCode(pin, emailOrPhone, token);
                    if(verifyCodeMethod.equals("phone"))
                        signInWithPhoneCode(verificationId, pin);
                }
                else
                    pinView.setError(getString(R.string.fill_the_field));

                break;
            case 2:
                // Step 2 is left only by leaving the screen; a successful registration does not
                // change step.
                validateAndRegister();

        }
        // The presenter calls return at once, so this runs before any server reply arrives.
        progressBar.setVisibility(View.INVISIBLE);

    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Shows the birth date picker, limited to dates at least 10 years ago
     * @param v
     */
    public void onDatePickerDialogClick(View v) {
        final Calendar calendar = Calendar.getInstance();  //Get the to date
        // The latest date allowed is today minus 10 years.
        calendar.add(Calendar.YEAR, -10);
        // The picker opens on the year after the latest allowed date. With a current year of Y,
        // setMaxDate allows Y-10 and the opening year is Y-9.
        year = calendar.get(Calendar.YEAR) + 1;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, onDateSetListener, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());//Set the max to date
        datePickerDialog.show();
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Writes the picked date into the birth date box as year-month-day
     */
    public void initDateListener() {
        // The picker gives months from 0, so 1 is added. Picking the 5th of March 2010 stores
        // month 3 and writes "2010-3-5", without zero padding.
        onDateSetListener = (datePicker, year, month, day) -> {
            this.year = year;
            this.month = month + 1;
            this.day = day;

            String date = this.year + "-" + this.month + "-" + this.day;
            editTextBirthDate.setText(date);

        };
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Sets the date listener and updates the password strength while typing
     */
    private void setupPasswordWatcher() {
        // The date listener must exist before onDatePickerDialogClick builds the dialog, so it is
        // set here during onCreate.
        initDateListener();
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updatePasswordStrength(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * An empty box clears the label and the bar instead of rating the empty text.
     */
    private void updatePasswordStrength(String password) {
        if (password.isEmpty()) {
            textViewPasswordStrength.setText("");
            progressBarPasswordStrength.setProgress(0);
            return;
        }

        PasswordStrength strength = PasswordStrength.evaluate(password);
        textViewPasswordStrength.setText(strength.getLabel(this));
        textViewPasswordStrength.setTextColor(strength.getColor());
        progressBarPasswordStrength.getProgressDrawable().setColorFilter(strength.getColor(), PorterDuff.Mode.SRC_IN);

        // The level is found by comparing the label with the resource strings, so the bar only
        // follows the label while getLabel returns exactly these strings: weak 25, medium 50,
        // strong 75, anything else 100.
        if (strength.getLabel(this).equals(getString(R.string.password_strength_weak))) {
            progressBarPasswordStrength.setProgress(25);
        } else if (strength.getLabel(this).equals(getString(R.string.password_strength_medium))) {
            progressBarPasswordStrength.setProgress(50);
        } else if (strength.getLabel(this).equals(getString(R.string.password_strength_strong))) {
            progressBarPasswordStrength.setProgress(75);
        } else {
            progressBarPasswordStrength.setProgress(100);
        }
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    // if user chose phone instead of email
    private void startPhoneVerification(String number) {
        // Firebase sends the SMS and reports through verificationCallbacks. The 60 second timeout
        // matches the resend countdown, and callbacks are tied to this activity. The number must
        // include the plus and country code. The token from the last onCodeSent makes a resend
        // send a new SMS.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number, 60, TimeUnit.SECONDS, this, verificationCallbacks, forceResendingToken);
    }

//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    private void signInWithPhoneCode(String verificationId, String code) { //code: the code the user received by SMS
        // Builds the credential from the ID Firebase returned in onCodeSent and the code the user
        // typed.
        signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code));
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    //Called when firebase finished checking the phone code
    private void onSignInResult(Task<AuthResult> task) {
        // Firebase accepting the code is only half of it. The server must also confirm the phone
        // before the form is shown, in onPhoneCodeVerified.
        if (task.isSuccessful()) { //Success
            Log.d("SignUpForm","signInWithCredential:success");
            //Once the code is approved, call verifyPhoneCode from the presenter.
            presenter.verifyPhoneCode(
                    ccp.getSelectedCountryNameCode().toLowerCase(),
                    emailOrPhone,
                    token
            );
        } else { //Failure
            Log.e("SignUpForm","signInWithCredential:failure", task.getException());
            // Only a wrong code is shown to the user; any other failure is just logged.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) { //The entered code is invalid
                textViewError.setVisibility(View.VISIBLE);
                textViewError.setText(getString(R.string.invalid_code));
            }
        }
    }
//----------------------------------------------------------------------------------------------------------------------



//====================================================================================================================
    // Counts down 60 seconds before the code can be resent
    private void startResendCountdown() {
        // A running countdown is replaced, and the link stays off until the new one ends.
        if (countDownTimer != null) countDownTimer.cancel();
        textViewResendCode.setEnabled(false);
        // 60000 ms counted in 1000 ms ticks. Integer division shows whole seconds, e.g. 59999 ms
        // left shows "59".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textViewCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                textViewCountDown.setVisibility(View.INVISIBLE);
                // The resend link is enabled only when the countdown ends.
                textViewResendCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    private void initVerificationCallbacks() {
        auth = FirebaseAuth.getInstance();
        verificationCallbacks =
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        Log.d("SignUpForm","onVerificationCompleted:" + credential);
                        signInWithCredential(credential);
                        Toast.makeText(SignUpFormActivity.this, R.string.verification_completed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        Log.w("SignUpForm","onVerificationFailed",e);

                        // Firebase failures are shown in the on-screen error text rather than a
                        // toast, one message per exception type.
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            textViewError.setVisibility(View.VISIBLE);
                            textViewError.setText(R.string.invalid_phone_number);
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            textViewError.setVisibility(View.VISIBLE);
                            textViewError.setText(R.string.quota_exceeded);
                        } else {
                            textViewError.setVisibility(View.VISIBLE);
                            textViewError.setText(R.string.verification_failed);
                        }
                        // Still on the phone form: the next tap must request a code again.
                        if (codeRelativeLayout.getVisibility() != View.VISIBLE) step = 0;
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        // Keeps the ID that signInWithPhoneCode needs to build a credential. The
                        // resend token is kept as well.
                        super.onCodeSent(verificationId, token);

                        Log.d("SignUpForm","onCodeSent:" + verificationId);

                        //Hide the email from the user
                        emailRelativeLayout.setVisibility(View.GONE);
                        //Hide the phone from the user
                        phoneRelativeLayout.setVisibility(View.GONE);
                        //Show the code to the user
                        codeRelativeLayout.setVisibility(View.VISIBLE);
                        //Reset the text box
                        pinView.setText("");
                        // Reset the text box
                        pinView.setFocusable(true);
                        // Reset the text box
                        pinView.requestFocus();

                        //shows a msg
                        Toast.makeText(SignUpFormActivity.this, R.string.sent_code, Toast.LENGTH_LONG).show();

                        // Save verification ID and resending token so we can use them later
                        SignUpFormActivity.this.verificationId = verificationId;
                        forceResendingToken = token;
                    }
                };
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    private void signInWithCredential(PhoneAuthCredential credentials) {
        // The listener is tied to this activity, so Firebase drops it when the activity stops
        // instead of calling into a dead screen.
        auth.signInWithCredential(credentials)
                .addOnCompleteListener(this, this::onSignInResult);
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Opens the login screen when the success dialog is dismissed
     */
    private void onSuccessDialogDismissed(DialogInterface dialog) {
        // Set before leaving, so the delayed goToLogin does nothing once the dismissal has already
        // opened the login screen.
        isRegistred = true;
        startActivity(new Intent(SignUpFormActivity.this, LoginActivity.class));
        finish();
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Opens the login screen unless the dismissed dialog already did
     */
    private void goToLogin() {
        // The success dialog can open login two ways, by being dismissed or by the 3 second timer.
        // This check keeps it from opening twice after a dismissal.
        if (!isRegistred) {
            startActivity(new Intent(SignUpFormActivity.this, LoginActivity.class));
            finish();
        }
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Prepare and set things after receiving the calling status from the server
     * @param response: a calling feedback containing the response status
     */
    @Override
    public void onRegistered(SuccessMessageResponse response) {
        // A server-side refusal arrives as success false with a message. Network failures come
        // through onMessageRes instead.
        if (response.success) { //calling was success
            showRegistrationSuccess();
        } else {
            onMessage(response.msg); //shows the error set by the server on screen
        }
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Prepare and set things after receiving the calling status from the server
     * @param tokenResponse: a calling feedback containing the response status
     */
    @Override
    public void onPhoneCodeVerified(TokenResponse tokenResponse) {
        if (tokenResponse.success)
        {
            token = tokenResponse.token;
            //===============================================
            //Hide the email from the user
            emailRelativeLayout.setVisibility(View.GONE);
            //Hide the phone from the user
            phoneRelativeLayout.setVisibility(View.GONE);
            //Hide the code from the user
            codeRelativeLayout.setVisibility(View.GONE);
            //Show the registration form
            scrollViewInfos.setVisibility(View.VISIBLE);
            //Hide the email from the user
            editTextEmail.setVisibility(View.GONE);
            // The cursor will land in the first name textbox
            editTextFirstName.setFocusable(true);
            //Cursor focus point will be there
            editTextFirstName.requestFocus();
            //===============================================
            textViewCountDown.setVisibility(View.INVISIBLE);

            // Moves from the code step to step 2, so the next tap sends the form.
            step++;
        }
        else
            onMessage(tokenResponse.msg);
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Show a message for the user from a string resource (e.g: a connection error)
     * @param code
     */
    @Override
    public void onMessageRes(int code) {
        // code is a string resource ID, not text.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Shows a message for the user, e.g. the error text set by the server
     * @param message: the text to show
     */
    @Override
    public void onMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Click on the back button of the screen, It does the same as onBackPressed()
     * @param v
     */
    public void back(View v) {
        onBackPressed();
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     *It Shows the confirm password the user who registering entered.
     * @param v: the show confirm password button
     */
    public void showConfirmPassword(View v) {
        if (isShowedPassConf) {
            // Hides the text. The cursor is moved back to the end because changing the input type
            // resets it.
            editTextConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editTextConfirmPassword.setSelection(editTextConfirmPassword.getText().length());
            isShowedPassConf = false;
        } else {
            editTextConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editTextConfirmPassword.setSelection(editTextConfirmPassword.getText().length());
            isShowedPassConf = true;
        }
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     *It Shows the original password the user who registering entered.
     * @param v: the show password button
     */
    public void showPassword(View v) {
        if (isShowedPass) {
            // Same toggle as the confirm box, with its own flag so the two fields switch
            // independently.
            editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editTextPassword.setSelection(editTextPassword.getText().length());
            isShowedPass = false;
        } else {
            editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editTextPassword.setSelection(editTextPassword.getText().length());
            isShowedPass = true;
        }
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Create the context and the presenter
     */
    private void initPresenter() {
        context = this; //Assign the activity as the context
        // Results come back to this activity through SignUpView; onDestroy must call release() to
        // break that link.
        presenter = new SignUpPresenterImpl(this, RetrofitProvider.getApiService());
    }
//----------------------------------------------------------------------------------------------------------------------


//====================================================================================================================
    /**
     * Finds all the views of the layout
     */
    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        emailRelativeLayout = findViewById(R.id.relativeLayoutEmail);
        phoneRelativeLayout = findViewById(R.id.relativeLayoutPhone);
        codeRelativeLayout = findViewById(R.id.relativeLayoutCode);
        scrollViewInfos = findViewById(R.id.scrollViewInfos);
        ccp = findViewById(R.id.ccp);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextPhone = findViewById(R.id.editTextPhone);
        pinView = findViewById(R.id.pinView);
        editTextFirstName = findViewById(R.id.editTextFirstName);
        editTextLastName = findViewById(R.id.editTextLastName);
        editTextBirthDate = findViewById(R.id.editTextBirthDate);
        editTextPassword = findViewById(R.id.editTextPassword);
        progressBarPasswordStrength = findViewById(R.id.progressBarPasswordStrength);
        editTextConfirmPassword = findViewById(R.id.editTextConfirmPassword);
        spinnerCountry = findViewById(R.id.spinnerCountry);
        checkBoxTOS = findViewById(R.id.checkBoxTOS);
        textViewResendCode = findViewById(R.id.textViewResendCode);
        textViewCountDown = findViewById(R.id.textViewCountDown);
        textViewError = findViewById(R.id.textViewError);
        textViewPasswordStrength = findViewById(R.id.textViewPasswordStrength);
        fab = findViewById(R.id.fab);
    }

    /**
     * Fields are trimmed, then checked in order. The first short field gets the error and nothing
     * is sent.
     */
    private void validateAndRegister() {
        String firstName = editTextFirstName.getText().toString().trim();
        String lastName = editTextLastName.getText().toString().trim();
        String birthDate = editTextBirthDate.getText().toString().trim();
        String password = editTextPassword.getText().toString().trim();
        String confirmPassword = editTextConfirmPassword.getText().toString().trim();
        String country = spinnerCountry.getSelectedCountryNameCode();


        // Each field needs at least 3 characters after trimming, so a 2-letter name is refused.
        if (firstName.isEmpty() || firstName.length() < 3) {
            editTextFirstName.setError(getString(R.string.fill_the_field));
            return;
        }
        if (lastName.isEmpty() || lastName.length() < 3) {
            editTextLastName.setError(getString(R.string.fill_the_field));
            return;
        }
        if (birthDate.isEmpty() || birthDate.length() < 3) {
            editTextBirthDate.setError(getString(R.string.fill_the_field));
            return;
        }
        if (password.isEmpty() || password.length() < 3) {
            editTextPassword.setError(getString(R.string.fill_the_field));
            return;
        }
        if (confirmPassword.isEmpty() || confirmPassword.length() < 3) {
            editTextConfirmPassword.setError(getString(R.string.fill_the_field));
            return;
        }

        // Both passwords were trimmed, so a trailing space does not count as a mismatch.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, R.string.password_mismatch, Toast.LENGTH_LONG).show();
            return;
        }

        if (!checkBoxTOS.isChecked()) {
            Toast.makeText(context, R.string.agree_to_tos, Toast.LENGTH_LONG).show();
            return;
        }

        // emailOrPhone is the server's value from the code request, not the text now in the boxes.
        // token is the one from the code check.
        SignUpRequest request = new SignUpRequest(
                emailOrPhone,
                firstName,
                lastName,
                birthDate,
                password,
                confirmPassword,
                country,
                gender
        );
        request.setToken(token);
        presenter.register(request);
    }
    private void showRegistrationSuccess() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);

        TextView text = view.findViewById(R.id.textView);
        text.setText(R.string.registration_completed);

        // A transparent window background so only dialog_success's own shape shows. getWindow() is
        // checked because a null window fails here rather than later.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Set after show(). Any dismissal of the dialog opens the login screen.
        dialog.setOnDismissListener(this::onSuccessDialogDismissed);

        // go to the login screen by itself after a while
        new Handler().postDelayed(
                this::goToLogin,
                3000 //3 seconds
        );
    }
}
//----------------------------------------------------------------------------------------------------------------------
