/*
 * Lists offers of one kind (hotel, restaurant or teahouse, as chosen by the launching intent) in a
 * paged list with pull-to-refresh, and opens an offer's detail screen when it is tapped. onCreate
 * builds the presenter, binds the views and requests index 0, and the scroll listener requests
 * later pages. The presenter calls onConfirm when a request starts, onOffersLoaded with the
 * response, or onMessageRes and then onCancel on failure. The loadingMore flag, shared by these
 * callbacks, decides whether a response replaces the list and rebuilds the adapter or is appended
 * below the rows already shown.
 */
package net.telbelor.sindibadservices.ui.client.activities.alloffers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.telbelor.sindibadservices.EndlessScrollListener;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.adapters.OfferAdapter;

public class AllHotelOffersActivity extends LocaleBaseActivity implements OffersView, OfferAdapter.OnOfferClickListener {

    private Context context;

    private AllOffersPresenter presenter;

    /**
     * Holds the rows currently shown; a first-page response replaces it, and each later page grows
     * it through addAll.
     */
    private List<Offer> offers;

    private ProgressDialog progressDialog;

    private EndlessScrollListener scrollListener;

    /**
     * Read from the "offer_id" extra, with -1 when the extra is absent; its only other use is in
     * the error message of onOffersLoaded.
     */
    private int offerId;

    /**
     * Read from the "type" extra, it picks which of the three presenter loaders every request goes
     * to and which type tags the adapter.
     */
    private Service.ServiceType offerType;

    /**
     * Becomes true once the scroll listener asks for a later page and stays true until
     * reloadOffers clears it; while it is true, onConfirm keeps the list visible and
     * onOffersLoaded appends instead of replacing.
     */
    private boolean loadingMore = false;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageBackgroundNotInternet)
    ImageView imageBackgroundNotInternet;
    @BindView(R.id.imageIconNoInternet)
    ImageView imageIconNoInternet;
    @BindView(R.id.textWarningNoInternet)
    TextView textWarningNoInternet;
    @BindView(R.id.textWarningMessageNoInternet)
    TextView textWarningMessageNoInternet;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private void initPresenter() {
        context = this;
        presenter = new AllOffersPresenterImpl(this, RetrofitProvider.getApiService());
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::reloadOffers);
    }

    private void setupViews() {
        // Binding must come first, because every view field used below is filled by this call.
        ButterKnife.bind(this);

        // Relies on context already being set by initPresenter, which onCreate calls before this
        // method.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));

        // The title falls back to "" and offer_id to -1 when those extras are missing.
        Bundle bundle = getIntent().getExtras();
        String name = "";
        if (bundle != null) {
            offerId = bundle.getInt("offer_id", -1);
            offerType = (Service.ServiceType) bundle.getSerializable("type");
            name = bundle.getString("title", "");
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each page number the listener passes to onLoadMore goes unchanged as the start index to
        // the loader that matches offerType.
        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Following pages are appended to the current list
                loadingMore = true;
                switch (offerType) {
                    case hotel:
                        presenter.loadHotelOffers(page);
                        break;
                    case restaurant:
                        presenter.loadRestaurantOffers(page);
                        break;
                    case teahouse:
                        presenter.loadTeahouseOffers(page);
                        break;
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // The first request always asks for index 0 while loadingMore is still false, so its
        // response builds a new adapter.
        switch (offerType) {
            case hotel:
                presenter.loadHotelOffers(0);
                break;
            case restaurant:
                presenter.loadRestaurantOffers(0);
                break;
            case teahouse:
                presenter.loadTeahouseOffers(0);
                break;
        }
    }

    /**
     * Asks for index 0 again for the current offerType; its response replaces the list.
     */
    private void reloadOffers() {
        loadingMore = false;
        switch (offerType) {
            case hotel:
                presenter.loadHotelOffers(0);
                break;
            case restaurant:
                presenter.loadRestaurantOffers(0);
                break;
            case teahouse:
                presenter.loadTeahouseOffers(0);
                break;
        }
        // The spinner stops as soon as the request is issued rather than when the response
        // arrives; the loading panel shown by onConfirm displays progress instead.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onConfirm() {
        // A next page loads below the list already shown, which stays in place.
        if (loadingMore) {
            return;
        }
        // For a first page or a reload, the loading panel replaces both the list and the
        // no-internet panel until a response or an error arrives.
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        // The presenter calls this right after the error toast; the list is hidden even when
        // earlier pages were already shown.
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onOffersLoaded(HotelOffersResponse response) {

        // If the success flag is false, the server's msg is shown as a toast and the list stays as
        // it was.
        if (response.success) {
            List<Offer> tempOffers = response.hotelOffers;

            if (!loadingMore) {
                offers = tempOffers;
            } else {
                offers.addAll(tempOffers);
            }

            OfferAdapter offerAdapter;
            // A next page goes into the adapter already shown, keeping the scroll position.
            if (loadingMore && recyclerView.getAdapter() != null) {
                // Example: with 10 rows shown and a 5-row page arriving, offers grows to 15 and
                // the insert starts at 15 - 5 = 10 with a count of 5. If loadingMore is set but no
                // adapter exists yet, the branch below builds one from the whole list.
                recyclerView.getAdapter().notifyItemRangeInserted(offers.size() - tempOffers.size(), tempOffers.size());
            } else if (!offers.isEmpty()) {
                // A new adapter is built for a first page, tagged with the activity's offerType.
                switch (offerType) {
                    case hotel:
                        offerAdapter = new OfferAdapter(this, offers, Service.ServiceType.hotel);
                        break;
                    case restaurant:
                        offerAdapter = new OfferAdapter(this, offers, Service.ServiceType.restaurant);
                        break;
                    case teahouse:
                        offerAdapter = new OfferAdapter(this, offers, Service.ServiceType.teahouse);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + offerId);
                }

                recyclerView.setAdapter(offerAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            onMessage(response.msg);
        }
        // The loading panel is hidden in every case; after an empty first page no adapter is set,
        // so the list stays hidden as onConfirm left it.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, and this Toast overload looks up its text.
        Toast.makeText(context, code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOfferClick(Offer offer, Service.ServiceType type) {
        // The detail screen receives the offer's id and the type the adapter reported, under the
        // same keys that this activity reads.
        Intent intent = new Intent(context, HotelOfferActivity.class);
        intent.putExtra("offer_id", offer.getId());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_hotel_offers);

        // Order matters: initPresenter sets the context and the presenter that setupViews uses,
        // and setupViews binds the swipe layout that setupSwipeRefresh needs.
        initPresenter();
        setupViews();
        setupSwipeRefresh();
    }

    @Override
    protected void onDestroy() {
        // release disposes pending requests and drops the presenter's reference to this activity,
        // so no callback reaches the destroyed screen.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back first, then returns the result of the super call.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
