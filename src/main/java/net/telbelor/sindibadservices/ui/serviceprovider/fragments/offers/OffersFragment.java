/*
 * Shows a service provider's offers in a list, with separate panels for loading, no offers and no
 * connection, and lets the provider edit or delete an offer. Each time the view is created, the
 * fragment reads the access token and provider type from the stored preferences, makes a new
 * presenter, binds its views and asks for the offers that match the provider type. The presenter
 * answers through OffersView: onConfirm shows the loading panel when a request starts,
 * showHotelOffers or showRestaurantOffers fill the list, and onCancel shows the no-connection
 * panel on failure. A delete goes through a confirm dialog and then a pending dialog, and reloads
 * the list when it succeeds.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.offers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.RestaurantOffer;
import net.telbelor.sindibadservices.model.RestaurantOffersResponse;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant.AddServiceRestaurantActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.service.AddServiceActivity;
import net.telbelor.sindibadservices.ui.serviceprovider.adapters.HotelOfferAdapter;
import net.telbelor.sindibadservices.ui.serviceprovider.adapters.RestaurantOfferAdapter;
import net.telbelor.sindibadservices.utils.AppUtils;

public class OffersFragment extends Fragment implements OffersView, HotelOfferAdapter.HotelOfferListener, RestaurantOfferAdapter.RestaurantOfferListener {

    /**
     * The bound view fields are filled by ButterKnife.bind in initViews and set to null again by
     * unbind in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.imageBackgroundNoBookings)
    ImageView imageBackgroundNoBookings;

    @BindView(R.id.imageIconNoBookings)
    ImageView imageIconNoBookings;

    @BindView(R.id.textView)
    TextView textViewNoOffers;

    @BindView(R.id.linearLayoutNoBookings)
    LinearLayout linearLayoutNoBookings;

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

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays -1 until initFields reads it; loadOffers acts only on 2, 3 and 4, and deleteOffer also
     * sends this value with the offer id.
     */
    private int providerType = -1;

    /**
     * Created by showPendingDialog, which the presenter calls when a delete starts;
     * hidePendingDialog and showDeleteResult dismiss it, so they depend on that call having run
     * first.
     */
    private AlertDialog pendingDialog;

    /**
     * Replaced on every onDelete, so the cancel and yes handlers always dismiss the most recently
     * built dialog.
     */
    private AlertDialog confirmDialog;

    private OffersPresenter presenter;

    private Context context;

    private Unbinder unbinder;

    /**
     * Read once for each view creation and passed to every load and delete request.
     */
    private String accessToken;

    /**
     * Runs on every onCreateView, so each new view gets a new presenter. The previous presenter
     * cannot be used again after release in onDestroyView.
     */
    private void initFields() {

        // Kept for inflating dialogs, building toasts and starting the edit activities.
        context = getContext();

        // This fragment is passed as the OffersView, so every callback from the presenter lands
        // back here.
        presenter = new OffersPresenterImpl(this, RetrofitProvider.getApiService());

        accessToken = App.getPrefStore().getString("access_token");

        // The stored provider type decides which load runs and is sent with each delete.
        providerType = App.getPrefStore().getInt("type_provider");
    }

    private void initViews(View view) {

        // Must run before any bound field is used; the returned unbinder is kept so onDestroyView
        // can clear the bindings.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

    }

    private void setupListeners() {

        // Pull-to-refresh runs the same load as the first display.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {

        // The load starts an asynchronous request and returns at once.
        loadOffers();

        // The refresh spinner is turned off immediately, and the loading panel that onConfirm
        // shows takes over as the progress indicator.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onCancelDelete(View view) {

        confirmDialog.dismiss();

    }

    /**
     * The confirm dialog is dismissed first, and the presenter then shows the pending dialog once
     * the request has subscribed.
     */
    private void onConfirmDelete(int offerId, View view) {

        confirmDialog.dismiss();

        presenter.deleteOffer(accessToken, providerType, offerId);

    }

    // The provider type decides which offers are requested.
    private void loadOffers() {

        // Teahouse offers (4) come back as a RestaurantOffersResponse, so they share
        // showRestaurantOffers with restaurants (3). For example, type 4 leads to
        // loadTeahouseOffers and then showRestaurantOffers. Any other value, such as the initial
        // -1, starts no request and leaves the panels as they are.
        switch (providerType) {

            case 2:

                presenter.loadHotelOffers(accessToken);
                break;

            case 3:

                presenter.loadRestaurantOffers(accessToken);

                break;
            case 4:

                presenter.loadTeahouseOffers(accessToken);

                break;
        }
    }

    @Override
    public void onConfirm() {

        // Called when a load subscribes: every panel except loading is hidden, and the show
        // methods hide loading again when a result arrives.
        linearLayoutNoInternet.setVisibility(View.GONE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCancel() {

        // Called when a load fails: only the no-connection panel stays visible.
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.GONE);

    }

    /**
     * Restaurant and teahouse offers open the restaurant editor with the "edit" flag and the offer
     * as extras, so RestaurantOffer has to be Parcelable or Serializable for putExtra to accept
     * it.
     */
    @Override
    public void onEdit(int position, RestaurantOffer offer) {

        Intent intent = new Intent(context, AddServiceRestaurantActivity.class);
        intent.putExtra("edit", true);
        intent.putExtra("offer", offer);
        startActivity(intent);

    }

    @Override
    public void showRestaurantOffers(RestaurantOffersResponse offersResponse) {

        // When success is false, the server's msg is shown as a toast, and the list and the empty
        // panel are left untouched.
        if (offersResponse.success) {

            List<RestaurantOffer> offerList = offersResponse.restaurantOffers;

            // An empty result shows the no-offers panel instead of an empty list.
            if (AppUtils.isNotEmpty(offerList)) {

                // A new adapter is set on every load and replaces the previous list.
                recyclerView.setAdapter(new RestaurantOfferAdapter(offerList, this));
                recyclerView.setVisibility(View.VISIBLE);

            } else {

                textViewNoOffers.setText(getString(R.string.no_offers));
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }

        } else {

            onMessage(offersResponse.msg);

        }

        // Runs in every branch, so the loading panel from onConfirm is always hidden once a
        // response arrives.
        linearLayoutLoading.setVisibility(View.GONE);

    }

    @Override
    public void hidePendingDialog() {

        // Dismisses the dialog that showPendingDialog built for the current delete.
        pendingDialog.dismiss();

    }

    @Override
    public void onEdit(int position, Offer offer) {

        // Hotel offers open the general service editor, with the same extra keys as the restaurant
        // path.
        Intent intent = new Intent(context, AddServiceActivity.class);
        intent.putExtra("edit", true);
        intent.putExtra("offer", offer);
        startActivity(intent);

    }

    @Override
    public void showHotelOffers(HotelOffersResponse offersResponse) {

        if (offersResponse.success) {

            List<Offer> offerList = offersResponse.hotelOffers;

            if (AppUtils.isNotEmpty(offerList)) {

                recyclerView.setAdapter(new HotelOfferAdapter(offerList, this));
                recyclerView.setVisibility(View.VISIBLE);

            } else {

                textViewNoOffers.setText(getString(R.string.no_offers));
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }

        } else {

            onMessage(offersResponse.msg);

        }

        linearLayoutLoading.setVisibility(View.GONE);

    }

    @Override
    public void onMessage(String message) {

        // Shows text from the server, such as the msg of a failed response, as a long toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onDelete(int position, int offerId) {

        // A fresh confirm dialog is built for each tap, and offerId is captured in the yes
        // listener, so the confirmed delete targets the offer that was tapped.
        View dialogConfirmView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);

        confirmDialog = new AlertDialog.Builder(context).create();

        confirmDialog.setView(dialogConfirmView);

        TextView textViewTitle = dialogConfirmView.findViewById(R.id.textViewTitle);

        textViewTitle.setText(R.string.delete_offer);

        TextView textViewMessage = dialogConfirmView.findViewById(R.id.textViewContent);

        textViewMessage.setText(R.string.do_you_want_to_delete_this_offer);

        dialogConfirmView.findViewById(R.id.textViewCancel).setOnClickListener(this::onCancelDelete);
        dialogConfirmView.findViewById(R.id.textViewYes).setOnClickListener(v -> onConfirmDelete(offerId, v));

        // The window is transparent, so only the inflated layout's own background shows.
        // Throws if the dialog has no window.
        Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmDialog.show();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching, because the fragment framework adds the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_services, container, false);

        // The order matters: initViews uses the context set here, and setupListeners uses
        // swipeRefreshLayout, which exists only after binding.
        initFields();

        initViews(view);

        setupListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is released before unbinding, so pending requests stop and its view
        // becomes null before the bound fields are cleared.
        presenter.release();

        if (unbinder != null) unbinder.unbind();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Loads after onCreateView has created the presenter and bound the views that the
        // callbacks use.
        loadOffers();
    }

    @Override
    public void showPendingDialog() {

        // The pending dialog cannot be cancelled or closed by an outside touch, so it stays up
        // until the delete result dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pending, null);

        pendingDialog = new AlertDialog.Builder(context).create();

        pendingDialog.setView(view);

        ((TextView) view.findViewById(R.id.textView)).setText(getString(R.string.please_wait).toLowerCase());

        pendingDialog.setCancelable(false);
        pendingDialog.setCanceledOnTouchOutside(false);

        Objects.requireNonNull(pendingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pendingDialog.show();

    }

    @Override
    public void showDeleteResult(SuccessMessageResponse actionResponse) {

        if (actionResponse.success) {

            // On success, a custom toast confirms the delete, and the list is reloaded, which goes
            // through onConfirm again.
            Toast toast = new Toast(context);

            // The cast on the next statement requires the root of this toast layout to be a
            // TextView.
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_toast_white_success, null);

            ((TextView) customView).setText(R.string.deleted_successfully);

            toast.setView(customView);

            toast.show();

            loadOffers();

        } else {

            onMessage(actionResponse.msg);
        }

        // Dismissed in both branches; the presenter then calls hidePendingDialog on the same
        // dialog.
        pendingDialog.dismiss();

    }

    @Override
    public void onMessageRes(int resId) {

        // Used for the fixed connection-error message that the presenter sends as a resource id.
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();

    }
}
