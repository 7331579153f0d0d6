/*
 * Lets the user create an offer, or edit one when the launching intent carries an Offer under the
 * key "offer". The presenter is created first, then views are bound, currencies and room types are
 * requested, and edit mode pre-fills the form; replies come back through the ServiceView
 * callbacks. Each of eight image slots runs a chain of pick, crop, JPEG compression and upload,
 * and the slot index travels with the upload so the reply can be written into imagePaths and
 * imageUrls. Start and end dates come from a calendar fragment in a bottom sheet, and
 * selectingStartDate decides which date a pick fills. Submitting checks the fields in order,
 * builds an Offer and sends it as an add or an edit; a success dialog then returns to the main
 * screen.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.ApiResponse;
import net.telbelor.sindibadservices.model.CurrenciesResponse;
import net.telbelor.sindibadservices.model.Currency;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.RoomType;
import net.telbelor.sindibadservices.model.RoomTypesResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.custom.calendar.CalendarFragment;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;
import net.telbelor.sindibadservices.utils.AppUtils;

/**
 * Serves as the presenter's view and as the calendar's date listener. The annotated view fields
 * are filled by ButterKnife in setupViews, so none of them may be read before that call.
 */
public class AddServiceActivity extends LocaleBaseActivity implements ServiceView, CalendarFragment.OnDateSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextTitle)
    EditText editTextTitle;
    @BindView(R.id.editTextDescription)
    EditText editTextDescription;
    @BindView(R.id.editTextPrice)
    EditText editTextPrice;
    @BindView(R.id.editTextDiscount)
    EditText editTextDiscount;
    @BindView(R.id.editTextAdults)
    EditText editTextAdults;
    @BindView(R.id.editTextChildren)
    EditText editTextChildren;
    @BindView(R.id.editTextPriceChildren)
    EditText editTextPriceChildren;
    @BindView(R.id.editTextRooms)
    EditText editTextRooms;
    @BindView(R.id.textViewCurrency)
    TextView textViewCurrency;
    @BindView(R.id.textViewStartDate)
    TextView textViewStartDate;
    @BindView(R.id.textViewEndDate)
    TextView textViewEndDate;
    @BindView(R.id.textViewIncrement)
    TextView textViewIncrement;
    @BindView(R.id.textViewDecrement)
    TextView textViewDecrement;
    @BindView(R.id.buttonCreateOffer)
    Button buttonCreateOffer;
    @BindView(R.id.spinnerRoomType)
    Spinner spinnerRoomType;
    @BindView(R.id.viewBackgroundBottomSheet)
    View bottomSheetBackgroundView;
    @BindView(R.id.bottomSheetCalendar)
    View bottomSheetCalendar;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.imageViewDelete1)
    ImageView imageViewDelete1;
    @BindView(R.id.imageViewDelete2)
    ImageView imageViewDelete2;
    @BindView(R.id.imageViewDelete3)
    ImageView imageViewDelete3;
    @BindView(R.id.imageViewDelete4)
    ImageView imageViewDelete4;
    @BindView(R.id.imageViewDelete5)
    ImageView imageViewDelete5;
    @BindView(R.id.imageViewDelete6)
    ImageView imageViewDelete6;
    @BindView(R.id.imageViewDelete7)
    ImageView imageViewDelete7;
    @BindView(R.id.imageViewDelete8)
    ImageView imageViewDelete8;
    /**
     * Created in initFields and released in onDestroy; every network request below goes through
     * it, and it answers through the ServiceView methods.
     */
    private ServicePresenter presenter;
    /**
     * Read once from the pref store and passed unchanged to each presenter call.
     */
    private String accessToken;
    /**
     * Set only when showCurrencies gets a successful response; showCurrencyDialog and the default
     * currency choice read it.
     */
    private List<Currency> currencies;
    /**
     * Built on the first currency dialog request and reused afterwards, so its adapter keeps the
     * list object that currencies held at that moment.
     */
    private AlertDialog.Builder currencyDialogBuilder;
    private ArrayAdapter<Currency> currencyAdapter;
    private ArrayAdapter<RoomType> roomTypeAdapter;
    /**
     * Ids sent with the offer. Both start at 0 and are set from the loaded lists, the currency
     * dialog, the room spinner or an edited offer.
     */
    private int currencyId, roomTypeId;
    private Context context;
    /**
     * Holds either the wait dialog from onConfirm or the success dialog from showSuccessDialog;
     * onCancel sets it back to null.
     */
    private AlertDialog dialog;
    /**
     * Set by onImageViewClicked before the picker opens and read when the crop returns, so it
     * decides which slot index and views the cropped image goes to.
     */
    private ImageSlot selectedImageSlot;
    /**
     * Kept as dd-MM-yyyy, the form sent with the offer, while the text views show a localized dd
     * MMM yyyy form.
     */
    private String startDate, endDate;
    private BottomSheetBehavior bottomSheetBehavior;
    private CalendarFragment calendarFragment;
    /**
     * Set by the start or end date tap just before the calendar opens; onDateSelected reads it to
     * pick the field to fill.
     */
    private boolean selectingStartDate = true;
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Read from a boolean resource; it chooses the Arabic locale over English for displayed month
     * names.
     */
    private boolean isRightToLeft;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image goes straight into the cropper.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startCrop(CropImage.getPickImageResultUri(this, data));
        }
        // The crop activity's result is handled whatever the result code is, so a cancelled crop
        // also reaches handleCroppedImage, whose catch absorbs the failure.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            handleCroppedImage(data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open calendar sheet first, and only the next back leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideCalendar();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_add_service);

        // Order matters. initFields creates the presenter and calendar fragment that setupViews
        // uses, and setupViews assigns bottomSheetBehavior before setupListeners registers the
        // callback on it.
        initFields();
        setupViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Paired with the addBottomSheetCallback call in setupListeners that passed the same callback.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        presenter.release();
        super.onDestroy();
    }

    @OnClick(R.id.buttonCreateOffer)
    public void onButtonCreateOfferClicked() {
        // All texts are read up front, then checked in screen order. The first empty field gets an
        // error and the submit stops there, so one tap shows at most one error.
        String title = editTextTitle.getText().toString();
        String description = editTextDescription.getText().toString();
        String price = editTextPrice.getText().toString();
        String discount = editTextDiscount.getText().toString();
        String adults = editTextAdults.getText().toString();
        String children = editTextChildren.getText().toString();

        if (title.isEmpty()) {
            editTextTitle.setError(getString(R.string.fill_the_field));
            return;
        }
        if (description.isEmpty()) {
            editTextDescription.setError(getString(R.string.fill_the_field));
            return;
        }
        if (price.isEmpty()) {
            editTextPrice.setError(getString(R.string.fill_the_field));
            return;
        }
        if (discount.isEmpty()) {
            editTextDiscount.setError(getString(R.string.fill_the_field));
            return;
        }
        // The date checks use the text views. Each view is set only after its startDate or endDate
        // string has been assigned, so a non-empty view means that string is set.
        if (textViewStartDate.getText().toString().trim().isEmpty()) {
            textViewStartDate.setError(getString(R.string.fill_the_field));
            return;
        }
        if (textViewEndDate.getText().toString().trim().isEmpty()) {
            textViewEndDate.setError(getString(R.string.fill_the_field));
            return;
        }
        if (adults.isEmpty()) {
            editTextAdults.setError(getString(R.string.fill_the_field));
            return;
        }
        if (children.isEmpty()) {
            editTextChildren.setError(getString(R.string.fill_the_field));
            return;
        }
        if (editTextPriceChildren.getText().toString().isEmpty()) {
            editTextPriceChildren.setError(getString(R.string.fill_the_field));
            return;
        }

        Offer offer = new Offer();
        offer.title = title;
        offer.description = description;
        // The room type and currency come from the loaded lists or the edited offer, not from form
        // text; each stays 0 if nothing has set it.
        offer.typeRoom = roomTypeId;
        offer.price = Double.parseDouble(price);
        offer.priceChildren = Double.parseDouble(editTextPriceChildren.getText().toString());
        offer.currency = currencyId;
        offer.discount = Integer.parseInt(discount);
        // The count comes from the rooms field kept by the increment and decrement taps, not from
        // the text in editTextRooms.
        offer.rooms = rooms;
        offer.startDate = startDate;
        offer.endDate = endDate;
        offer.maxAdults = Integer.parseInt(adults);
        offer.maxChildren = Integer.parseInt(children);
        // In edit mode loadOldImages fills imagePaths but not imageUrls. This array therefore
        // carries only images uploaded on this screen, with empty strings in the other slots.
        offer.images = imageUrls;
        // The same Offer shape goes to editOffer with offerId set, or to addOffer without an id.
        if (isEditMode) {
            offer.id = offerId;
            presenter.editOffer(accessToken, offer);
        } else {
            presenter.addOffer(accessToken, offer);
        }
    }

    @OnClick({R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6,
            R.id.imageView7, R.id.imageView8})
    public void onImageViewClicked(View view) {
        // This only records the slot. The image itself arrives later through onActivityResult and
        // handleCroppedImage, which use this choice.
        switch (view.getId()) {
            case R.id.imageView1:
                selectedImageSlot = ImageSlot.image1;
                break;
            case R.id.imageView2:
                selectedImageSlot = ImageSlot.image2;
                break;
            case R.id.imageView3:
                selectedImageSlot = ImageSlot.image3;
                break;
            case R.id.imageView4:
                selectedImageSlot = ImageSlot.image4;
                break;
            case R.id.imageView5:
                selectedImageSlot = ImageSlot.image5;
                break;
            case R.id.imageView6:
                selectedImageSlot = ImageSlot.image6;
                break;
            case R.id.imageView7:
                selectedImageSlot = ImageSlot.image7;
                break;
            case R.id.imageView8:
                selectedImageSlot = ImageSlot.image8;
                break;
        }
        checkImagePermissions();
    }

    @OnClick({R.id.imageViewDelete1, R.id.imageViewDelete2, R.id.imageViewDelete3, R.id.imageViewDelete4,
            R.id.imageViewDelete5, R.id.imageViewDelete6, R.id.imageViewDelete7, R.id.imageViewDelete8})
    public void onImageViewDeleteClicked(View view) {
        // Each delete icon maps to one slot index from 0 to 7 and the path stored for it. The
        // slot's view is reset only when onMediaRemoved reports success.
        String imagePath = "";
        int slotId = -1;
        switch (view.getId()) {
            case R.id.imageViewDelete1:
                imagePath = imagePaths[0];
                slotId = 0;
                break;
            case R.id.imageViewDelete2:
                imagePath = imagePaths[1];
                slotId = 1;
                break;
            case R.id.imageViewDelete3:
                imagePath = imagePaths[2];
                slotId = 2;
                break;
            case R.id.imageViewDelete4:
                imagePath = imagePaths[3];
                slotId = 3;
                break;
            case R.id.imageViewDelete5:
                imagePath = imagePaths[4];
                slotId = 4;
                break;
            case R.id.imageViewDelete6:
                imagePath = imagePaths[5];
                slotId = 5;
                break;
            case R.id.imageViewDelete7:
                imagePath = imagePaths[6];
                slotId = 6;
                break;
            case R.id.imageViewDelete8:
                imagePath = imagePaths[7];
                slotId = 7;
                break;
        }
        // An offer being edited removes the media through the offer-specific call with offerId; a
        // new offer uses the plain removal call with the slot and path.
        if (isEditMode) {
            presenter.removeOfferMedia(accessToken, offerId, 2, imagePath, slotId);
        } else {
            presenter.removeMedia(accessToken, slotId, imagePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 2011 is the camera request from checkImagePermissions. The camera only adds a choice to
        // the picker, so the picker opens whatever the answer.
        if (requestCode == 2011) {
            startImagePicker();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so an open calendar is closed before anything
        // else happens.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.textViewCurrency)
    public void onTextViewCurrencyClicked() {
        showCurrencyDialog();
    }

    /**
     * Room counter shared by the increment and decrement taps and sent as offer.rooms. It starts
     * at 1, and in edit mode it is replaced by the offer's count.
     */
    private int rooms = 1;

    @OnClick(R.id.textViewDecrement)
    public void onTextViewDecrementClicked() {
        // 1 is the floor: at 1 the tap does nothing, so 2 goes to 1 and then stays at 1. The
        // pre-decrement updates the field before the text shows it.
        if (rooms == 1) {
            return;
        }
        editTextRooms.setText(String.valueOf(--rooms));
    }

    @OnClick(R.id.textViewEndDate)
    public void onTextViewEndDateClicked() {
        selectingStartDate = false;
        showCalendar();
    }

    @OnClick(R.id.textViewIncrement)
    public void onTextViewIncrementClicked() {
        // No upper limit. The pre-increment updates the field first, so 3 becomes 4 in both the
        // field and the text.
        editTextRooms.setText(String.valueOf(++rooms));
    }

    @OnClick(R.id.textViewStartDate)
    public void onTextViewStartDateClicked() {
        selectingStartDate = true;
        showCalendar();
    }

    @Override
    public void onDateSelected(LocalDate date) {
        hideCalendar();
        try {
            // The stored value uses dd-MM-yyyy, and the display re-reads it as dd MMM yyyy in the
            // chosen locale. A failure while formatting is printed; the string field may already
            // be set while its text view stays unchanged.
            String selectedDate = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            if (selectingStartDate) {
                startDate = selectedDate;
                textViewStartDate.setText(AppUtils.formatDate(selectedDate, "dd-MM-yyyy", "dd MMM yyyy", isRightToLeft ? new Locale("ar") : Locale.ENGLISH));
            } else {
                endDate = selectedDate;
                textViewEndDate.setText(AppUtils.formatDate(selectedDate, "dd-MM-yyyy", "dd MMM yyyy", isRightToLeft ? new Locale("ar") : Locale.ENGLISH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, which this Toast overload resolves to text.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCurrencies(CurrenciesResponse response) {
        if (response.success) {
            currencies = response.currencies;
            Offer offer = (Offer) getIntent().getSerializableExtra("offer");
            // Defaults to the first currency. When editing, the loop keeps the last entry whose id
            // equals the offer's currency: with ids 1, 2 and 3 and an offer in currency 2, the
            // choice is 2, and an unknown id leaves the first.
            Currency chosen = currencies.get(0);
            for (Currency c : currencies) if (offer != null && c.getIdCurrencies().equals(offer.getCurrency())) chosen = c;
            currencyId = chosen.getIdCurrencies();
            textViewCurrency.setText(chosen.getAlphabeticCode());
            textViewCurrency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRoomTypes(RoomTypesResponse response) {
        if (response.success && AppUtils.isNotEmpty(response.typeRooms)) {
            // The spinner lists the loaded room types in the order received, using the platform's
            // simple item and dropdown layouts.
            roomTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, response.typeRooms);
            roomTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRoomType.setAdapter(roomTypeAdapter);
            try {
                Offer offer = (Offer) getIntent().getExtras().getSerializable("offer");
                if (offer == null) {
                    roomTypeId = response.typeRooms.get(0).getId();
                } else {
                    // The offer's room type id is used as a 1-based list position, so type 3
                    // selects the third row. A missing extras bundle or an out-of-range position
                    // lands in the catch, which falls back to the first row's id.
                    spinnerRoomType.setSelection(offer.getTypeRoom() - 1);
                    roomTypeId = response.typeRooms.get(offer.getTypeRoom() - 1).getId();
                }
            } catch (Exception e) {
                roomTypeId = response.typeRooms.get(0).getId();
            }
        }
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Paths of the images in slots 0 to 7, filled by onImageUploaded and loadOldImages and read
     * when a delete icon is tapped; an empty string marks an empty slot.
     */
    private String[] imagePaths = new String[]{"", "", "", "", "", "", "", ""};
    /**
     * Same slots as imagePaths, but filled only by onImageUploaded, cleared by onMediaRemoved and
     * sent as offer.images.
     */
    private String[] imageUrls = new String[]{"", "", "", "", "", "", "", ""};

    @Override
    public void onOfferSaved(SuccessMessageResponse response) {
        if (response.success) {
            showSuccessDialog();
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onConfirm() {
        // The wait dialog is built once. It cannot be cancelled by back or an outside tap, so it
        // stays until onCancel dismisses it and drops the reference.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
            dialog = new AlertDialog.Builder(this).create();
            dialog.setView(view);
            TextView textView = view.findViewById(R.id.textView);
            textView.setText(getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        dialog.show();
    }

    @Override
    public void onCancel() {
        // The presenter calls this before onOfferSaved, so only the wait dialog is closed.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onImageUploaded(ApiResponse response) {
        if (response.success) {
            // name has the form "<slot index>£<image path>"
            int index = Integer.parseInt(response.name.split("£")[0]);
            imagePaths[index] = response.name.split("£")[1];
            imageUrls[index] = response.name.split("£")[1];
        } else {
            onMessage(response.msg);
        }
    }

    @Override
    public void onMediaRemoved(ApiResponse response) {
        if (response.success) {
            // As in onImageUploaded, the index must be 0-7. Both arrays are cleared before
            // the slot's view returns to the empty placeholder.
            int index = Integer.parseInt(response.nameWithIndex.split("£")[0]);
            imagePaths[index] = "";
            imageUrls[index] = "";
            ImageView imageView = null;
            ImageView imageViewDelete = null;
            switch (index) {
                case 0:
                    imageView = imageView1;
                    imageViewDelete = imageViewDelete1;
                    break;
                case 1:
                    imageView = imageView2;
                    imageViewDelete = imageViewDelete2;
                    break;
                case 2:
                    imageView = imageView3;
                    imageViewDelete = imageViewDelete3;
                    break;
                case 3:
                    imageView = imageView4;
                    imageViewDelete = imageViewDelete4;
                    break;
                case 4:
                    imageView = imageView5;
                    imageViewDelete = imageViewDelete5;
                    break;
                case 5:
                    imageView = imageView6;
                    imageViewDelete = imageViewDelete6;
                    break;
                case 6:
                    imageView = imageView7;
                    imageViewDelete = imageViewDelete7;
                    break;
                case 7:
                    imageView = imageView8;
                    imageViewDelete = imageViewDelete8;
                    break;
            }

            if (imageView != null) {
                // The dotted placeholder and the hidden delete icon return the slot to its empty
                // look, where a tap starts a new pick.
                imageView.setImageResource(R.drawable.add_image_dotted_border);
                imageViewDelete.setVisibility(View.GONE);
            }
        } else {
            onMessage(response.msg);
        }
    }

    private void onBottomSheetBackgroundClicked(View view) {
        // Collapsing drives onSlide to an offset of 0, which hides this background view again.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void onCurrencySelected(DialogInterface dialogInterface, int index) {
        // index is the tapped row of the adapter built over currencies in showCurrencyDialog. The
        // list dialog closes itself after the tap.
        currencyId = currencyAdapter.getItem(index).getIdCurrencies();
        textViewCurrency.setText(currencyAdapter.getItem(index).getAlphabeticCode());
    }

    private void onSuccessDialogDismissed(DialogInterface dialogInterface) {
        // Runs however the success dialog is dismissed. RESULT_OK goes to any caller, and
        // CLEAR_TOP reuses an existing main screen in the task and closes the activities above it.
        setResult(RESULT_OK);
        startActivity(new Intent(context, ServiceProviderMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void setupListeners() {
        // A tap on the dimmed background outside the sheet closes the calendar.
        bottomSheetBackgroundView.setOnClickListener(this::onBottomSheetBackgroundClicked);
        // Paired with the removeBottomSheetCallback call in onDestroy.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        // Keeps roomTypeId in step with the spinner. A failure, such as a null adapter, is printed
        // and the previous id is kept.
        spinnerRoomType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    roomTypeId = roomTypeAdapter.getItem(position).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void handleCroppedImage(Intent intent) {
        try {
            // The crop result carried by the intent gives the uri of the cropped image file.
            Uri resultUri = CropImage.getActivityResult(intent).getUri();

            Bitmap bitmap;
            try {
                // The decoded image is copied with Bitmap.createBitmap. A read failure ends the
                // method with no preview and no upload.
                bitmap = Bitmap.createBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(),
                        resultUri));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // JPEG at quality 80. The bytes are then written to a cache file because the multipart
            // body is built from a File.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);

            File file;
            FileOutputStream fileOutputStream;
            MultipartBody.Part part;
            byte[] byteArray = stream.toByteArray();
            // The eight cases differ only in the slot index sent and the two views updated. A null
            // slot, or any failure inside a case, falls to the outer catch.
            switch (selectedImageSlot) {
                case image1:
                    // Every slot writes the same cache file name, so each crop replaces the
                    // previous file's bytes before its upload part is built.
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    // Sent as the multipart field "image" with type image/jpeg, under the cache
                    // file's name.
                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));
                    // The slot index goes with the upload and comes back in the reply name that
                    // onImageUploaded splits.
                    presenter.uploadImage(accessToken, 0, part);

                    // The preview and delete icon appear at once. imagePaths and imageUrls for
                    // this slot are filled only when onImageUploaded reports success.
                    imageView1.setImageBitmap(bitmap);
                    imageViewDelete1.setVisibility(View.VISIBLE);
                    break;
                case image2:
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));
                    presenter.uploadImage(accessToken, 1, part);

                    imageView2.setImageBitmap(bitmap);
                    imageViewDelete2.setVisibility(View.VISIBLE);
                    break;
                case image3:
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));

                    presenter.uploadImage(accessToken, 2, part);

                    imageView3.setImageBitmap(bitmap);
                    imageViewDelete3.setVisibility(View.VISIBLE);
                    break;
                case image4:
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));
                    presenter.uploadImage(accessToken, 3, part);
                    imageView4.setImageBitmap(bitmap);
                    imageViewDelete4.setVisibility(View.VISIBLE);
                    break;
                case image5:
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));
                    presenter.uploadImage(accessToken, 4, part);
                    imageView5.setImageBitmap(bitmap);
                    imageViewDelete5.setVisibility(View.VISIBLE);
                    break;
                case image6:
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));
                    presenter.uploadImage(accessToken, 5, part);
                    imageView6.setImageBitmap(bitmap);
                    imageViewDelete6.setVisibility(View.VISIBLE);
                    break;
                case image7:
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));
                    presenter.uploadImage(accessToken, 6, part);
                    imageView7.setImageBitmap(bitmap);
                    imageViewDelete7.setVisibility(View.VISIBLE);
                    break;
                case image8:
                    file = new File(context.getCacheDir(), "hotel_images");
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    part = MultipartBody.Part.createFormData("image", file.getName(),
                            RequestBody.create(MediaType.get("image/jpeg"),
                                    file));
                    presenter.uploadImage(accessToken, 7, part);
                    imageView8.setImageBitmap(bitmap);
                    imageViewDelete8.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker (a content chooser) needs no storage permission. When CropImage needs the camera
     * permission, it is asked first and the picker opens from onRequestPermissionsResult.
     */
    void checkImagePermissions() {
        // Runtime permission requests exist only from API level 23 (M), so older devices open the
        // picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CropImage.isExplicitCameraPermissionRequired(this)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
        } else {
            startImagePicker();
        }
    }

    private void startImagePicker() {
        // start picker to get image for cropping and then use the image in cropping activity
        CropImage.startPickImageActivity(this);
    }

    private void showCurrencyDialog() {
        // currencies is set only in showCurrencies. Before that it is null and this call
        // throws. The builder is created once and reused. If the list is empty on the first call,
        // the builder stays null.
        if (!currencies.isEmpty() && currencyDialogBuilder == null) {
            currencyDialogBuilder = new AlertDialog.Builder(context);
            currencyDialogBuilder.setTitle("Select currency");

            currencyAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice,
                    currencies);

            currencyDialogBuilder.setNegativeButton("cancel", (di, i) -> di.dismiss());
            currencyDialogBuilder.setAdapter(currencyAdapter, this::onCurrencySelected);
        }
        // Each call creates and shows a new dialog from the reused builder.
        currencyDialogBuilder.show();
    }

    private void showCalendar() {
        // Expanding drives onSlide up toward 1, which fades the background in behind the calendar.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void hideCalendar() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private boolean isEditMode = false;
    private int offerId;

    private void initFields() {
        // context is this activity. It is used for the currency dialog builder, the cache
        // directory and the main-screen intent.
        context = this;
        // The presenter gets this activity as its ServiceView, together with the shared API
        // service.
        presenter = new ServicePresenterImpl(this, RetrofitProvider.getApiService());

        accessToken = App.getPrefStore().getString("access_token");

        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        calendarFragment = new CalendarFragment();

        // Created here but registered in setupListeners. It reads bottomSheetBackgroundView only
        // when a slide happens, which is after ButterKnife has bound it.
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // slideOffset is 0 when collapsed and 1 when expanded, so the background's alpha
                // follows the sheet, for example 0.5 halfway. At 0 or below the background is
                // taken out of the layout, so it no longer catches taps.
                bottomSheetBackgroundView.setAlpha(slideOffset);
                bottomSheetBackgroundView.setVisibility(slideOffset <= 0 ? View.GONE :
                        View.VISIBLE);
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

        };
    }

    private void showSuccessDialog() {
        // Closes the wait dialog if it is still showing, before the success dialog takes its place
        // in dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(R.string.created_successfully);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // This dialog keeps the default cancelable behaviour, so back or an outside tap also
        // reaches onSuccessDialogDismissed.
        dialog.setOnDismissListener(this::onSuccessDialogDismissed);
    }

    private void setupViews() {
        // Binding must come before any view field is used, including the toolbar set next.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The calendar fragment is placed into the sheet container, and the sheet then starts
        // collapsed.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bottomSheetCalendar, calendarFragment);
        transaction.commit();
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetCalendar);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        editTextRooms.setText(String.valueOf(rooms));
        // Both loads are asynchronous. Their results arrive in showCurrencies and
        // showRoomTypes.
        presenter.loadCurrencies(accessToken);
        presenter.loadRoomTypes(accessToken);

        // An intent holding an Offer under the key "offer" switches the screen into edit mode.
        // Without one, the form stays empty for a new offer.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Offer offer = (Offer) bundle.getSerializable("offer");
            if (offer == null) {
                return;
            }
            getSupportActionBar().setTitle(getString(R.string.edit_offer));
            isEditMode = true;
            offerId = offer.getId();
            // rooms takes the offer's count, so later increment and decrement taps start from it.
            rooms = offer.getRooms();
            // This may be replaced once the room types load in showRoomTypes.
            roomTypeId = offer.getTypeRoom();
            editTextTitle.setText(offer.getTitle());
            editTextDescription.setText(offer.getDescription());
            editTextPrice.setText(String.valueOf(offer.getPrice()));
            editTextPriceChildren.setText(String.valueOf(offer.getPriceChildren()));
            editTextDiscount.setText(String.valueOf(offer.getDiscount()));
            editTextRooms.setText(String.valueOf(offer.getRooms()));
            // Dates arrive as dd/MM/yyyy and are converted into the dd-MM-yyyy form that
            // onDateSelected also produces, then shown as dd MMM yyyy.
            startDate = AppUtils.convertDateFormat(offer.getStartDate(), "dd/MM/yyyy", "dd-MM-yyyy");
            textViewStartDate.setText(AppUtils.formatDate(startDate, "dd-MM-yyyy", "dd MMM yyyy", isRightToLeft ? new Locale("ar") : Locale.ENGLISH));
            endDate = AppUtils.convertDateFormat(offer.getEndDate(), "dd/MM/yyyy", "dd-MM-yyyy");
            textViewEndDate.setText(AppUtils.formatDate(endDate, "dd-MM-yyyy", "dd MMM yyyy", isRightToLeft ? new Locale("ar") : Locale.ENGLISH));
            editTextAdults.setText(String.valueOf(offer.getMaxAdults()));
            editTextChildren.setText(String.valueOf(offer.getMaxChildren()));

            // Existing images fill the slots from 0 upward, in the order given.
            loadOldImages(offer.getOldImages());
            buttonCreateOffer.setText(getString(R.string.update_offer));
        }
    }

    private void loadOldImages(String[] images) {
        // Any exception, such as a null array or an entry without the separator, is printed and
        // stops loading the remaining images.
        try {
            for (int i = 0; i < images.length; i++) {
                // each entry has the form "<relative url>£<image path>"
                imagePaths[i] = images[i].split("£")[1];
                // The relative part is appended directly to the server base, which has no trailing
                // slash, so it must begin with one.
                String url = "https://www.service-host.example" + images[i].split("£")[0];
                switch (i) {
                    case 0:
                        Picasso.get().load(url).into(imageView1);
                        imageViewDelete1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        Picasso.get().load(url).into(imageView2);
                        imageViewDelete2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        Picasso.get().load(url).into(imageView3);
                        imageViewDelete3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        Picasso.get().load(url).into(imageView4);
                        imageViewDelete4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        Picasso.get().load(url).into(imageView5);
                        imageViewDelete5.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        Picasso.get().load(url).into(imageView6);
                        imageViewDelete6.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        Picasso.get().load(url).into(imageView7);
                        imageViewDelete7.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        Picasso.get().load(url).into(imageView8);
                        imageViewDelete8.setVisibility(View.VISIBLE);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCrop(Uri imageUri) {
        // Guidelines are always drawn and multi-touch is off. The crop result comes back to
        // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.ActivityBuilder cropRequest = CropImage.activity(imageUri);
        cropRequest.setGuidelines(CropImageView.Guidelines.ON);
        cropRequest.setMultiTouchEnabled(false);
        cropRequest.start(this);
    }

    /**
     * The constants image1 to image8 correspond to slot indexes 0 to 7 in handleCroppedImage, to
     * imageView1 to imageView8, and to the matching delete icons.
     */
    private enum ImageSlot {
        image1, image2, image3, image4, image5, image6, image7, image8
    }
}
