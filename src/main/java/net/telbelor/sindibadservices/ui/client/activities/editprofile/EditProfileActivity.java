/*
 * Shows the stored profile of the signed-in user and lets the user switch into an edit mode, check
 * the entries and submit name, gender and country changes. It also lets the user pick, crop,
 * shrink and upload a new avatar. Values are read from App.getPrefStore() when loaded and written
 * back there only after the presenter reports a successful update, so the preference store is the
 * state shared between display and save. Network calls go through EditProfilePresenter, which
 * calls onConfirm and onCancel around each request and then onProfileUpdated, onAvatarUpdated or
 * onMessageRes. The avatar path runs through load, the permission result, the picker, the crop
 * screen, onActivityResult and uploadAvatar, in that order.
 */
package net.telbelor.sindibadservices.ui.client.activities.editprofile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.client.activities.updateemailphone.UpdateEmailPhoneActivity;

public class EditProfileActivity extends LocaleBaseActivity implements EditProfileView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textViewEditReset)
    TextView textViewEditReset;
    @BindView(R.id.textViewConfirm)
    TextView textViewConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageViewProfile)
    RoundedImageView imageViewProfile;
    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;
    @BindView(R.id.relativeLayoutProfilePicture)
    RelativeLayout relativeLayoutProfilePicture;
    @BindView(R.id.textViewProfilePicture)
    TextView textViewProfilePicture;
    @BindView(R.id.textViewLoadPicture)
    TextView textViewLoadPicture;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextGender)
    EditText editTextGender;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.spinnerCountry)
    CountryCodePicker spinnerCountry;
    private EditProfilePresenter presenter;
    private Context context;
    /**
     * Read once in initFields and passed to every presenter call.
     */
    private String accessToken;
    /**
     * Gender labels from R.array.genders, indexed by gender code minus one.
     */
    private String[] genders;
    /**
     * The selected gender code, 1 or 2 as given by the popup menu item ids, defaulting to 1; it is
     * sent unchanged to updateProfile.
     */
    private int gender = 1;
    /**
     * Cache file holding the last cropped avatar; onActivityResult sets it and uploadAvatar reads
     * it.
     */
    private File avatarFile;
    /**
     * True while the edit/reset button is in edit mode. It is flipped in
     * onTextViewEditResetClicked and cleared after a successful save.
     */
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // initFields must run before loadProfile because loadProfile indexes genders, and
        // setContentView must come before setupViews, which binds views from that layout.
        initFields();
        setupViews();
        setupGenderPicker();
        loadProfile();
    }

    /**
     * Menu item ids double as gender codes (1 and 2 from setupGenderPicker), so the id is stored
     * directly; returning false leaves the click unconsumed.
     */
    private boolean onGenderSelected(MenuItem item) {
        gender = item.getItemId();
        editTextGender.setText((gender == 1) ? R.string.male : R.string.female);
        return false;
    }

    /**
     * Fills every field from the preference store, so calling it again throws away unsaved edits;
     * disableEditing relies on that.
     */
    private void loadProfile() {
        editTextFirstName.setText(App.getPrefStore().getString("first_name"));
        editTextLastName.setText(App.getPrefStore().getString("last_name"));
        // A stored gender outside the label range falls into the catch. For example, 0 gives index
        // -1, an ArrayIndexOutOfBoundsException, so gender is reset to 1 and the field shows male.
        try {
            gender = App.getPrefStore().getInt("gender");
            editTextGender.setText(genders[gender - 1]);
        } catch (Exception e) {
            gender = 1;
            editTextGender.setText(R.string.male);
        }
        editTextEmail.setText(App.getPrefStore().getStringOrDefault("email", ""));
        // A missing country or phone code falls back to the default given here.
        spinnerCountry.setCountryForNameCode(App.getPrefStore().getStringOrDefault("country", "DZ"));
        countryCodePicker.setCountryForPhoneCode(App.getPrefStore().getIntOrDefault("country_code", 213));
        editTextPhone.setText(App.getPrefStore().getStringOrDefault("tel", ""));
        int id = App.getPrefStore().getInt("id");
        String avatar = App.getPrefStore().getString("avatar");
        // The image path is built from the stored user id and avatar name; onAvatarUpdated
        // replaces that name after an upload.
        RequestCreator requestCreator = Picasso.get().load("https://media.example/images/users/" + id + "/profil/128x128_" + avatar);
        // On failure a plain color is shown, and both callbacks hide the loading spinner, so it
        // does not stay up either way.
        requestCreator.error(R.color.bluwishgray);
        requestCreator.into(imageViewProfile, new Callback() {
            @Override
            public void onSuccess() {
                progressBarProfile.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBarProfile.setVisibility(View.GONE);
            }
        });

    }

    private void startImagePicker() {
        // Opens the image chooser; its result comes back to onActivityResult with
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(EditProfileActivity.this);
    }

    /**
     * The crop result comes back to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startImageCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        // The crop must be at least 512 by 512 pixels in a 4:4, that is square, frame;
        // onActivityResult later scales the result down to 256 by 256.
        builder.setMinCropResultSize(512, 512);
        builder.setAspectRatio(4, 4);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setMultiTouchEnabled(false);
        builder.start(this);
    }

    private void enableEditing() {
        // Only name, gender and country are unlocked; email and phone are not touched here and are
        // changed through UpdateEmailPhoneActivity instead.
        editTextFirstName.setEnabled(true);
        editTextLastName.setEnabled(true);
        editTextGender.setEnabled(true);
        textViewConfirm.setVisibility(View.VISIBLE);
        spinnerCountry.setEnabled(true);
    }

    private void disableEditing() {
        // Reloading first restores the stored values, so a reset drops any edits before the fields
        // lock again.
        loadProfile();
        editTextFirstName.setEnabled(false);
        editTextLastName.setEnabled(false);
        editTextGender.setEnabled(false);
        textViewConfirm.setVisibility(View.GONE);
        spinnerCountry.setEnabled(false);
    }

    private void initFields() {
        context = this;
        accessToken = App.getPrefStore().getString("access_token");
        presenter = new EditProfilePresenterImpl(this, RetrofitProvider.getApiService());
        genders = getResources().getStringArray(R.array.genders);
    }

    private void setupViews() {
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Ties the phone field to the country code picker.
        countryCodePicker.registerCarrierNumberEditText(editTextPhone);
        // In right-to-left layouts the phone number is aligned to the end of the view.
        if (getResources().getBoolean(R.bool.is_right_to_left))
            editTextPhone.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
    }

    private void setupGenderPicker() {
        // Item ids 1 and 2 are the gender codes that onGenderSelected stores; the menu opens when
        // the gender field is tapped.
        PopupMenu menu = new PopupMenu(this, editTextGender);
        menu.getMenu().add(0, 1, 0, R.string.male);
        menu.getMenu().add(0, 2, 0, R.string.female);
        menu.setOnMenuItemClickListener(this::onGenderSelected);
        editTextGender.setOnClickListener(view -> {
            menu.show();
        });
    }

    @Override
    public void onConfirm() {
        // Called when a request subscribes: hides the edit button and shows the progress bar until
        // onCancel reverses it.
        textViewEditReset.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
        textViewEditReset.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void uploadAvatar() {
        // Needs avatarFile to be set, as onActivityResult does just before calling this; with a
        // null file, getName throws NullPointerException. The file is sent as the multipart part
        // avatar, typed image/jpeg.
        MultipartBody.Part image =
                MultipartBody.Part.createFormData("avatar", avatarFile.getName(), RequestBody.create(MediaType.get("image/jpeg"), avatarFile));
        presenter.uploadAvatar(accessToken, image);
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProfileUpdated(SuccessMessageResponse response, String firstName, String lastName, int gender,
                                 String birthDate, String country) {
        boolean success = response.success;
        // The server message is shown in every case, but the preferences are written only on
        // success. They are written before disableEditing reloads from them, so the form then
        // shows the saved values.
        onMessage(response.msg);
        if (success) {
            PrefStore prefStore = App.getPrefStore();
            prefStore.putString("first_name", firstName);
            prefStore.putString("last_name", lastName);
            prefStore.putString("birth_date", birthDate);
            prefStore.putString("country", country);
            prefStore.putInt("gender", gender);
            disableEditing();
            // Leaves edit mode, so the next tap on the edit/reset button unlocks the fields again.
            editing = false;
            textViewEditReset.setText(getResources().getString(R.string.edit));
        }
    }

    @OnClick(R.id.textViewEditReset)
    public void onTextViewEditResetClicked() {
        // The label names the action of the next tap: reset while editing, edit otherwise.
        if (!editing) {
            enableEditing();
            textViewEditReset.setText(getResources().getString(R.string.reset));
        } else {
            disableEditing();
            textViewEditReset.setText(getResources().getString(R.string.edit));
        }
        editing = !editing;
    }

    @OnClick(R.id.textViewConfirm)
    public void onTextViewConfirmClicked() {
        // Progress is shown before the checks run, and each failed check calls onCancel to restore
        // the button.
        textViewEditReset.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String firstName = editTextFirstName.getText().toString().trim();
        String lastName = editTextLastName.getText().toString().trim();
        String country = spinnerCountry.getSelectedCountryNameCode();

        // A name needs at least 3 characters after trimming: "  Bob " passes as Bob, while "Al"
        // fails and marks the field with an error.
        if (firstName.isEmpty() || firstName.length() < 3) {
            onCancel();
            editTextFirstName.setError(this.getResources().getString(R.string.fill_the_field));
            return;
        }
        if (lastName.isEmpty() || lastName.length() < 3) {
            onCancel();
            editTextLastName.setError(this.getResources().getString(R.string.fill_the_field));
            return;
        }
        Log.e("ProfileDebug","Country is "+spinnerCountry.getSelectedCountryNameCode());
        // Birth date is not edited on this screen; the stored value is sent back unchanged.
        presenter.updateProfile(accessToken, firstName, lastName, gender,
                App.getPrefStore().getString("birth_date"),
                country);
    }

    @OnClick(R.id.textViewChangeEmail)
    public void onTextViewChangeEmailClicked() {
        Intent intent = new Intent(context, UpdateEmailPhoneActivity.class);
        // type 0 comes from the email action and 1 from the phone action; add is true when the
        // shown value is empty.
        intent.putExtra("type", 0);
        intent.putExtra("add", editTextEmail.getText().length() == 0);
        startActivity(intent);
    }

    @OnClick(R.id.textViewChangePhone)
    public void onTextViewChangePhoneClicked() {
        Intent intent = new Intent(context, UpdateEmailPhoneActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("add", editTextPhone.getText().length() == 0);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releasing the presenter cancels pending requests and keeps its callbacks from reaching
        // this destroyed activity.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 555 is the storage request made in load(). The picker opens only if the first permission
        // is granted; a refusal waits for the next tap.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImagePicker();
        }
    }

    /**
     * Before M, permissions are granted at install, and from API 33 the picker needs none, so it
     * opens directly. In between, the picker starts from onRequestPermissionsResult.
     */
    public void load(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (CropImage.isExplicitCameraPermissionRequired(EditProfileActivity.this)) {
                // Only request 555 is handled in onRequestPermissionsResult, so this camera
                // request opens nothing on its own.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
            }
            // From API 33 storage permissions are never granted; the system picker needs none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startImagePicker();
                return;
            }

            try {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {
            }
        } else {
            startImagePicker();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First stage: a picked image goes straight to the crop screen.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(EditProfileActivity.this, data);
            startImageCrop(imageUri);
        }
        // Second stage: the cropped square is decoded, scaled to 256 by 256, shown, saved as a
        // JPEG at quality 80 in the cache file avatar and then uploaded. A cancelled crop does
        // nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    Uri resultUri = result.getUri();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
                    imageViewProfile.setImageBitmap(bitmap);

                    //bitmap to file
                    avatarFile = new File(context.getCacheDir(), "avatar");
                    // createNewFile leaves an existing file in place, and the FileOutputStream
                    // below truncates it, so each crop replaces the earlier bytes.
                    avatarFile.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    byte[] bitmapData = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(avatarFile);
                    fos.write(bitmapData);
                    fos.flush();
                    fos.close();

                    //upload the image
                    uploadAvatar();
                } catch (IOException e) {
                    // An IOException stops the save and the upload, while the preview set above
                    // stays.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAvatarUpdated(SuccessMessageResponse response) {
        // On success the server message holds the new avatar name, which loadProfile uses to build
        // the image path; on failure the message is shown instead.
        if (response.success)
            App.getPrefStore().putString("avatar", response.msg);
        else
            onMessage(response.msg);
    }

    @Override
    public void onMessageRes(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }
}
