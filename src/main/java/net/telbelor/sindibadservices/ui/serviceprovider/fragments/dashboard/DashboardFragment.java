/*
 * Shows a service provider's dashboard: the name, avatar and provider-type badge come from the
 * preference store, and the booking and offer counts are fetched through DashboardPresenter.
 * onCreateView builds the presenter, binds the views and wires swipe-to-refresh. onViewCreated
 * then requests stats with the stored access token, and the presenter answers through
 * onStatsLoaded or the message callbacks. Tapping the bookings or offers panel switches the host
 * activity's tab. onDestroyView releases the presenter and cancels the avatar load before
 * unbinding, so the order of steps there matters.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.fragments.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.StatsResponse;
import net.telbelor.sindibadservices.ui.serviceprovider.activities.ServiceProviderMainActivity;

public class DashboardFragment extends Fragment implements DashboardView {
    @BindView(R.id.imageViewProfile)
    RoundedImageView imageViewProfile;
    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;
    @BindView(R.id.relativeLayoutProfileInfo)
    RelativeLayout relativeLayoutProfileInfo;
    @BindView(R.id.textViewTotalBookings)
    TextView textViewTotalBookings;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewBookings)
    TextView textViewBookings;
    @BindView(R.id.linearLayoutBookings)
    LinearLayout linearLayoutBookings;
    @BindView(R.id.textViewOffers)
    TextView textViewOffers;
    @BindView(R.id.linearLayoutOffers)
    LinearLayout linearLayoutOffers;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutType)
    View linearLayoutType;
    @BindView(R.id.imageViewType)
    ImageView imageViewType;
    @BindView(R.id.textViewType)
    TextView textViewType;

    /**
     * Holds the binding made in setupViews; its unbind throws if called a second time on the same
     * binding.
     */
    private Unbinder unbinder;
    private Context context;
    private DashboardPresenter presenter;
    /**
     * Set once stats have been requested, so setUserVisibleHint does not request them again;
     * nothing in this class clears it.
     */
    private boolean dataRequested = false;
    /**
     * Read from resources in initialize and used by the two click handlers to pick the mirrored
     * tab indexes.
     */
    private boolean isRightToLeft = false;

    @Override
    public void onMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_service_provider, container, false);
        initialize();
        setupViews(view);

        setupRefresh();

        return view;
    }

    /**
     * Must run before setupViews, which reads context for the badge colors, and before
     * setupRefresh, whose listener calls the presenter.
     */
    private void initialize() {
        this.context = getContext();
        this.presenter = new DashboardPresenterImpl(this, RetrofitProvider.getApiService());
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending requests, the avatar load and the view reference before the views are
        // unbound, so no late result reaches cleared fields.
        presenter.release();
        Picasso.get().cancelRequest(imageViewProfile);
        // unbinder is null only if setupViews did not run, and the binding itself throws on a
        // second unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        textViewName.setText(App.getPrefStore().getString("first_name"));

        // Requests the 128x128 variant of the avatar, with a path built from the stored user id
        // and avatar name; the placeholder color shows while loading and the no-photo icon shows
        // on failure.
        RequestCreator creator = Picasso.get().load("https://app.example/images/users/" + App.getPrefStore().getInt("id") + "/profil/" + "128x128_" + App.getPrefStore().getString("avatar"));
        creator.placeholder(R.color.bluwishgray);
        creator.error(R.drawable.icon_no_photo);
        // Both outcomes hide the spinner, so it goes away whether the avatar or the error icon
        // ends up shown.
        creator.into(imageViewProfile, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                progressBarProfile.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBarProfile.setVisibility(View.GONE);
            }
        });

        // Only types 2, 3 and 4 restyle the badge; any other stored value leaves the badge as the
        // layout defines it.
        switch (App.getPrefStore().getInt("type_provider")) {
            case 2: // hotel
                linearLayoutType.setBackgroundColor(context.getResources().getColor(R.color.hotel_color));
                textViewType.setText(R.string.hotel);
                imageViewType.setImageResource(R.drawable.hotel);
                break;
            case 3: // restaurant
                linearLayoutType.setBackgroundColor(context.getResources().getColor(R.color.restaurant_color));
                textViewType.setText(R.string.restaurant);
                imageViewType.setImageResource(R.drawable.food);
                break;
            case 4: // tea house
                linearLayoutType.setBackgroundColor(context.getResources().getColor(R.color.teahouse_color));
                textViewType.setText(R.string.teahouse);
                imageViewType.setImageResource(R.drawable.tea_house);
                break;
        }
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> refreshDashboard());
    }

    /**
     * Refetches with the currently stored token; the refresh indicator is cleared as soon as the
     * request starts, not when the result arrives.
     */
    private void refreshDashboard() {
        presenter.fetchStats(App.getPrefStore().getString("access_token"));
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Tab positions are mirrored in right-to-left layouts
    @OnClick(R.id.linearLayoutBookings)
    void onLinearLayoutBookingsClicked() {
        ((ServiceProviderMainActivity) getActivity()).selectTab(
                isRightToLeft ? 1 : 3,
                "pending"
        );
    }

    /**
     * Offers open the "services" page at index 1, or 3 in right-to-left layouts; bookings do the
     * reverse with "pending", at 3 or 1.
     */
    @OnClick(R.id.linearLayoutOffers)
    void onLinearLayoutOffersClicked() {
        ((ServiceProviderMainActivity) getActivity()).selectTab(
                isRightToLeft ? 3 : 1,
                "services"
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load happens here, after the views are bound, so onStatsLoaded can write to
        // the count views.
        presenter.fetchStats(
                App.getPrefStore().getString("access_token")
        );
        dataRequested = true;
    }

    @Override
    public void onStatsLoaded(StatsResponse response) {
        // On success this fills the three counters: total bookings, new bookings and total offers.
        // Otherwise the server's msg is shown as a long toast.
        if (response.success) {
            textViewTotalBookings.setText(String.valueOf(response.stats.getTotalBookings()));
            textViewBookings.setText(String.valueOf(response.stats.getNewBookings()));
            textViewOffers.setText(String.valueOf(response.stats.getTotalOffers()));
        } else onMessage(response.msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only if the fragment is added and shown, the hint says visible, and no request
        // was made yet; onViewCreated normally sets the flag first.
        if (isVisible() && isVisibleToUser && !dataRequested) {
            presenter.fetchStats(
                    App.getPrefStore().getString("access_token")
            );
            dataRequested = true;
        }
    }

    @Override
    public void onMessageRes(int code) {
        // code is a string resource id, such as R.string.could_not_connect_to_server from the
        // presenter, and this Toast.makeText overload looks it up.
        Toast.makeText(getContext(), code, Toast.LENGTH_LONG).show();
    }
}
