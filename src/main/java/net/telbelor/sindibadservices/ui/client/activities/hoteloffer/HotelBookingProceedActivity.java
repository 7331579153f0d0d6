/*
 * Collects the booking details for a hotel, restaurant or teahouse offer and hands them to the
 * presenter. onCreate binds the views, then runs initFields, setupViews and setupListeners in that
 * order: setupViews needs the calendar fragment built in initFields, and setupListeners needs the
 * bottomSheetBehavior created in setupViews. The counter buttons keep adultsCount, roomsCount,
 * placesCount and childrenAges in step with their text views and tints. Tapping a date row toggles
 * a bottom-sheet calendar, and onDatesSelected fills checkInDate and checkOutDate. Proceed checks
 * that a date exists, builds a HotelDetail and calls the booking method for the offer type; the
 * presenter answers through showLoading, hideLoading, onMessage and showBookingResult.
 */
package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.OnItemClickListener;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.OfferResponse;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.adapters.ChildAgeAdapter;
import net.telbelor.sindibadservices.ui.custom.calendar.RangeCalendarFragment;

/**
 * Acts as the presenter's view, as the click listener for the child age rows and as the listener
 * for the range calendar.
 */
public class HotelBookingProceedActivity extends LocaleBaseActivity implements HotelOfferView, OnItemClickListener<Integer>, RangeCalendarFragment.CalendarListener {

