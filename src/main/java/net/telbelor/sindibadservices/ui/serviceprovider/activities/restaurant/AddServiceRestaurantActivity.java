/*
 * Fills the form from the edited offer when there is one, loads currencies, and lets the provider
 * pick dates in a bottom-sheet CalendarFragment and up to eight images through the cropper. Each
 * image is uploaded as soon as it is cropped; the server's reply names the slot and the stored
 * path, which is kept in imagePaths and later sent with the offer. On submit the fields are
 * checked, a RestaurantOffer is built, and providerType and edit mode choose one of four presenter
 * calls. The presenter answers through the RestaurantView methods at the end, with onConfirm and
 * onCancel showing and hiding a wait dialog.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.Currency;
import net.telbelor.sindibadservices.model.RestaurantOffer;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.custom.TagEditText;
import net.telbelor.sindibadservices.ui.custom.calendar.CalendarFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;
import net.telbelor.sindibadservices.utils.AppUtils;

/**
 * Restaurant (provider type 3) and teahouse (type 4) offer form, create and edit (extra "offer", a
 * RestaurantOffer). Views and clicks are bound by AddServiceRestaurantActivity_ViewBinding.
 */
public class AddServiceRestaurantActivity extends LocaleBaseActivity implements RestaurantView,
        CalendarFragment.OnDateSelectedListener {

    /** The cropper's request codes: camera permission, image picker, crop. */
    private static final int CAMERA_REQUEST = 2011, PICK_REQUEST = CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE,
            CROP_REQUEST = CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE;

    /**
     * Null until ButterKnife.bind in onCreate fills them; nothing may read them earlier.
     */
    Toolbar toolbar;
    EditText editTextTitle, editTextDescription, editTextPrice, editTextDiscount, editTextSeats;
    TagEditText tagEditText;
    TextView textViewCurrency, textViewDecrement, textViewIncrement, textViewStartDate, textViewEndDate;
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8;
    ImageView imageViewDelete1, imageViewDelete2, imageViewDelete3, imageViewDelete4, imageViewDelete5,
            imageViewDelete6, imageViewDelete7, imageViewDelete8;
    Button buttonCreateOffer;
    View bottomSheetCalendar, bottomSheetBackgroundView;

    /**
     * Created in onCreate and released in onDestroy.
     */
    private RestaurantPresenter presenter;
    private String accessToken;
    /**
     * Read once at start; 4 routes saves to the teahouse calls and any other value to the
     * restaurant ones, and it is sent as is when removing media from an edited offer.
     */
    private int providerType;
    /**
     * Chooses Arabic month names for the shown dates, English otherwise.
     */
    private boolean isRightToLeft;
    /**
     * Non-null means edit mode, which changes the title, the button text, the default currency,
     * the delete call and the save call.
     */
    private RestaurantOffer editedOffer;
    private List<Currency> currencies;
    /**
     * 0 until showCurrencies runs; if currencies never load, the offer is sent with 0.
     */
    private int currencyId;
    /**
     * The count actually sent; editTextSeats only displays it and is not read back on submit.
     */
    private int seats = 1;
    /**
     * Null until picked; they hold the same dd-MM-yyyy strings that showDate receives.
     */
    private String startDate, endDate;
    /**
     * Set by whichever date field opened the sheet and read when the calendar reports.
     */
    private boolean selectingStartDate = true;
    /**
     * The last tapped image slot, 0 to 7; it stays -1 until one is tapped, and a crop result
     * always goes to it.
     */
    private int selectedSlot = -1;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Built on first use and reused for every request.
     */
    private AlertDialog pendingDialog;
    /**
     * Parallel to imagePaths: index i in each of the three arrays is the same slot.
     */
    private ImageView[] slots, deletes;
    /** One entry per slot: the stored path the server gave on upload, "" when empty. */
    private final String[] imagePaths = {"", "", "", "", "", "", "", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service_restaurant);
        // Must run before the arrays below are built, or they would hold nulls.
        ButterKnife.bind(this);
        presenter = new RestaurantPresenterImpl(this, RetrofitProvider.getApiService());
        accessToken = App.getPrefStore().getString("access_token");
        providerType = App.getPrefStore().getInt("type_provider");
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        slots = new ImageView[]{imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8};
        deletes = new ImageView[]{imageViewDelete1, imageViewDelete2, imageViewDelete3, imageViewDelete4,
                imageViewDelete5, imageViewDelete6, imageViewDelete7, imageViewDelete8};

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The sheet has no parent fragment, so its listener lookup ends at this activity's
        // OnDateSelectedListener.
        getSupportFragmentManager().beginTransaction().replace(R.id.bottomSheetCalendar, new CalendarFragment()).commit();
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetCalendar);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBackgroundView.setOnClickListener(v -> hideCalendar());
        editTextSeats.setText(String.valueOf(seats));

        // The instanceof test also covers a missing extra, which gives null and so create mode.
        editedOffer = getIntent().getSerializableExtra("offer") instanceof RestaurantOffer
                ? (RestaurantOffer) getIntent().getSerializableExtra("offer") : null;
        if (editedOffer != null) {
            if (getSupportActionBar() != null) getSupportActionBar().setTitle(getString(R.string.edit_offer));
            editTextTitle.setText(editedOffer.getTitle());
            editTextDescription.setText(editedOffer.getDescription());
            tagEditText.setText(editedOffer.getMenu());
            if (editedOffer.getPrice() != null) editTextPrice.setText(String.valueOf(editedOffer.getPrice()));
            if (editedOffer.getDiscount() != null) editTextDiscount.setText(String.valueOf(editedOffer.getDiscount()));
            // An offer without seats keeps the default of 1.
            if (editedOffer.getSeats() != null) seats = editedOffer.getSeats();
            editTextSeats.setText(String.valueOf(seats));
            // Offers come back dd/MM/yyyy and are sent dd-MM-yyyy.
            if (editedOffer.getStartDate() != null) showDate(true, AppUtils.convertDateFormat(editedOffer.getStartDate(), "dd/MM/yyyy", "dd-MM-yyyy"));
            if (editedOffer.getEndDate() != null) showDate(false, AppUtils.convertDateFormat(editedOffer.getEndDate(), "dd/MM/yyyy", "dd-MM-yyyy"));
            buttonCreateOffer.setText(getString(R.string.update_offer));
        }
        // Loaded in both modes; showCurrencies picks the default once they arrive.
        presenter.loadCurrencies(accessToken);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open calendar and only leaves the screen when the sheet is already
        // collapsed.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideCalendar();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    void onTextViewCurrencyClicked() {
        // Does nothing until showCurrencies has stored a non-empty list.
        if (currencies == null || currencies.isEmpty()) return;
        ArrayAdapter<Currency> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice, currencies);
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_currency)
                .setNegativeButton(android.R.string.cancel, (d, i) -> d.dismiss())
                .setAdapter(adapter, (d, i) -> {
                    // The id is what the offer sends; the alphabetic code is only shown.
                    currencyId = adapter.getItem(i).getIdCurrencies();
                    textViewCurrency.setText(adapter.getItem(i).getAlphabeticCode());
                })
                .show();
    }

    void onTextViewDecrementClicked() {
        // The pre-decrement keeps field and counter equal; at 1 the tap is ignored, so the count
        // never drops below 1. Incrementing has no upper limit.
        if (seats > 1) editTextSeats.setText(String.valueOf(--seats));
    }

    void onTextViewIncrementClicked() {
        editTextSeats.setText(String.valueOf(++seats));
    }

    void onTextViewStartDateClicked() {
        // Both date fields open the same sheet; this flag alone decides which field the picked day
        // fills.
        selectingStartDate = true;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBackgroundView.setVisibility(View.VISIBLE);
    }

    void onTextViewEndDateClicked() {
        selectingStartDate = false;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBackgroundView.setVisibility(View.VISIBLE);
    }

    private void hideCalendar() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBackgroundView.setVisibility(View.GONE);
    }

    @Override
    public void onDateSelected(LocalDate date) {
        // The sheet closes before the field updates; the date is turned into the dd-MM-yyyy string
        // that the rest of the form uses.
        hideCalendar();
        showDate(selectingStartDate, date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
    }

    /** date is dd-MM-yyyy; it is kept that way and shown as dd MMM yyyy. */
    private void showDate(boolean start, String date) {
        String shown = AppUtils.formatDate(date, "dd-MM-yyyy", "dd MMM yyyy", isRightToLeft ? new Locale("ar") : Locale.ENGLISH);
        if (start) {
            startDate = date;
            textViewStartDate.setText(shown);
            // Clears the "fill the field" error that empty() may have set on this view.
            textViewStartDate.setError(null);
        } else {
            endDate = date;
            textViewEndDate.setText(shown);
            textViewEndDate.setError(null);
        }
    }

    void onImageViewClicked(View view) {
        // indexOf finds which of the eight views was tapped; imageView3 gives slot 2.
        selectedSlot = Arrays.asList(slots).indexOf(view);
        // When the cropper says the camera permission must be asked for explicitly, checked only
        // from API M on, it is requested first and the picker opens after the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CropImage.isExplicitCameraPermissionRequired(this)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        } else {
            CropImage.startPickImageActivity(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker itself needs no permission; the camera one only adds the camera choice.
        if (requestCode == CAMERA_REQUEST) {
            CropImage.startPickImageActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results continue, so cancelling the picker or the crop leaves the slot
        // unchanged; a pick goes on to the crop screen, whose result comes back here as
        // CROP_REQUEST.
        if (requestCode == PICK_REQUEST && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityBuilder builder = CropImage.activity(CropImage.getPickImageResultUri(this, data));
            builder.setGuidelines(CropImageView.Guidelines.ON);
            builder.setMultiTouchEnabled(false);
            builder.start(this);
        } else if (requestCode == CROP_REQUEST && resultCode == Activity.RESULT_OK) {
            uploadCropped(CropImage.getActivityResult(data).getUri());
        }
    }

    private void uploadCropped(Uri uri) {
        // Guards a crop result that arrives when no slot has been tapped.
        if (selectedSlot < 0) return;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encoded as JPEG at quality 80, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            // One cache file per slot, so picking again for the same slot overwrites its earlier
            // file.
            File file = new File(getCacheDir(), "restaurant_image_" + selectedSlot);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(stream.toByteArray());
            }
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(MediaType.get("image/jpeg"), file));
            // The preview and delete button appear before the server answers; the slot's path in
            // imagePaths is only set in onImageUploaded.
            slots[selectedSlot].setImageBitmap(bitmap);
            deletes[selectedSlot].setVisibility(View.VISIBLE);
            // The slot index goes with the upload so that the reply can say which slot it belongs
            // to.
            presenter.uploadImage(accessToken, selectedSlot, part);
        } catch (Exception e) {
            // Any failure while reading, writing or building the upload lands here and is reported
            // as a connection error.
            e.printStackTrace();
            onMessageRes(R.string.could_not_connect_to_server);
        }
    }

    void onImageViewDeleteClicked(View view) {
        int slot = Arrays.asList(deletes).indexOf(view);
        if (slot < 0) return;
        // A slot with no stored path, either empty or still waiting for its upload reply, is
        // cleared locally without a request.
        if (imagePaths[slot].isEmpty()) {
            clearSlot(slot);
        } else if (editedOffer != null) {
            // The other two cases leave the slot as it is until onMediaRemoved confirms the
            // removal.
            presenter.removeOfferMedia(accessToken, editedOffer.getId(), providerType, imagePaths[slot], slot);
        } else {
            presenter.removeMedia(accessToken, slot, imagePaths[slot]);
        }
    }

    private void clearSlot(int slot) {
        // Resets all three parallel entries together: path, placeholder image and delete button.
        imagePaths[slot] = "";
        slots[slot].setImageResource(R.drawable.add_image_dotted_border);
        deletes[slot].setVisibility(View.GONE);
    }

    private boolean empty(TextView field) {
        // Whitespace-only text counts as empty; the error goes on the field itself, and true tells
        // the caller to stop.
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(getString(R.string.fill_the_field));
            return true;
        }
        return false;
    }

    void onButtonCreateOfferClicked() {
        // || stops at the first empty field, so only that one gets an error; a blank description
        // leaves price and the dates unchecked. The date views are checked by the text that
        // showDate put there.
        if (empty(editTextTitle) || empty(editTextDescription) || empty(editTextPrice) || empty(editTextDiscount)
                || empty(textViewStartDate) || empty(textViewEndDate)) {
            return;
        }
        RestaurantOffer offer = new RestaurantOffer();
        offer.title = editTextTitle.getText().toString().trim();
        offer.description = editTextDescription.getText().toString().trim();
        offer.menu = tagEditText.getText().toString().trim();
        try {
            // Price may have decimals, but discount must be a whole number, so "12.5" there fails
            // to parse and also returns here.
            offer.price = Double.parseDouble(editTextPrice.getText().toString().trim());
            offer.discount = Integer.parseInt(editTextDiscount.getText().toString().trim());
        } catch (NumberFormatException e) {
            editTextPrice.setError(getString(R.string.fill_the_field));
            return;
        }
        offer.currency = currencyId;
        offer.seats = seats;
        offer.startDate = startDate;
        offer.endDate = endDate;
        // A copy with all eight entries, "" for empty slots, so later changes to the slots don't
        // alter this offer.
        offer.images = imagePaths.clone();
        if (editedOffer != null) {
            // An edit carries the edited offer's id; a new offer leaves id unset.
            offer.id = editedOffer.getId();
            if (providerType == 4) presenter.editTeahouseOffer(accessToken, offer);
            else presenter.editRestaurantOffer(accessToken, offer);
        } else {
            if (providerType == 4) presenter.addTeahouseOffer(accessToken, offer);
            else presenter.addRestaurantOffer(accessToken, offer);
        }
    }

    @Override
    public void showCurrencies(CurrenciesResponse response) {
        // success is checked for null before unboxing; a failed or empty reply leaves the currency
        // view hidden or as it was.
        if (response.success != null && response.success && AppUtils.isNotEmpty(response.currencies)) {
            currencies = response.currencies;
            // The default is the first currency in the list.
            Currency chosen = currencies.get(0);
            // An edited offer keeps its own currency.
            for (Currency c : currencies) {
                // The loop does not stop at a match, so with duplicate ids the last match wins.
                if (editedOffer != null && c.getIdCurrencies().equals(editedOffer.getCurrency())) chosen = c;
            }
            currencyId = chosen.getIdCurrencies();
            textViewCurrency.setText(chosen.getAlphabeticCode());
            textViewCurrency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onImageUploaded(ApiResponse response) {
        if (response.success && response.name != null) {
            // name holds the slot index, then "£", then the stored path; "2£x" stores "x" for the
            // third slot.
            String[] parts = response.name.split("£");
            imagePaths[Integer.parseInt(parts[0])] = parts[1];
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onMediaRemoved(ApiResponse response) {
        if (response.success && response.nameWithIndex != null) {
            // nameWithIndex starts with the slot index before the same "£" separator; only that
            // index is used.
            clearSlot(Integer.parseInt(response.nameWithIndex.split("£")[0]));
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onOfferSaved(SuccessMessageResponse response) {
        // A refused save keeps the user on the form and shows the server's message.
        if (!response.success) {
            onMessage(response.msg);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        ((TextView) view.findViewById(R.id.textView)).setText(R.string.created_successfully);
        AlertDialog success = new AlertDialog.Builder(this).create();
        success.setView(view);
        success.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Leaving the success message leaves the form for a fresh provider home (lists reloaded).
        success.setOnDismissListener((DialogInterface d) -> {
            setResult(RESULT_OK);
            // With CLEAR_TOP, if the main activity is already in the task, the activities above
            // it, this form included, are closed and it receives the intent.
            startActivity(new Intent(this, ServiceProviderMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        success.show();
    }

    @Override
    public void onConfirm() {
        if (pendingDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
            ((TextView) view.findViewById(R.id.textView)).setText(R.string.please_wait);
            pendingDialog = new AlertDialog.Builder(this).create();
            pendingDialog.setView(view);
            // Not cancelable, so back cannot dismiss it while a request runs; only onCancel does.
            pendingDialog.setCancelable(false);
            pendingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        pendingDialog.show();
    }

    @Override
    public void onCancel() {
        // Checks for null because onCancel can come before any onConfirm has built the dialog.
        if (pendingDialog != null) pendingDialog.dismiss();
    }

    @Override
    public void onMessage(String message) {
        // The application context keeps the toast from depending on this activity still being
        // alive.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }
}
