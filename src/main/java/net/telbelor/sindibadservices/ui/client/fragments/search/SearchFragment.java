/*
 * Builds a search form for three service types (hotel, restaurant and teahouse) and opens
 * SearchResultActivity with what the user entered. The spinner switches between a hotel panel,
 * with a date range and guest counts, and a panel shared by restaurants and teahouses, with one
 * date, a places count and menu tags; each switch clears the destination and the dates. Two bottom
 * sheets hold child fragments: a guests filter whose counts are read back when it collapses, and a
 * range calendar that reports its choice through onDatesSelected. A destination comes from the
 * Places autocomplete activity and becomes coordinates, plus a country and a city from Geocoder.
 * The search click requires a date and non-zero coordinates, then packs every field into a
 * HotelDetail extra.
 */
package net.telbelor.sindibadservices.ui.client.fragments.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete;
import com.google.android.libraries.places.widget.BasicPlaceAutocompleteActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.ui.client.activities.search.SearchResultActivity;
import net.telbelor.sindibadservices.ui.client.fragments.HotelFilterBottomSheetFragment;
import net.telbelor.sindibadservices.ui.custom.TagEditText;
import net.telbelor.sindibadservices.ui.custom.calendar.RangeCalendarFragment;

public class SearchFragment extends Fragment implements RangeCalendarFragment.CalendarListener {

    /**
     * Dimmed overlay behind both sheets. Its alpha follows the slide offset of whichever sheet
     * moves, and a click on it collapses the open sheet.
     */
    @BindView(R.id.viewBackgroundBottomSheet) View viewBackgroundBottomSheet;
    @BindView(R.id.bottomSheet) FrameLayout bottomSheet;
    @BindView(R.id.textViewDate) TextView textViewDate;
    @BindView(R.id.textViewRestaurantDate) TextView textViewRestaurantDate;
    @BindView(R.id.textViewDestination) TextView textViewDestination;
    @BindView(R.id.textViewRestaurantDestination) TextView textViewRestaurantDestination;
    @BindView(R.id.textViewGuests) TextView textViewGuests;
    @BindView(R.id.textViewPlaces) TextView textViewPlaces;
    @BindView(R.id.spinnerType) Spinner spinnerType;
    @BindView(R.id.linearLayoutHotel) LinearLayout linearLayoutHotel;
    @BindView(R.id.textViewDecrement) TextView textViewDecrement;
    @BindView(R.id.textViewIncrement) TextView textViewIncrement;
    @BindView(R.id.tagEditText) TagEditText tagEditText;
    @BindView(R.id.linearLayoutRestaurant) LinearLayout linearLayoutRestaurant;
    @BindView(R.id.textViewSearch) TextView textViewSearch;
    @BindView(R.id.bottomSheetCalendar) View bottomSheetCalendar;

    /**
     * Both behaviors are created in setupViews, so setupBottomSheets and every state change must
     * run after it.
     */
    private BottomSheetBehavior guestsBehavior;
    private BottomSheetBehavior calendarBehavior;
    private Context context;
    /**
     * Set only when the guests sheet settles collapsed or expanded. toggleGuests reads it to
     * request the opposite state, so drag and settling states leave it unchanged.
     */
    public boolean guestsExpanded = false;
    /**
     * One instance per fragment, placed again in the sheet container each time the view is built.
     * It is the only source of the adults, rooms and children counts.
     */
    private final HotelFilterBottomSheetFragment hotelFilterFragment = new HotelFilterBottomSheetFragment();
    private RangeCalendarFragment calendarSheet;
    /**
     * Defaults are 1 adult, 1 room, 0 children and 1 place. resetHotelSearch reads the guests
     * sheet back; showRestaurantSearch restores the places count.
     */
    private int adults = 1, rooms = 1, children = 0, placesCount = 1;
    /**
     * Zero means no destination. Both reset methods write 0, and the search click rejects either
     * coordinate being 0.
     */
    private double latitude, longitude;
    /**
     * Dates as dd-MM-yyyy strings. A null or empty checkIn blocks the search. checkOut is set only
     * for hotels.
     */
    private String checkIn, checkOut;
    /**
     * Decides which panel's views receive the address, the date and the error marks. It starts as
     * hotel, matching the first spinner item.
     */
    private Service.ServiceType serviceType = Service.ServiceType.hotel;
    /**
     * Kept in a field so onDestroy can remove the same instance it added to calendarBehavior.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * country and city are set only in onPlaceChosen and are not cleared when the type changes.
     */
    private String country;
    private String city;