    private Context context;
    private HotelOfferActions presenter;
    private ProgressDialog progressDialog;
    // One age entry per child; new entries start at 10
    private List<Integer> childrenAges = new ArrayList<>();
    private ChildAgeAdapter childrenAdapter;
    /**
     * Both counters have a floor of 1, which their decrement handlers enforce, and no upper limit.
     */
    private int adultsCount = 1;
    private int roomsCount = 1;
    /**
     * Read from preferences once in initFields and passed to every booking call.
     */
    private String accessToken;
    private Service.ServiceType offerType;
    /**
     * Set to -1 when the intent has extras but no "offer_id".
     */
    private int offerId;
    private RangeCalendarFragment calendarFragment;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Stays null until dates are picked, and proceeding is refused while it is null. It holds a
     * day-month-year string joined by dashes.
     */
    private String checkInDate;
    /**
     * Set only for hotel offers, and sent only with hotel bookings.
     */
    private String checkOutDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.imageViewAdultsDecrement)
    ImageView imageViewAdultsDecrement;
    @BindView(R.id.textViewAdults)
    TextView textViewAdults;
    @BindView(R.id.imageViewChildrenDecrement)
    ImageView imageViewChildrenDecrement;
    @BindView(R.id.textViewChildren)
    TextView textViewChildren;
    @BindView(R.id.imageViewChildrenIncrement)
    ImageView imageViewChildrenIncrement;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageViewRoomsDecrement)
    ImageView imageViewRoomsDecrement;
    @BindView(R.id.textViewRooms)
    TextView textViewRooms;
    @BindView(R.id.linearLayoutDate)
    LinearLayout linearLayoutDate;
    @BindView(R.id.imageViewAdultsIncrement)
    ImageView imageViewAdultsIncrement;
    @BindView(R.id.imageViewRoomsIncrement)
    ImageView imageViewRoomsIncrement;
    @BindView(R.id.linearLayoutHotel)
    LinearLayout linearLayoutHotel;
    @BindView(R.id.textViewRestaurantDate)
    TextView textViewRestaurantDate;
    @BindView(R.id.linearLayoutRestaurantDate)
    LinearLayout linearLayoutRestaurantDate;
    @BindView(R.id.imageViewDecrement)
    ImageView imageViewDecrement;
    @BindView(R.id.textViewPlaces)
    TextView textViewPlaces;
    @BindView(R.id.imageViewIncrement)
    ImageView imageViewIncrement;
    @BindView(R.id.linearLayoutRestaurant)
    LinearLayout linearLayoutRestaurant;
    @BindView(R.id.textViewProceed)
    TextView textViewProceed;
    @BindView(R.id.bottomSheetCalendar)
    View bottomSheetCalendar;
    @BindView(R.id.viewBackgroundBottomSheet)
    View viewBackgroundBottomSheet;

    /**
     * The places counter for restaurant and teahouse offers has a floor of 1 and no upper limit.
     */
    private int placesCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_booking_proceed);
        ButterKnife.bind(this);
        initFields();
        setupViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Removes the callback added in setupListeners and releases the presenter before the
        // activity is torn down.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        presenter.release();
        super.onDestroy();
    }

    private void setupListeners() {
        // Tapping the dimmed area behind the sheet closes the calendar.
        viewBackgroundBottomSheet.setOnClickListener(this::collapseBottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    private void collapseBottomSheet(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void initFields() {
        context = this;
        presenter = new HotelOfferPresenter(this, RetrofitProvider.getApiService());
        accessToken = App.getPrefStore().getString("access_token");
        calendarFragment = new RangeCalendarFragment();
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Fade the background in step with the sheet and hide it once fully collapsed
                viewBackgroundBottomSheet.setAlpha(slideOffset);
                viewBackgroundBottomSheet.setVisibility(slideOffset <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }
        };
    }

    private void setupViews() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        // The user cannot dismiss this dialog, so it stays up until the presenter calls
        // hideLoading.
        progressDialog.setCancelable(false);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Places the calendar inside the sheet container. The activity implements that fragment's
        // CalendarListener, which receives the picked dates.
        fragmentTransaction.replace(R.id.bottomSheetCalendar, calendarFragment);
        fragmentTransaction.commit();
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetCalendar);
        // The sheet starts collapsed, so the calendar stays hidden until a date row is tapped.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            offerId = extras.getInt("offer_id", -1);
            offerType = (Service.ServiceType) extras.getSerializable("type");
            // Hotel shows the hotel section, while restaurant and teahouse share the restaurant
            // section. Any other value leaves both sections in their layout state.
            switch (offerType) {
                case hotel:
                    linearLayoutHotel.setVisibility(View.VISIBLE);
                    break;
                case teahouse:
                case restaurant:
                    linearLayoutRestaurant.setVisibility(View.VISIBLE);
                    break;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void toggleBottomSheet() {
        // An expanded sheet collapses. Any other state, such as collapsed, dragging or settling,
        // expands.
        bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED
                : BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.imageViewChildrenIncrement)
    public void onImageViewChildrenIncrementClicked() {
        // At most 4 children. The adapter is rebuilt on each add over childrenAges itself, so ages
        // set through onItemClick land in this list.
        if (childrenAges.size() < 4) {
            childrenAges.add(10);
            childrenAdapter = new ChildAgeAdapter(this, childrenAges);
            recyclerView.setAdapter(childrenAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
        updateChildrenColors();
        // The count and tints refresh even when the cap of 4 blocked the add.
        textViewChildren.setText(String.valueOf(childrenAges.size()));
    }

    @OnClick(R.id.imageViewChildrenDecrement)
    public void onImageViewChildrenDecrementClicked() {
        if (!childrenAges.isEmpty()) {
            // Removes the newest child, so the ages chosen for the earlier children are kept. The
            // existing adapter still wraps this same list, so notifying it is enough.
            childrenAges.remove(childrenAges.size() - 1);
            if (childrenAges.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            }
            childrenAdapter.notifyDataSetChanged();
        }
        updateChildrenColors();
        textViewChildren.setText(String.valueOf(childrenAges.size()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes through onBackPressed, so an open calendar is collapsed first instead of leaving
        // the screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.imageViewAdultsDecrement)
    public void onImageViewAdultsDecrementClicked() {
        if (adultsCount == 1)
            return;
        adultsCount -= 1;
        textViewAdults.setText(String.valueOf(adultsCount));
        // Greys out the decrement icon once the floor of 1 is reached again.
        if (adultsCount == 1) {
            imageViewAdultsDecrement.setColorFilter(Color.parseColor("#c4c4c4"));
        }
    }

    private void updateChildrenColors() {
        // Decrement is greyed when there are no children, and increment is greyed at the cap of 4.
        // For example, with 4 ages both icons end up with the grey and blue tints swapped from
        // their empty state.
        imageViewChildrenDecrement.setColorFilter(childrenAges.isEmpty()
                ? Color.parseColor("#c4c4c4")
                : Color.parseColor("#22386c"), PorterDuff.Mode.SRC_ATOP);
        imageViewChildrenIncrement.setColorFilter(childrenAges.size() < 4
                ? Color.parseColor("#22386c")
                : Color.parseColor("#c4c4c4"), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.imageViewAdultsIncrement)
    public void onImageViewAdultsIncrementClicked() {
        // Leaving the floor re-enables the decrement tint: going from 1 to 2 turns it from grey to
        // blue.
        if (adultsCount == 1) {
            imageViewAdultsDecrement.setColorFilter(Color.parseColor("#22386c"));
        }
        adultsCount += 1;
        textViewAdults.setText(String.valueOf(adultsCount));
    }

    @OnClick(R.id.imageViewRoomsDecrement)
    public void onImageViewRoomsDecrementClicked() {
        if (roomsCount == 1)
            return;
        roomsCount -= 1;
        textViewRooms.setText(String.valueOf(roomsCount));
        if (roomsCount == 1) {
            imageViewRoomsDecrement.setColorFilter(Color.parseColor("#c4c4c4"));
        }
    }

    @OnClick({R.id.linearLayoutDate, R.id.linearLayoutRestaurantDate})
    public void onLinearLayoutDateClicked() {
        toggleBottomSheet();
    }

    @OnClick(R.id.imageViewRoomsIncrement)
    public void onImageViewRoomsIncrementClicked() {
        if (roomsCount == 1) {
            imageViewRoomsDecrement.setColorFilter(Color.parseColor("#22386c"));
        }
        roomsCount += 1;
        textViewRooms.setText(String.valueOf(roomsCount));
    }

    @OnClick(R.id.imageViewDecrement)
    void onImageViewDecrementClicked() {
        // Places cannot go below 1, and the icons keep their tint.
        if (placesCount == 1)
            return;
        placesCount -= 1;
        textViewPlaces.setText(String.valueOf(placesCount));
    }

    @OnClick(R.id.imageViewIncrement)
    void onImageViewIncrementClicked() {
        placesCount += 1;
        textViewPlaces.setText(String.valueOf(placesCount));
    }

    @Override
    public void showFavoriteResult(SuccessMessageResponse details) {
    }

    @Override
    public void onItemClick(View view, int position, Integer item) {
        // position indexes childrenAges, so the age picked in a row replaces the age for that
        // child.
        childrenAges.set(position, item);
    }

    @Override
    public void onDatesSelected(LocalDate checkInDate, LocalDate checkOutDate) {
        // Collapses the sheet, which is expanded while the calendar is in use.
        toggleBottomSheet();
        try {
            this.checkInDate = checkInDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            // Restaurant and teahouse offers use only the check-in date, so checkOutDate keeps its
            // earlier value.
            if (offerType == Service.ServiceType.hotel) {
                this.checkOutDate = checkOutDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
                textViewDate.setText(this.checkInDate + "  " + getString(R.string.to) + "  " + this.checkOutDate);
                textViewDate.setTextColor(getResources().getColor(R.color.black));
            } else {
                textViewRestaurantDate.setText(this.checkInDate);
                textViewRestaurantDate.setTextColor(getResources().getColor(R.color.black));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOffer(OfferResponse offerResponse) {

    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showBookingResult(SuccessMessageResponse details) {
        View dialogView = LayoutInflater.from(this)
                .inflate(details.success ? R.layout.dialog_success : R.layout.dialog_error, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.textView);
        textView.setText(details.msg);
        // A transparent window background lets the inflated layout's own background show.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (details.success) {
            // Only a success dialog returns to the main screen when dismissed. After an error the
            // form stays open for another try.
            alertDialog.setOnDismissListener(this::startMainOnDismiss);
        }
        alertDialog.show();
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, which Toast resolves itself.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @OnClick(R.id.textViewProceed)
    public void onTextViewProceedClicked() {
        // Every type needs a date. The error is set on the date view of the section that is shown
        // for the offer type.
        if (checkInDate == null) {
            TextView errorView = offerType == Service.ServiceType.hotel
                    ? textViewDate
                    : textViewRestaurantDate;
            errorView.setError(getString(R.string.fill_the_field));
            return;
        }
        HotelDetail hotelDetail = new HotelDetail();
        hotelDetail.id = offerId;
        hotelDetail.checkIn = checkInDate;
        // The place count is sent for every type, even for hotels, which also get the guest fields
        // below.
        hotelDetail.nbrPlaces = placesCount;
        // Check-out and guest counts only apply to hotel bookings
        if (offerType == Service.ServiceType.hotel) {
            hotelDetail.checkOut = checkOutDate;
            hotelDetail.adults = adultsCount;
            hotelDetail.children = childrenAges.size();
            hotelDetail.rooms = roomsCount;
        }
        // Each type maps to its own presenter call: hotel to bookHotel, restaurant to
        // bookRestaurant, teahouse to bookTeahouse. Any other type sends nothing.
        switch (offerType) {
            case hotel:
                presenter.bookHotel(accessToken, hotelDetail);
                break;
            case restaurant:
                presenter.bookRestaurant(accessToken, hotelDetail);
                break;
            case teahouse:
                presenter.bookTeahouse(accessToken, hotelDetail);
                break;
        }
    }

    private void startMainOnDismiss(DialogInterface dialogInterface) {
        // Finishing this activity keeps Back from returning to a form that was already booked.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open calendar and consumes the press. Only a second press leaves the
        // screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            toggleBottomSheet();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
