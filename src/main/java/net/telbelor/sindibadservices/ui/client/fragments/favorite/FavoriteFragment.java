/*
 * Shows the user's favourite offers and lets the user remove one or open its details. onCreateView
 * builds a FavoritePresenterImpl and reads the stored access token. It then asks the presenter for
 * favourites when the stored login flag is true, or shows the login panel otherwise. The
 * presenter's callbacks decide which panel is visible: onConfirm shows loading when a load starts,
 * onCancel shows no-internet on failure, and onFavoritesLoaded shows the list, the empty panel or
 * a toast. A successful removal reloads the full list rather than editing the adapter.
 */
package net.telbelor.sindibadservices.ui.client.fragments.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Objects;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.adapters.AdapterFavorite;

public class FavoriteFragment extends Fragment implements FavoriteView, AdapterFavorite.OnFavoriteItemListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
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
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.imageBackgroundLogin)
    ImageView imageBackgroundLogin;
    @BindView(R.id.imageIconLogin)
    ImageView imageIconLogin;
    @BindView(R.id.textWarningNoLogin)
    TextView textWarningNoLogin;
    @BindView(R.id.buttonLoginNow)
    Button buttonLoginNow;
    @BindView(R.id.linearLayoutLogin)
    LinearLayout linearLayoutLogin;
    @BindView(R.id.linearLayoutNoFavorites)
    LinearLayout linearLayoutNoFavorites;

    private Context context;
    private FavoritePresenter presenter;
    /**
     * Assigned only in initDependencies, so a token stored after the view is created is not seen
     * until onCreateView runs again.
     */
    private String accessToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favorite, container, false);

        // Order matters. bindViews uses the presenter and token that initDependencies sets, and
        // setListeners attaches to views that bindViews has bound.
        initDependencies();
        bindViews(view);
        setListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending requests and the view; onCreateView makes a new presenter.
        presenter.release();
    }

    private void initDependencies() {
        context = getContext();
        presenter = new FavoritePresenterImpl(this, RetrofitProvider.getApiService());
        accessToken = App.getPrefStore().getString("access_token");
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);

        // When the flag is true the request starts straight away and onConfirm shows the loading
        // panel. When it is false no request is made and only the login panel, with the heart
        // icon, is shown.
        if (App.getPrefStore().getBoolean("loginstatus"))
            presenter.loadFavorites(accessToken);
        else {
            linearLayoutLogin.setVisibility(View.VISIBLE);
            imageIconLogin.setImageResource(R.drawable.ic_heart);
        }
    }

    private void setListeners() {
        // The swipe spinner stops as soon as the reload is sent. The loading panel that onConfirm
        // shows takes its place.
        swipeRefreshLayout.setOnRefreshListener(this::reloadFavorites);

        buttonLoginNow.setOnClickListener(this::openLogin);
    }

    private void reloadFavorites() {
        presenter.loadFavorites(accessToken);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Finishing the host activity leaves LoginActivity in its place. requireNonNull throws if the
     * fragment is no longer attached.
     */
    private void openLogin(View view) {
        startActivity(new Intent(context, LoginActivity.class));
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void onItemClicked(final int type, int offerId) {
        Intent intent = new Intent(context, HotelOfferActivity.class);

        switch (type) {
            case 2:
                intent.putExtra("type", Service.ServiceType.hotel);
                break;

            case 3:
                intent.putExtra("type", Service.ServiceType.restaurant);
                break;

            case 4:
                intent.putExtra("type", Service.ServiceType.teahouse);
                break;
        }

        intent.putExtra("offer_id", offerId);
        startActivity(intent);
    }

    /**
     * Called when a favourites load subscribes, and leaves only the loading panel visible. The
     * login panel is not touched.
     */
    @Override
    public void onConfirm() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.GONE);
        linearLayoutNoFavorites.setVisibility(View.GONE);
    }

    /**
     * The empty-list panel is left as it was. After a load has started, onConfirm has already
     * hidden it.
     */
    @Override
    public void onCancel() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onFavoriteClicked(int type, int offerId) {
        // Status 0 takes the offer out of the favourites.
        presenter.removeFavorite(accessToken, type, offerId, 0);
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * On success the list is fetched again instead of removing the row locally, so the rows shown
     * come from the server once more. On failure the server's message is toasted.
     */
    @Override
    public void onRemoveResult(SuccessMessageResponse messageResponse) {
        if (messageResponse.success)
            presenter.loadFavorites(accessToken);
        else
            onMessage(messageResponse.msg);
    }

    /**
     * The loading panel is hidden on every path. A non-empty list gets a new adapter and layout
     * manager on each load, replacing the old ones. An empty list shows the no-favorites panel,
     * and success false toasts the server's msg.
     */
    @Override
    public void onFavoritesLoaded(HotelOffersResponse favoriteResponse) {
        if (favoriteResponse.success) {
            List<Offer> hotelOffers = favoriteResponse.hotelOffers;
            if (!hotelOffers.isEmpty()) {
                AdapterFavorite adapterFavorite = new AdapterFavorite(this, hotelOffers);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapterFavorite);
                nestedScrollView.setVisibility(View.VISIBLE);
            } else
                linearLayoutNoFavorites.setVisibility(View.VISIBLE);
        } else
            onMessage(favoriteResponse.msg);

        linearLayoutLoading.setVisibility(View.GONE);
    }

    /**
     * Uses Toast's resource-id overload, so stringCode must be a string resource such as
     * could_not_connect_to_server.
     */
    @Override
    public void onMessageRes(int stringCode) {
        Toast.makeText(getContext(), stringCode, Toast.LENGTH_LONG).show();
    }
}
