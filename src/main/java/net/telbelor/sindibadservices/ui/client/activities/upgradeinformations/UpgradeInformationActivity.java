/*
 * Runs a two-step application to become one of three agent types. First, a form of name, email,
 * country and city is sent through the presenter; on success the returned msg is kept as requestId
 * and the form layout gives way to the document layout. Then, for each of two document slots, the
 * user picks and crops an image, which is re-encoded, previewed and uploaded with that requestId;
 * delete icons remove a slot after the server confirms. The presenter is created in initData,
 * reports back through the UpgradeInformationView callbacks and is released in onDestroy. onCreate
 * must run initData before setupToolbar, because setupToolbar switches on the type read there and
 * binds the views.
 */
package net.telbelor.sindibadservices.ui.client.activities.upgradeinformations;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.UploadDocumentResponse;

public class UpgradeInformationActivity extends LocaleBaseActivity implements UpgradeInformationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutInformation)
    View layoutInformation;
    @BindView(R.id.layoutDocuments)
    View layoutDocuments;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.countryPicker)
    CountryCodePicker countryPicker;
    @BindView(R.id.editTextCity)
    EditText editTextCity;
    @BindView(R.id.imageViewIdentityCard)
    ImageView imageViewIdentityCard;
    @BindView(R.id.imageViewDeleteIdentityCard)
    ImageView imageViewDeleteIdentityCard;
    @BindView(R.id.imageViewResidenceCertificate)
    ImageView imageViewResidenceCertificate;
    @BindView(R.id.imageViewDeleteResidenceCertificate)
    ImageView imageViewDeleteResidenceCertificate;
    @BindView(R.id.textViewHint)
    TextView textViewHint;
    @BindView(R.id.buttonNextStep)
    Button buttonNextStep;
    /**
     * Built lazily in onConfirm and set to null in onCancel, so each onConfirm that follows an
     * onCancel builds a new dialog.
     */
    private AlertDialog progressDialog;
    /**
     * Read from the intent extra keyed "UpgradeInformationActivity". A switch on a null String
     * throws NullPointerException, so the activity must be started with that extra set, as
     * newIntent does.
     */
    private String activityType;
    /**
     * Stays null until onInformationSubmitted succeeds; uploads and deletes pass it to the
     * presenter as it is.
     */
    private String requestId;
    private UpgradeInformationPresenter presenter;
    private String accessToken;
    /**
     * Holds the last uploaded identity card part; onDocumentDeleted resets it to null for type 0.
     */
    private MultipartBody.Part identityCardPart;
    private MultipartBody.Part residenceCertificatePart;
    /**
     * documentType is 0 for the identity card and 1 for the residence certificate; agentType is 0,
     * 1 or 2 as chosen in setupToolbar.
     */
    private int documentType, agentType;

    /**
     * Re-encodes the cropped image as JPEG at quality 80, writes it to the cache, previews it and
     * uploads it for the slot in documentType.
     */
    private void handleCropResult(Intent data) {
        try {
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            Bitmap image = Bitmap.createBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] bitmapData = bos.toByteArray();
            File cropFile;
            FileOutputStream outStream;
            // Any documentType other than 0 or 1 writes nothing and uploads nothing.
            switch (documentType) {
                case 0:
                    // Both slots write the same cache file name, so each crop replaces the
                    // previous file's contents.
                    cropFile = new File(getCacheDir(), "document");
                    // createNewFile does nothing when the file already exists; the
                    // FileOutputStream below truncates it either way.
                    cropFile.createNewFile();
                    //write the bytes in file
                    outStream = new FileOutputStream(cropFile);
                    outStream.write(bitmapData);
                    outStream.flush();
                    outStream.close();
                    // The multipart field and the file name are both "document", sent as
                    // image/jpeg.
                    identityCardPart = MultipartBody.Part.createFormData("document", cropFile.getName(), RequestBody.create(MediaType.get("image/jpeg"), cropFile));
                    imageViewIdentityCard.setImageBitmap(image);
                    imageViewDeleteIdentityCard.setVisibility(View.VISIBLE);
                    // The type argument matches documentType, so the server and onDocumentDeleted
                    // see the same slot numbers.
                    presenter.uploadDocument(accessToken, requestId, 0, identityCardPart);
                    break;
                case 1:
                    cropFile = new File(getCacheDir(), "document");
                    cropFile.createNewFile();
                    //write the bytes in file
                    outStream = new FileOutputStream(cropFile);
                    outStream.write(bitmapData);
                    outStream.flush();
                    outStream.close();
                    residenceCertificatePart = MultipartBody.Part.createFormData("document", cropFile.getName(), RequestBody.create(MediaType.get("image/jpeg"), cropFile));
                    imageViewResidenceCertificate.setImageBitmap(image);
                    imageViewDeleteResidenceCertificate.setVisibility(View.VISIBLE);
                    presenter.uploadDocument(accessToken, requestId, 1, residenceCertificatePart);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the library's image chooser; its result returns to onActivityResult under
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    private void startImagePicker() {
        CropImage.startPickImageActivity(UpgradeInformationActivity.this);
    }

    /**
     * The OK button finishes the activity. The dialog stays cancelable, so dismissing it another
     * way leaves the screen open.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert);
        builder.setMessage(R.string.your_request_has_been_sent);
        builder.setPositiveButton(R.string.ok, (dialogInterface, which) -> onSuccessDialogOk(dialogInterface, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Enables the button only when all four text fields are non-empty; the country picker is not
     * checked.
     */
    private void updateNextButtonState() {
        boolean disable = TextUtils.isEmpty(editTextFirstName.getText())
                || TextUtils.isEmpty(editTextLastName.getText())
                || TextUtils.isEmpty(editTextEmail.getText())
                || TextUtils.isEmpty(editTextCity.getText());
        buttonNextStep.setEnabled(!disable);
    }

    /**
     * Guidelines are shown and multi-touch is off; the cropped result returns under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropping(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setMultiTouchEnabled(false);
        builder.start(UpgradeInformationActivity.this);
    }

    /**
     * setupToolbar recognises exactly three agentType values: "strategic_agent", "sub_agent" and
     * "service_provider".
     */
    public static Intent newIntent(Context context, String agentType) {
        Intent intent = new Intent(context, UpgradeInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("UpgradeInformationActivity", agentType);
        intent.putExtras(bundle);
        return intent;
    }

    private void initData() {
        if (getIntent() != null) {
            activityType = getIntent().getStringExtra("UpgradeInformationActivity");
        }
        accessToken = App.getPrefStore().getString("access_token");
        presenter = new UpgradeInformationPresenterImpl(UpgradeInformationActivity.this, RetrofitProvider.getApiService());
    }

    private void setupToolbar() {
        // Binding happens here, so every bound view field is null until setupToolbar runs; the
        // text watchers and the prefill in onCreate depend on that order.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            Drawable backButton = getResources().getDrawable(R.drawable.ic_decline);
            backButton.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(backButton);
            String activityTitle = "";
            String hintText = getString(R.string.upload_the_legal_documents_about_the) + " ";
            // Any other value leaves the title empty, the hint as the prefix plus a trailing
            // space, and agentType at its default of 0.
            switch (activityType) {
                case "strategic_agent":
                    activityTitle = getString(R.string.become_a_strategic_agent);
                    hintText += getString(R.string.strategic_agent);
                    agentType = 0;
                    break;
                case "sub_agent":
                    activityTitle = getString(R.string.become_a_sub_agent);
                    hintText += getString(R.string.sub_agent);
                    agentType = 1;
                    break;
                case "service_provider":
                    activityTitle = getString(R.string.become_a_service_provider);
                    hintText += getString(R.string.service_provider);
                    agentType = 2;
                    break;
            }
            getSupportActionBar().setTitle(activityTitle);
            textViewHint.setText(hintText);
        }
    }

    /**
     * One watcher is shared by the four required fields; only afterTextChanged does work, and it
     * re-evaluates the button on every edit.
     */
    private void setupTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        };
        editTextFirstName.addTextChangedListener(textWatcher);
        editTextLastName.addTextChangedListener(textWatcher);
        editTextEmail.addTextChangedListener(textWatcher);
        editTextCity.addTextChangedListener(textWatcher);
    }

    private void onSuccessDialogOk(DialogInterface dialogInterface, int which) {
        finish();
    }

    @Override
    public void onDocumentUploaded(UploadDocumentResponse response) {
        // A successful upload shows a fixed string; a failed one shows the server's msg.
        if (response.success) {
            onMessageRes(R.string.upload_successfully);
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void enableNextButton() {
        buttonNextStep.setEnabled(true);
    }

    @Override
    public void onConfirm() {
        // The dialog is built only when none exists; later calls re-show the same instance.
        if (progressDialog == null) {
            View pendingView = LayoutInflater.from(UpgradeInformationActivity.this).inflate(R.layout.dialog_pending, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(UpgradeInformationActivity.this);
            progressDialog = builder.create();
            progressDialog.setView(pendingView);
            TextView textView = pendingView.findViewById(R.id.textView);
            textView.setText(getString(R.string.please_wait).toLowerCase());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the inflated pending layout visible.
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        }
        progressDialog.show();
    }

    @Override
    public void disableNextButton() {
        buttonNextStep.setEnabled(false);
    }

    @Override
    public void onCancel() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared even when no dialog existed, so the next onConfirm always starts from a fresh
        // build.
        progressDialog = null;
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInformationSubmitted(SuccessMessageResponse response) {
        if (response.success) {
            // On success the server's msg carries the request id that later uploads and deletes
            // send.
            requestId = response.msg;
            layoutInformation.setVisibility(View.GONE);
            layoutDocuments.setVisibility(View.VISIBLE);
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is used only on RESULT_OK.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                startCropping(imageUri);
            }
        }
        // The result code is not checked here; handleCropResult reads whatever data carries.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            handleCropResult(data);
        }
    }

    @OnClick(R.id.imageViewDeleteIdentityCard)
    void onClickDeleteIdentityCard() {
        // The slot number goes to the server; the preview is cleared only when onDocumentDeleted
        // gets a successful response echoing that type.
        presenter.deleteDocument(accessToken, requestId, 0);
    }

    @OnClick(R.id.imageViewDeleteResidenceCertificate)
    void onClickDeleteResidenceCertificate() {
        presenter.deleteDocument(accessToken, requestId, 1);
    }

    /**
     * Only shows the confirmation dialog; no request is sent from here.
     */
    @OnClick(R.id.buttonFinalize)
    void onClickFinalize() {
        showSuccessDialog();
    }

    @OnClick(R.id.imageViewIdentityCard)
    void onClickIdentityCard() {
        // Set before picking so handleCropResult knows which slot the crop belongs to; it keeps
        // that value until another slot is tapped.
        documentType = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(UpgradeInformationActivity.this)) {
                // Request code 2011 gets no branch in onRequestPermissionsResult; the picker opens
                // through the storage path below.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
            }
            // From API 33 storage permissions are never granted; the system picker needs none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startImagePicker();
                return;
            }
            try {
                // On API 23 to 32 the picker opens only from onRequestPermissionsResult, once this
                // request is granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startImagePicker();
        }
    }

    @OnClick(R.id.buttonNextStep)
    void onClickNextStep() {
        // agentType comes from setupToolbar and the country is the picker's name code, not its
        // dial code.
        presenter.submitInformation(accessToken, agentType, editTextFirstName.getText().toString(), editTextLastName.getText().toString(), editTextEmail.getText().toString(), countryPicker.getSelectedCountryNameCode(), editTextCity.getText().toString());
    }

    @OnClick(R.id.imageViewResidenceCertificate)
    void onClickResidenceCertificate() {
        documentType = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(UpgradeInformationActivity.this)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
            }
            // From API 33 storage permissions are never granted; the system picker needs none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startImagePicker();
                return;
            }
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startImagePicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_information);

        initData();
        setupToolbar();
        setupTextWatchers();
        // These setText calls fire the watchers added just before, so the button state already
        // reflects the prefill. City is not prefilled, so the button stays disabled until a city
        // is typed.
        editTextFirstName.setText(App.getPrefStore().getString("first_name"));
        editTextLastName.setText(App.getPrefStore().getString("last_name"));
        editTextEmail.setText(App.getPrefStore().getString("email"));
        countryPicker.setCountryForNameCode(App.getPrefStore().getString("country"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests so no callback reaches this destroyed activity.
        presenter.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted storage request (555) opens the picker; a refusal waits for the next tap.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImagePicker();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onDocumentDeleted(UploadDocumentResponse response) {
        if (response.success) {
            // The slot comes from the server's type. For example, a type of 2 matches no case: no
            // preview is cleared, yet the deleted toast still shows.
            switch (response.type) {
                case 0:
                    // Painting the white colour resource blanks the preview image.
                    imageViewIdentityCard.setImageResource(R.color.white);
                    imageViewDeleteIdentityCard.setVisibility(View.GONE);
                    identityCardPart = null;
                    break;
                case 1:
                    imageViewResidenceCertificate.setImageResource(R.color.white);
                    imageViewDeleteResidenceCertificate.setVisibility(View.GONE);
                    residenceCertificatePart = null;
                    break;
            }
            onMessageRes(R.string.deleted_successfully);
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onMessageRes(@StringRes int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

}
