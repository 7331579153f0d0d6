/*
 * Search results screen: it reads a ServiceType and the HotelDetail criteria from the intent,
 * searches at once, and lists the returned offers. The presenter drives the loading cycle through
 * onConfirm, showSearchResults and onCancel. The single hotelSearch object is changed in place by
 * the sort bottom sheet, the filter screen (request code 5) and offer clicks, then searched again
 * or forwarded. Sorting clears the filters and filtering clears the sorts, so only one kind
 * applies per search.
 */
package net.telbelor.sindibadservices.ui.client.activities.search;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.Service.ServiceType;
import net.telbelor.sindibadservices.ui.client.activities.filter.FilterActivity;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.adapters.OfferAdapter;
import net.telbelor.sindibadservices.ui.client.fragments.SortByBottomSheetFragment;

public class SearchResultActivity extends LocaleBaseActivity implements SearchView, OfferAdapter.OnOfferClickListener {
    /**
     * Updated only when the sheet settles collapsed or expanded; toggleBottomSheet relies on it to
     * choose the opposite state.
     */
    public boolean sheetExpanded = false;
    /**
     * Shared, mutable search criteria: every search sends this object, and sort, filter and offer
     * click all write to it.
     */
    public HotelDetail hotelSearch;
    @BindView(R.id.linearLayoutEdit)
    LinearLayout linearLayoutEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewSortBy)
    TextView textViewSortBy;
    @BindView(R.id.textViewFilterBy)
    TextView textViewFilterBy;
    @BindView(R.id.textViewUseMap)
    TextView textViewUseMap;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewBackgroundBottomSheet)
    View viewBackgroundBottomSheet;
    @BindView(R.id.bottomSheet)
    FrameLayout bottomSheet;
    @BindView(R.id.textViewPlace)
    TextView textViewPlace;
    @BindView(R.id.textViewDetails)
    TextView textViewDetails;
    @BindView(R.id.linearLayoutNoResults)
    LinearLayout linearLayoutNoResults;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Assigned in initPresenter; initViews needs it for the ProgressDialog and onOfferClick for
     * the Intent.
     */
    private Context context;
    private SearchPresenter presenter;
    private BottomSheetBehavior bottomSheetBehavior;
    private ProgressDialog progressDialog;
    private ServiceType serviceType;
    /**
     * Placed into the bottomSheet container by initViews; applySortAndSearch reads the chosen sort
     * flags from it.
     */
    private SortByBottomSheetFragment sortByFragment = new SortByBottomSheetFragment();

    private void initPresenter() {
        context = this;
        // The presenter gets this activity as its SearchView, so results come back through
        // onConfirm, showSearchResults and onCancel.
        presenter = new SearchPresenterImpl(this, RetrofitProvider.getApiService());
    }

    private void setupBottomSheet() {
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // The scrim's opacity follows the drag, e.g. half opaque at offset 0.5. At 0
                // (collapsed) or below it is GONE, so it stops catching taps.
                viewBackgroundBottomSheet.setAlpha(slideOffset);
                viewBackgroundBottomSheet.setVisibility(slideOffset <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    sheetExpanded = false;
                else if (newState == BottomSheetBehavior.STATE_EXPANDED)
                    sheetExpanded = true;
            }
        });

        // Tapping the dimmed background collapses the sheet.
        viewBackgroundBottomSheet.setOnClickListener(this::collapseBottomSheet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result);

        // Order matters: initPresenter sets context and presenter, which initViews uses, and
        // setupBottomSheet needs the bottomSheetBehavior that initViews creates.
        initPresenter();

        initViews();

        setupBottomSheet();
    }

    private void initViews() {
        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Puts the sort fragment into the bottom sheet container; commit applies the transaction
        // asynchronously.
        transaction.replace(R.id.bottomSheet, sortByFragment);
        transaction.commit();

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Starts collapsed, matching the initial sheetExpanded value of false.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        progressDialog = new ProgressDialog(context);

        progressDialog.setMessage(getString(R.string.please_wait));

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            serviceType = (ServiceType) bundle.getSerializable("type");
            hotelSearch = (HotelDetail) bundle.getSerializable("hotel");

            // Without criteria no search runs, and the place and details texts keep their layout
            // values.
            if (hotelSearch == null)
                return;

            textViewPlace.setText(hotelSearch.getCity() + ", " + hotelSearch.getCountry());

            textViewDetails.setText(hotelSearch.getAdults() + hotelSearch.getChildren() + " " + getString(R.string.guests) + " " + hotelSearch.getRooms() + " " + getString(R.string.room));

            search();
        }
    }

    /** Runs the search of serviceType (first search, sort and filter alike). */
    private void search() {
        // serviceType comes from the "type" extra and must not be null, since switching on a null
        // enum throws NullPointerException.
        switch (serviceType) {
            case hotel:
                presenter.searchHotels(hotelSearch);
                break;
            case teahouse:
                presenter.searchTeahouses(hotelSearch);
                break;
            case restaurant:
                presenter.searchRestaurants(hotelSearch);
                break;
        }
    }

    private void collapseBottomSheet(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onConfirm() {
        // Both result containers are hidden while loading; showSearchResults later shows exactly
        // one of them on success.
        linearLayout.setVisibility(View.GONE);

        linearLayoutNoResults.setVisibility(View.GONE);

        progressDialog.show();
    }

    @Override
    public void onCancel() {
        // Called on success and on error alike, so the dialog never stays open after a finished
        // request.
        progressDialog.dismiss();
    }

    @OnClick(R.id.linearLayoutEdit)
    void onLinearLayoutEditClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Released before super so pending searches are cancelled and the presenter no longer
        // holds this activity.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.textViewSortBy)
    void onTextViewSortByClicked() {
        toggleBottomSheet();
    }

    @OnClick(R.id.textViewFilterBy)
    void onTextViewFilterByClicked() {
        Intent intent = new Intent(this, FilterActivity.class);

        Bundle bundle = new Bundle();

        // Only filters already in force are sent, so FilterActivity receives just the keys that
        // are set.
        if (hotelSearch.priceMin != null)
            bundle.putDouble("min_price", hotelSearch.priceMin);

        if (hotelSearch.priceMax != null)
            bundle.putDouble("max_price", hotelSearch.priceMax);

        if (hotelSearch.stars != null)
            bundle.putInt("stars", hotelSearch.stars);

        intent.putExtras(bundle);
        // Request code 5 is the one onActivityResult matches to read the chosen filters.
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.textViewUseMap)
    void onTextViewUseMapClicked() {
    }

    /**
     * A sort choice clears the price and star filters, so sort and filter never apply together; it
     * then runs the search again.
     */
    public void applySortAndSearch() {
        // The sheet closes first, then the criteria are rewritten and the search reruns with the
        // new sort.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        hotelSearch.sortRating = sortByFragment.getStarRatingSort();

        hotelSearch.sortMinToMax = sortByFragment.getPriceLowSort();

        hotelSearch.sortMaxToMin = sortByFragment.getPriceSort();

        hotelSearch.priceMin = null;

        hotelSearch.priceMax = null;

        hotelSearch.stars = null;

        search();
    }

    public void toggleBottomSheet() {
        // Opens the sheet if it last settled collapsed, otherwise closes it.
        bottomSheetBehavior.setState(sheetExpanded ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onMessage(String message) {
        // Uses the application context so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Trigger when an offer is clicked
     *
     * @param offer       The clicked offer
     * @param serviceType The service type
     */

    @Override
    public void onOfferClick(Offer offer, ServiceType serviceType) {
        // Stores the discounted price: for price 200 and discount 15 this is 200 − 200 × 15 /
        // 100.00 = 170.0, and the double literal keeps the division fractional. The criteria, with
        // this price and currency, then go to HotelOfferActivity under the "hotel" extra.
        hotelSearch.price = offer.getPrice() - (offer.getPrice() * offer.getDiscount() / 100.00);
        hotelSearch.currency = offer.getCurrencyName();
        Intent intent = new Intent(context, HotelOfferActivity.class);
        intent.putExtra("type", serviceType);
        intent.putExtra("offer_id", offer.getId());
        intent.putExtra("hotel", hotelSearch);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the filter screen's request is handled, and only when it returns RESULT_OK with
        // data; a cancelled filter leaves the criteria and results as they were.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Missing extras default to 0, so after any accepted filter all three filters
                    // are non-null, even when the value is 0.
                    hotelSearch.priceMin = data.getDoubleExtra("min_price", 0);
                    hotelSearch.priceMax = data.getDoubleExtra("max_price", 0);
                    hotelSearch.stars = data.getIntExtra("stars", 0);

                    // The sorts are cleared, the mirror image of applySortAndSearch clearing the
                    // filters.
                    hotelSearch.sortMinToMax = null;
                    hotelSearch.sortMaxToMin = null;
                    hotelSearch.sortRating = null;

                    search();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSearchResults(HotelOffersResponse searchResponse) {
        // If success is false, only the server's msg is toasted, and both containers stay hidden
        // from onConfirm.
        if (searchResponse.success) {
            List<Offer> offers = searchResponse.hotelOffers;

            // An empty list shows the no-results panel; otherwise the list container is shown.
            LinearLayout resultLayout = offers.isEmpty() ? linearLayoutNoResults : linearLayout;

            if (!offers.isEmpty()) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // A new adapter and layout manager replace the previous ones on every search. This
                // activity, being an OfferAdapter.OnOfferClickListener, is passed so taps reach
                // onOfferClick.
                OfferAdapter adapter = new OfferAdapter(this, offers, serviceType);
                recyclerView.setAdapter(adapter);
            }

            resultLayout.setVisibility(View.VISIBLE);
        } else {
            onMessage(searchResponse.msg);
        }
    }

    @Override
    public void onMessageRes(int code) {
        // The int is treated as a string resource id by the Toast overload.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_LONG).show();
    }
}