    private final List<Service> serviceItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Order matters: initState creates calendarSheet and the calendar callback, setupViews
        // binds views and builds the behaviors, and setupBottomSheets attaches callbacks to those
        // behaviors.
        initState();
        setupViews(view);
        setupBottomSheets();
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes only the calendar callback added through addBottomSheetCallback.
        calendarBehavior.removeBottomSheetCallback(bottomSheetCallback);
        super.onDestroy();
    }

    /**
     * The null check covers calls made before setupViews has created the behavior.
     */
    private void collapseCalendar() {
        if(calendarBehavior != null) {
            calendarBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    private void initState() {
        context = getContext();
        calendarSheet = new RangeCalendarFragment();
        // slideOffset runs from 0 when collapsed to 1 when expanded and is used directly as the
        // alpha, so 0.5 gives a half-transparent overlay. At 0 or below the overlay is GONE and
        // takes no touches.
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                viewBackgroundBottomSheet.setAlpha(slideOffset);
                viewBackgroundBottomSheet.setVisibility(slideOffset <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }
        };
    }

    private void setupBottomSheets() {
        // setBottomSheetCallback replaces earlier callbacks. This one repeats the dimming and also
        // tracks the expanded state.
        guestsBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                viewBackgroundBottomSheet.setAlpha(slideOffset);
                viewBackgroundBottomSheet.setVisibility(slideOffset <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    guestsExpanded = false;
                    // Collapsing is when the counts chosen in the filter fragment are copied into
                    // the fields and the summary text.
                    updateGuestsText();
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    guestsExpanded = true;
                }
            }
        });

        viewBackgroundBottomSheet.setOnClickListener(this::collapseOpenSheet);


        calendarBehavior.addBottomSheetCallback(bottomSheetCallback);

    }

    private void setupViews(View view) {
        ButterKnife.bind(this, view);
        // Shows the field defaults of 1 adult, 0 children and 1 room, because the filter fragment
        // is not yet committed and cannot be read.
        textViewGuests.setText(1 + " " + getString(R.string.adults) + " - " + 0 + " " + getString(R.string.children) + " - " + 1 + " " + getString(R.string.room));

        // commit is asynchronous, so both child fragments attach after this method returns.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.bottomSheet, hotelFilterFragment);
        transaction.commit();

        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior.
        guestsBehavior = BottomSheetBehavior.from(bottomSheet);
        guestsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.bottomSheetCalendar, calendarSheet);
        transaction.commit();

        calendarBehavior = BottomSheetBehavior.from(bottomSheetCalendar);
        calendarBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The field outlives the view, so a recreated view starts the list again.
        serviceItems.clear();
        serviceItems.add(new Service(Service.ServiceType.hotel, getString(R.string.hotel)));
        serviceItems.add(new Service(Service.ServiceType.restaurant, getString(R.string.restaurant)));
        serviceItems.add(new Service(Service.ServiceType.teahouse, getString(R.string.teahouse)));

        // ArrayAdapter shows each Service through its toString in the layout's TextView.
        ArrayAdapter<Service> arrayAdapter = new ArrayAdapter<>(context, R.layout.layout_card_types_spinner, serviceItems);
        spinnerType.setAdapter(arrayAdapter);

        // The Places SDK is initialised once per process, so a recreated view skips this step. The
        // key comes from a string resource.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, getString(R.string.api_key));
        }
    }

    /**
     * Takes the clicked view only to fit View.OnClickListener as a method reference. If neither
     * sheet is open, it re-collapses the guests sheet, which changes nothing.
     */
    private void collapseOpenSheet(View view) {
        // Collapses the calendar when it is open, otherwise the guests sheet.
        (calendarBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED ? calendarBehavior : guestsBehavior).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Both date rows open this one calendar, and onDatesSelected decides by serviceType whether
     * the end date is used.
     */
    private void expandCalendar() {
        if(calendarBehavior != null) {
            calendarBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    /**
     * Clears a destination and dates picked under another type. For example, a restaurant date
     * leaves checkIn empty here, and the next search click marks the hotel date row. placesCount
     * is kept and still sent.
     */
    private void resetHotelSearch() {
        linearLayoutRestaurant.setVisibility(View.GONE);
        linearLayoutHotel.setVisibility(View.VISIBLE);
        latitude = 0;
        longitude = 0;
        textViewDestination.setText(R.string.choose_your_destination);
        checkIn = "";
        checkOut = "";
        textViewDate.setText(R.string.choose_a_date);
        // The guest counts stay those of the guests sheet, which keeps its own values.
        updateGuestsText();
        textViewSearch.setText(R.string.search_hotels);
    }

    /**
     * Shared by restaurant and teahouse. Only the button label passed in differs.
     */
    private void showRestaurantSearch(int searchLabel) {
        linearLayoutHotel.setVisibility(View.GONE);
        linearLayoutRestaurant.setVisibility(View.VISIBLE);
        latitude = 0;
        longitude = 0;
        textViewRestaurantDestination.setText(R.string.choose_your_destination);
        // onDatesSelected sets checkOut only for hotels, so an earlier hotel pick is dropped.
        checkIn = "";
        checkOut = null;
        textViewRestaurantDate.setText(R.string.choose_a_date);
        placesCount = 1;
        textViewPlaces.setText(String.valueOf(placesCount));
        // searchLabel is a string resource id used as the search button label.
        textViewSearch.setText(searchLabel);
    }

    private void updateGuestsText() {
        adults = hotelFilterFragment.getAdultsCount();
        rooms = hotelFilterFragment.getRoomsCount();
        // The children count is the number of child ages, so adults 2, one age and rooms 1 shows
        // "2 adults - 1 children - 1 room" in the resource strings.
        children = hotelFilterFragment.getChildAges().size();
        textViewGuests.setText(adults + " " + getString(R.string.adults) + " - " + children + " " + getString(R.string.children) + " - " + rooms + " " + getString(R.string.room));
    }

    public void toggleGuests() {
        guestsBehavior.setState(guestsExpanded ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick({R.id.linearLayoutDate, R.id.linearLayoutRestaurantDate})
    void onLinearLayoutDateClicked() {
        expandCalendar();
    }

    @OnClick({R.id.linearLayoutDestination, R.id.linearLayoutRestaurantDestination})
    void onLinearLayoutDestinationClicked() {
        // Places 6 has no field list on the widget; a place without a location is fetched with
        // PLACE_FIELDS in onActivityResult.
        Intent intent = new BasicPlaceAutocomplete.IntentBuilder().build(context);
        // The same request code is matched in onActivityResult.
        startActivityForResult(intent, 1993);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are handled only by super.
        if (requestCode == 1993) {

            if (resultCode == Activity.RESULT_OK) {
                Place place = BasicPlaceAutocomplete.getPlaceFromIntent(data);
                if (place.getLocation() != null) {
                    onPlaceChosen(place);
                } else {
                    // Only a success listener is attached, so a failed fetch leaves the
                    // destination and coordinates as they were.
                    Places.createClient(context).fetchPlace(FetchPlaceRequest.newInstance(place.getId(), PLACE_FIELDS))
                            .addOnSuccessListener(response -> onPlaceChosen(response.getPlace()));
                }
            } else if (resultCode == BasicPlaceAutocompleteActivity.RESULT_ERROR) {
                Log.e("Sam-Rivera", BasicPlaceAutocomplete.getResultStatusFromIntent(data).getStatusMessage());
            }
        }
    }

    /**
     * LOCATION feeds the coordinates and FORMATTED_ADDRESS feeds the destination text and the city
     * fallback.
     */
    private static final List<Place.Field> PLACE_FIELDS = Arrays.asList(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION);

    /**
     * Reached directly or from the fetch success listener. It writes to the panel of the
     * serviceType current at that moment.
     */
    private void onPlaceChosen(Place place) {
        if (serviceType == Service.ServiceType.hotel) {
            textViewDestination.setText(place.getFormattedAddress());
        } else {
            textViewRestaurantDestination.setText(place.getFormattedAddress());
        }

        LatLng latLng = place.getLocation();
        latitude = latLng.latitude;
        longitude = latLng.longitude;

        // Country and city come from the first Geocoder result. If the lookup fails or finds
        // nothing, city falls back to the place's full address and country keeps its earlier value.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                throw new IOException("no address");
            }
            Address address = addresses.get(0);
            country = address.getCountryName();
            // getLocality can be null, and that null is passed on as the city.
            city = address.getLocality();
        } catch (IOException e) {
            e.printStackTrace();
            city = place.getFormattedAddress();
        }
    }

    @OnClick(R.id.linearLayoutGuests)
    void onLinearLayoutGuestsClicked() {
        toggleGuests();
    }

    @OnItemSelected(R.id.spinnerType)
    void onSelectItem(int position) {

        // The position argument is unused. The type is read from the selected Service instead.
        final Service item = (Service) spinnerType.getSelectedItem();
        switch (item.getServiceType()) {
            case hotel:

                // serviceType is set before the reset so later place and date callbacks target the
                // new panel.
                serviceType = Service.ServiceType.hotel;
                resetHotelSearch();
                break;
            case restaurant:
                serviceType = Service.ServiceType.restaurant;
                showRestaurantSearch(R.string.search_restaurants);
                break;
            case teahouse:
                serviceType = Service.ServiceType.teahouse;
                showRestaurantSearch(R.string.search_teahouses);
                break;
        }
    }

    @OnClick(R.id.textViewDecrement)
    void onTextViewDecrementClicked() {
        // The floor is 1: from 2 a click gives 1, and a further click leaves 1.
        if (placesCount == 1) {
            return;
        }

        placesCount -= 1;
        textViewPlaces.setText(String.valueOf(placesCount));
    }

    @OnClick(R.id.textViewIncrement)
    void onTextViewIncrementClicked() {
        // There is no upper bound.
        placesCount += 1;
        textViewPlaces.setText(String.valueOf(placesCount));
    }

    @OnClick(R.id.textViewSearch)
    void onTextViewSearchClicked() {

        // Checks run date first, then destination, so only the first missing field is marked per
        // click.
        if(checkIn == null || checkIn.isEmpty()) {
            if (serviceType == Service.ServiceType.hotel) {
                textViewDate.setError(getString(R.string.fill_the_field));
            } else {
                textViewRestaurantDate.setError(getString(R.string.fill_the_field));
            }
            return;
        }

        if (latitude == 0 || longitude == 0) {
            if (serviceType == Service.ServiceType.hotel) {
                textViewDestination.setError(getString(R.string.fill_the_field));
            } else {
                textViewRestaurantDestination.setError(getString(R.string.fill_the_field));
            }
            return;
        }

        // Start the search
        HotelDetail hotelDetail = new HotelDetail();

        // Every field is copied whatever the type: a hotel search still carries the places count
        // and menu, and a restaurant search the guest counts.
        hotelDetail.latitude = latitude;
        hotelDetail.longitude = longitude;
        hotelDetail.checkIn = checkIn;
        hotelDetail.checkOut = checkOut;
        hotelDetail.adults = adults;
        hotelDetail.children = children;
        hotelDetail.rooms = rooms;
        hotelDetail.city = city;
        hotelDetail.country = country;
        hotelDetail.nbrPlaces = placesCount;
        hotelDetail.menu = tagEditText.getText().toString();

        Intent intent = new Intent(context, SearchResultActivity.class);
        // Enums are Serializable, so the type travels through putExtra(String, Serializable).
        intent.putExtra("type", serviceType);
        intent.putExtra("hotel", hotelDetail);
        startActivity(intent);

    }

    @Override
    public void onDatesSelected(LocalDate startDate, LocalDate endDate) {

        // The calendar collapses before formatting, even if formatting fails.
        collapseCalendar();

        try {
            // Two-digit day, two-digit month and four-digit year, joined by hyphens.
            checkIn = startDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            if (serviceType == Service.ServiceType.hotel) {
                checkOut = endDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
                String dateText = checkIn + "  " + getString(R.string.to) + "  " + checkOut;
                textViewDate.setText(dateText);
                textViewDate.setTextColor(getResources().getColor(R.color.black));
            } else {
                textViewRestaurantDate.setText(checkIn);
                textViewRestaurantDate.setTextColor(getResources().getColor(R.color.black));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
