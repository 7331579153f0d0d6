/*
 * Lists the user's upcoming bookings and lets each one be cancelled from the list. Like the
 * history page, it makes a presenter per view and switches the loading, empty, list and
 * no-connection panels from the presenter's callbacks, but it asks for type "upcoming". A cancel
 * request from the adapter goes to the presenter. The reply, delivered to onBookingUpdated,
 * triggers a fresh load, whose onConfirm puts the loading panel back before the new list arrives.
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

public class BookingUpcomingFragment extends Fragment implements BookingView,
        ClientBookingAdapter.BookingListener {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutNoInternet) LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutNoBookings) LinearLayout linearLayoutNoBookings;
    @BindView(R.id.linearLayoutLoading) LinearLayout linearLayoutLoading;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private Unbinder unbinder;

    private Context context;
    private BookingPresenter presenter;
    /**
     * Read once in initState. Refresh, cancel and reload use this copy, while onViewCreated reads
     * the token from preferences again.
     */
    private String accessToken;

    private boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_upcoming, container, false);
        initState();
        setupViews(view);
        setupRefresh();
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing before unbinding disposes pending requests and clears the presenter's view, so
        // no late reply reaches the fields that unbind is about to null.
        presenter.release();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initState() {
        context = getContext();
        presenter = new BookingPresenterImpl(this, RetrofitProvider.getApiService());
        accessToken = App.getPrefStore().getString("access_token");
    }

    private void setupViews(View v) {
        unbinder = ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_12dp)));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshBookings);
    }

    private void refreshBookings() {
        presenter.loadBookings(accessToken, "upcoming");
        // The spinner stops at once; while the request runs, the loading panel from onConfirm
        // shows progress.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads as soon as the view exists and sets loaded so setUserVisibleHint does not send the
        // same request. A logged-out user sees only the login panel, so nothing is asked.
        if (App.getPrefStore().getBoolean("loginstatus"))
            presenter.loadBookings(App.getPrefStore().getString("access_token"), "upcoming");
        loaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so an early hint, when presenter is
        // still null, does nothing. After onViewCreated, loaded is already true.
        if (isVisible() && isVisibleToUser && !loaded) {
            presenter.loadBookings(accessToken, "upcoming");
            loaded = true;
        }
    }

    @Override
    public void onBookingsFetched(BookingsResponse response) {
        // If success is false, the server's msg is shown as a toast, and the list and no-bookings
        // panels stay hidden as onConfirm left them.
        if (response.success) {
            List<ReservationItem> bookings = response.bookings;
            if (AppUtils.isNotEmpty(bookings)) {
                // The adapter reports cancel taps back through this fragment as its
                // BookingListener. Each fetch replaces the previous adapter.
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
        // This runs for every reply, so the loading panel never stays up after a result.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onConfirm() {
        try {
            // Called at the start of every load, including the reload after a cancellation, this
            // leaves only the loading panel visible. If unbind has already nulled the fields, the
            // exception is caught and printed instead of thrown.
            linearLayoutLoading.setVisibility(View.VISIBLE);
            linearLayoutNoInternet.setVisibility(View.GONE);
            linearLayoutNoBookings.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        try {
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
            // The list is made visible again here, so the list from an earlier successful load, if
            // any, shows along with the no-connection panel.
            recyclerView.setVisibility(View.VISIBLE);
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
    public void onBookingUpdated(SuccessMessageResponse response) {
        // The reply's content is not inspected: any successful response reloads the upcoming list.
        presenter.loadBookings(accessToken, "upcoming");
    }

    @Override
    public void onBookingCancelRequested(int serviceType, int bookingId) {
        // Sends the cancellation with the token cached in initState. The result arrives in
        // onBookingUpdated, or on failure as a could-not-connect message.
        presenter.cancelBooking(accessToken, serviceType, bookingId);
    }
}
