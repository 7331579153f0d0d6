/*
 * Lists the user's past bookings, with separate panels for loading, no bookings and no connection.
 * Each created view gets a new presenter bound to this fragment as its BookingView. Loads request
 * type "history" with the access token read from preferences at that moment. The presenter calls
 * onConfirm when a request starts, onBookingsFetched on a reply, and onCancel plus an error
 * message on failure, and each of these switches the panels. onDestroyView releases the presenter
 * before unbinding the views.
 */
package net.telbelor.sindibadservices.ui.client.fragments.booking;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;
import java.util.Objects;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.model.BookingsResponse;
import net.telbelor.sindibadservices.model.ReservationItem;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.adapters.ClientBookingAdapter;
import net.telbelor.sindibadservices.utils.AppUtils;

public class BookingHistoryFragment extends Fragment implements BookingView,
        ClientBookingAdapter.BookingListener {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutNoInternet) LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutNoBookings) LinearLayout linearLayoutNoBookings;
    @BindView(R.id.linearLayoutLoading) LinearLayout linearLayoutLoading;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private Unbinder unbinder;

    private BookingPresenter presenter;

    private Context context;

    private boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history, container, false);
        initState();
        setupViews(view);
        setupRefresh();
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing first disposes in-flight requests and clears the presenter's view, so no late
        // reply reaches the fields that unbind nulls next.
        presenter.release();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initState() {
        context = getContext();
        // The presenter calls back into this fragment. A new pair is made for every created view
        // and released with it.
        presenter = new BookingPresenterImpl(this, RetrofitProvider.getApiService());
    }

    private void setupViews(View v) {
        unbinder = ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved, rather than
        // failing later inside the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_12dp)));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshBookings);
    }

    private void refreshBookings() {
        presenter.loadBookings(App.getPrefStore().getString("access_token"), "history");
        // The swipe spinner stops straight away. While the request runs, the loading panel shown
        // by onConfirm serves as the progress indicator.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads as soon as the view exists and sets loaded so setUserVisibleHint does not send the
        // same request. A logged-out user sees only the login panel, so nothing is asked.
        if (App.getPrefStore().getBoolean("loginstatus"))
            presenter.loadBookings(App.getPrefStore().getString("access_token"), "history");
        loaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view is attached, so a hint that arrives before
        // onCreateView, while presenter is still null, does nothing. Once onViewCreated has run,
        // loaded is already true.
        if (isVisible() && isVisibleToUser && !loaded) {
            presenter.loadBookings(App.getPrefStore().getString("access_token"), "history");
            loaded = true;
        }
    }

    @Override
    public void onBookingsFetched(BookingsResponse response) {
        // A reply with success false shows the server's msg as a toast and leaves the list and
        // no-bookings panels hidden, as onConfirm left them.
        if (response.success) {
            List<ReservationItem> bookings = response.bookings;
            if (AppUtils.isNotEmpty(bookings)) {
                // Each fetch builds a new adapter, which replaces the previous list rather than
                // merging with it.
                ClientBookingAdapter bookingAdapter = new ClientBookingAdapter(this, bookings);
                recyclerView.setAdapter(bookingAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
                Log.w("Orin-Vask", "onGetBookings Empty Data");
            }
        } else {
            onMessage(response.msg);
        }
        // This runs for every outcome, so the loading panel is gone after any reply.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onBookingUpdated(SuccessMessageResponse response) {

    }

    @Override
    public void onConfirm() {
        try {
            // Called at the start of every load, this leaves only the loading panel visible. If
            // unbind has already nulled the fields, the exception is caught and printed instead of
            // thrown.
            recyclerView.setVisibility(View.GONE);
            linearLayoutLoading.setVisibility(View.VISIBLE);
            linearLayoutNoInternet.setVisibility(View.GONE);
            linearLayoutNoBookings.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        try {
            // The list stays hidden as onConfirm left it, so after a failed load only the
            // no-connection panel shows.
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageRes(int messageResourceId) {
        Toast.makeText(getContext(), messageResourceId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBookingCancelRequested(int serviceType, int bookingId) {

    }
}
