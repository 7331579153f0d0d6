/*
 * Lists the provider's pending bookings and lets the user accept, reject or inspect each one.
 * onCreateView loads the token and provider type, creates the presenter, binds views and wires
 * pull-to-refresh, and onViewCreated then fetches. Presenter callbacks show the loading panel, the
 * no-connection panel, the no-bookings panel or the list. A confirmed status change triggers a
 * full reload, and onDestroyView releases the presenter before unbinding.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.RestaurantBookingsResponse;
import net.telbelor.sindibadservices.model.ReservationDetail;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ClientInfoActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.adapters.BookingAdapter;
import net.telbelor.sindibadservices.utils.AppUtils;

public class BookingPendingFragment extends Fragment implements BookingView, BookingAdapter.BookingListener {

    private String accessToken;
    private BookingPresenter presenter;
    private Context context;
    /**
     * Marks that the initial fetch has been issued, so a later visibility hint does not repeat it.
     * It is never reset in this class.
     */
    private boolean loaded = false;
    private Unbinder unbinder;
    /**
     * -1 until initState reads the stored provider type. Sent with each request and given to the
     * adapter.
     */
    private int providerType = -1;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutNoBookings)
    LinearLayout linearLayoutNoBookings;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Must run before bindViews, which uses context for the layout manager, and before
     * onViewCreated calls the presenter.
     */
    private void initState() {
        context = getContext();
        accessToken = App.getPrefStore().getString("access_token");
        presenter = new BookingPresenterImpl(this, RetrofitProvider.getApiService());
        providerType = App.getPrefStore().getInt("type_provider");
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshBookings);
    }

    /**
     * Ends the pull gesture's spinner at once. From then on the loading panel from onConfirm shows
     * progress.
     */
    private void refreshBookings() {
        fetchBookings();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Requests the pending filter. Results return through onBookingsLoaded, and failures through
     * onCancel plus a toast.
     */
    private void fetchBookings() {
        presenter.loadBookings(accessToken, providerType, "pending");
    }

    /**
     * Invoked as a load subscribes. Only the loading panel stays visible.
     */
    @Override
    public void onConfirm() {
        linearLayoutNoInternet.setVisibility(View.GONE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Invoked when a load fails. Only the no-connection panel stays visible.
     */
    @Override
    public void onCancel() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * A successful response with bookings gets a new adapter whose last flag is false. A
     * successful empty result shows the no-bookings panel. An unsuccessful response shows its
     * message as a toast. In every case the loading panel is hidden afterwards.
     */
    @Override
    public void onBookingsLoaded(RestaurantBookingsResponse response) {
        if (response.success) {
            List<ReservationDetail> bookings = response.bookings;
            if (AppUtils.isNotEmpty(bookings)) {
                recyclerView.setAdapter(new BookingAdapter(bookings, this, providerType, false));
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }
        } else {
            onMessage(response.msg);
        }
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessageRes(int code) {
        Toast.makeText(getContext(), code, Toast.LENGTH_LONG).show();
    }

    /**
     * Code 0 sends a reject and 1 an accept, with the token fetched fresh from preferences. Code 2
     * starts the client details screen carrying the booking. Other codes do nothing.
     */
    @Override
    public void onAction(int action, ReservationDetail booking) {
        String token = App.getPrefStore().getString("access_token");
        switch (action) {
            case 0:
                presenter.updateBookingStatus(token, providerType, booking.getId(), false);
                break;
            case 1:
                presenter.updateBookingStatus(token, providerType, booking.getId(), true);
                break;
            case 2:
                Intent intent = new Intent(context, ClientInfoActivity.class);
                intent.putExtra("booking", booking);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the list again once the server confirms a status change.
     */
    @Override
    public void onBookingUpdated(SuccessMessageResponse response) {
        fetchBookings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_provider_booking, container, false);
        initState();
        bindViews(view);
        setupRefresh();
        return view;
    }

    /**
     * Releasing before unbinding makes late results hit a null view, so they never reach cleared
     * widgets.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchBookings();
        loaded = true;
    }

    /**
     * Fetches only if the fragment is visible, the hint is true and nothing has loaded yet. Once
     * onViewCreated has set loaded, this never fetches.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                fetchBookings();
                loaded = true;
            }
        }
    }
}
