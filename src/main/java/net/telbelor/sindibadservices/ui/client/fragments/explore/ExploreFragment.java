/*
 * Builds the explore screen. onCreateView inflates the layout, reads the language, RTL flag and
 * access token from settings, binds the views, sets up three horizontal offer lists and issues
 * every presenter load. The presenter answers through the ExploreView callbacks. The ad, offer and
 * training callbacks fill their section and reveal its container only when the result succeeds and
 * has content, so otherwise a section keeps its layout's initial state. Pull-to-refresh reissues
 * the same loads, and the click handlers open offer details, offer listings, the partners screen,
 * outside links or an external app.
 */
package net.telbelor.sindibadservices.ui.client.fragments.explore;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Objects;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.model.AdItem;
import net.telbelor.sindibadservices.model.AdsResponse;
import net.telbelor.sindibadservices.model.CountriesPartnersResponse;
import net.telbelor.sindibadservices.model.HotelOffersResponse;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.model.Training;
import net.telbelor.sindibadservices.model.TrainingResponse;
import net.telbelor.sindibadservices.ui.client.activities.alloffers.AllHotelOffersActivity;
import net.telbelor.sindibadservices.ui.client.activities.hoteloffer.HotelOfferActivity;
import net.telbelor.sindibadservices.ui.client.activities.partnercountries.PartnersCountriesActivity;
import net.telbelor.sindibadservices.ui.client.adapters.NewsImagePagerAdapter;
import net.telbelor.sindibadservices.ui.client.adapters.OfferAdapter;
import net.telbelor.sindibadservices.ui.custom.AutoViewPager;
import net.telbelor.sindibadservices.utils.ImageTransformation;
import net.telbelor.sindibadservices.utils.AppUtils;
import net.telbelor.sindibadservices.ui.FadePageTransformer;
import net.telbelor.sindibadservices.ui.SpacingItemDecoration;

/**
 * Serves both as the presenter's view and as the click listener given to each OfferAdapter, so one
 * onOfferClick handles taps from all three lists.
 */
public class ExploreFragment extends Fragment implements ExploreView, OfferAdapter.OnOfferClickListener {

    /**
     * Set in initState from getContext(). Toasts, dialogs, adapters and most intents use it, so it
     * must be set before any view callback runs.
     */
    private Context context;
    /**
     * A new presenter is created on each initState with this fragment as its view, and it is
     * released in onDestroyView.
     */
    private ExplorePresenter presenter;
    /**
     * Read from the preference store on each view creation and sent with the prize draw entry.
     */
    private String accessToken;

    /**
     * Filled by ButterKnife.bind in setupRecyclerViews. These fields are null before that call and
     * again after the binding's unbind clears them.
     */
    @BindView(R.id.swipeRefreshLayout)                        SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)                              RecyclerView recyclerView;
    @BindView(R.id.textViewAllOffers)                         TextView textViewAllOffers;
    @BindView(R.id.viewPagerAds)                              AutoViewPager autoViewPagerAds;
    @BindView(R.id.progressBarAds)                            ProgressBar progressBarAds;
    @BindView(R.id.pageIndicatorViewAds)                      PageIndicatorView indicatorViewAds;
    @BindView(R.id.imageViewViewPromoAvatar)                  ImageView imageViewViewPromoAvatar;
    @BindView(R.id.textViewTrainingNotToMissTitle)            TextView textViewTrainingNotToMissTitle;
    @BindView(R.id.textViewPromoTrainingCenter)               TextView textViewPromoTrainingCenter;
    @BindView(R.id.textViewPromoTrainingDate)                 TextView textViewPromoTrainingDate;
    @BindView(R.id.textViewPromoTrainingRemainingPlaces)      TextView textViewPromoTrainingRemainingPlaces;
    @BindView(R.id.textViewPromoTrainingAddress)              TextView textViewPromoTrainingAddress;
    @BindView(R.id.buttonBookNow)                             Button buttonBookNow;
    @BindView(R.id.linearLayoutPromoTrainingDetails)          LinearLayout linearLayoutPromoTrainingDetails;
    @BindView(R.id.viewTrainingsDetails)                      View viewTrainingsDetails;
    /**
     * Container of the promo training section. It starts in its layout state, and
     * showPromoTraining makes it visible.
     */
    @BindView(R.id.relativeLayoutPromoTraining) LinearLayout relativeLayoutPromoTraining;
    @BindView(R.id.linearLayoutHotelOffers)                   LinearLayout linearLayoutHotelOffers;
    @BindView(R.id.recyclerViewRestaurant)                    RecyclerView recyclerViewRestaurant;
    @BindView(R.id.linearLayoutRestaurantOffers)              LinearLayout linearLayoutRestaurantOffers;
    @BindView(R.id.recyclerViewTeahouse)                      RecyclerView recyclerViewTeahouse;
    @BindView(R.id.linearLayoutTeahouseOffers)                LinearLayout linearLayoutTeahouseOffers;
    @BindView(R.id.textViewPartners)                          TextView textViewPartners;
    @BindView(R.id.textViewPartnerCountries)                  TextView textViewPartnerCountries;
    @BindView(R.id.textViewEnterBigPrize)                     TextView textViewEnterBigPrize;
    @BindView(R.id.textViewPromo)                             TextView textViewPromo;
    /**
     * Interface language from the "language_settings" preferences, or "en" when none is stored. It
     * is passed to the ads load.
     */
    private String language;

    /**
     * Fragment re-creation needs an empty public constructor, so no arguments are taken here.
     */
    public ExploreFragment() {}

    /**
     * Must run before setupRecyclerViews. That method uses context and, through loadExploreData,
     * also the presenter and language.
     */
    private void initState() {
        context = getContext();
        presenter = new ExplorePresenterImpl(this, RetrofitProvider.getApiService());

        // Read from a resource, so the value follows the current configuration. showAds uses it to
        // decide the image order.
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);

        language = context.getSharedPreferences("language_settings", Context.MODE_PRIVATE).getString("language", "en");

        accessToken = App.getPrefStore().getString("access_token");
    }

    /**
     * Stays null until the first successful ads response with content. The page listener checks
     * it, so page changes before then are ignored.
     */
    private NewsImagePagerAdapter adsAdapter;
    /**
     * When true, showAds reverses the ad images before handing the adapter to the pager.
     */
    private boolean isRightToLeft;

    /**
     * Uses views that are bound, so onCreateView calls it only after setupRecyclerViews has run
     * ButterKnife.bind.
     */
    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Only the selected-page event matters here. It tells the adapter which page is current.
        autoViewPagerAds.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                if (adsAdapter != null) {
                    adsAdapter.setCurrentPosition(position);
                }
            }
        });
    }


    private void setupRecyclerViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // All three lists scroll horizontally with the same 20/20/0/0 spacing, each with its own
        // decoration instance and its own snap helper (a helper serves one list at a time).
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(20, 20, 0, 0, false);
        recyclerView.addItemDecoration(spacingItemDecoration);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);


        recyclerViewRestaurant.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        spacingItemDecoration = new SpacingItemDecoration(20, 20, 0, 0, false);
        recyclerViewRestaurant.addItemDecoration(spacingItemDecoration);
        new PagerSnapHelper().attachToRecyclerView(recyclerViewRestaurant);

        recyclerViewTeahouse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        spacingItemDecoration = new SpacingItemDecoration(20, 20, 0, 0, false);
        recyclerViewTeahouse.addItemDecoration(spacingItemDecoration);
        new PagerSnapHelper().attachToRecyclerView(recyclerViewTeahouse);
        // Loads start only after each list has its layout manager, so any adapter a callback
        // attaches has a manager to lay it out.
        loadExploreData();
    }

    /**
     * Issued again on every pull-to-refresh. The three offer loads pass 0 as offset, and the
     * country comes from the stored app settings.
     */
    private void loadExploreData() {
        presenter.loadAds(language);
        presenter.loadHotelOffers(0);
        presenter.loadRestaurantOffers(0);
        presenter.loadTeahouseOffers(0);
        presenter.loadPromoTraining(App.getPrefStore().getString("country"));
        // Partner and country counts
        presenter.loadPartnerStats();
    }


    /**
     * Turns the spinner off as soon as the loads are issued, without waiting for the responses.
     * Sections then change as their callbacks arrive.
     */
    private void onRefresh() {
        loadExploreData();
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onBookNowClicked(View view) {
        launchPartnerApp();
    }

    /**
     * When the external app is installed it is launched through its package's launch intent, and a
     * null intent (no launchable activity) is ignored. When it is not installed, the install
     * prompt appears instead.
     */
    private void launchPartnerApp() {
        boolean isAppInstalled = AppUtils.isAppInstalled(context, "com.sindibad.prosoft.sindibad");

        if (!isAppInstalled) {
            showInstallDialog();
        } else {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.sindibad.prosoft.sindibad");
            if (null != intent) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Yes opens the store listing and No only dismisses. The window animation is set before show
     * so that it applies to the opening, and requireNonNull throws if the dialog has no window.
     */
    private void showInstallDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(getResources().getString(R.string.install_app));
        alertBuilder.setMessage(getResources().getString(R.string.install_this_app));
        alertBuilder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> openPlayStore(dialog, which));
        alertBuilder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss());

        Dialog installDialog = alertBuilder.create();
        Objects.requireNonNull(installDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        installDialog.show();
    }

    /**
     * Tries the store's own URI scheme first. If no activity handles that scheme, it opens the web
     * listing instead. The dialog is dismissed after either start.
     */
    private void openPlayStore(DialogInterface dialog, int which) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sindibad.prosoft.sindibad")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sindibad.prosoft.sindibad")));
        }
        dialog.dismiss();
    }

    /**
     * On success with a non-empty list, this attaches a new restaurant OfferAdapter and reveals
     * the section. An empty list leaves the section as it was, and a failure shows the server's
     * message in a toast.
     */
    @Override
    public void showRestaurantOffers(HotelOffersResponse hotelOffersResponse) {
        if (hotelOffersResponse.success) {
            // Stored in the shared offers field, which showHotelOffers also overwrites, so the
            // field holds whichever of the two lists arrived last.
            offers = hotelOffersResponse.hotelOffers;
            if (!offers.isEmpty()) {
                OfferAdapter offerAdapter = new OfferAdapter(this, offers, Service.ServiceType.restaurant);
                recyclerViewRestaurant.setAdapter(offerAdapter);
                linearLayoutRestaurantOffers.setVisibility(View.VISIBLE);
            }
        } else {
            onMessage(hotelOffersResponse.msg);
        }
    }

    /**
     * Assigned by showHotelOffers and showRestaurantOffers. showTeahouseOffers uses a local list
     * instead.
     */
    private List<Offer> offers;

    /**
     * The partner count is shown as a bare number, and the country count is put into the
     * partner_countries_stats string. A failed response changes nothing and shows no toast.
     */
    @Override
    public void showPartnerStats(CountriesPartnersResponse countriesPartnersResponse) {
        if (countriesPartnersResponse.success) {
            textViewPartners.setText(String.valueOf(countriesPartnersResponse.partners));
            String countryStat = getString(R.string.partner_countries_stats, String.valueOf(countriesPartnersResponse.countries));
            textViewPartnerCountries.setText(countryStat);
        }
    }

    /**
     * Same rules as showRestaurantOffers: visible only on success with offers, and a toast on
     * failure.
     */
    @Override
    public void showHotelOffers(HotelOffersResponse hotelOffersResponse) {
        if (hotelOffersResponse.success) {
            offers = hotelOffersResponse.hotelOffers;
            if (!offers.isEmpty()) {
                OfferAdapter offerAdapter = new OfferAdapter(this, offers, Service.ServiceType.hotel);
                recyclerView.setAdapter(offerAdapter);
                linearLayoutHotelOffers.setVisibility(View.VISIBLE);
            }
        } else {
            onMessage(hotelOffersResponse.msg);
        }
    }

    /**
     * Every server-side failure message from the callbacks ends here as a long toast.
     */
    @Override
    public void onMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The extras tell the detail screen which service type and offer to show. For example, a tap
     * in the teahouse list sends type teahouse together with that offer's id.
     */
    @Override
    public void onOfferClick(Offer offer, Service.ServiceType serviceType) {
        Intent intent = new Intent(context, HotelOfferActivity.class);
        intent.putExtra("type", serviceType);
        intent.putExtra("offer_id", offer.getId());
        startActivity(intent);
    }

    /**
     * Builds the pager only when the ad list is non-empty. An empty list leaves the progress bar
     * showing and the pager hidden. On failure the server message is toasted.
     */
    @Override
    public void showAds(AdsResponse adsResponse) {
        if (adsResponse.success) {
            if (AppUtils.isNotEmpty(adsResponse.ads)) {
                List<AdItem> adItemList = adsResponse.ads;
                adsAdapter = new NewsImagePagerAdapter(context, adItemList);
                if (isRightToLeft) {
                    // Reversed before setAdapter, so the adapter holds the reversed order from its
                    // first draw.
                    adsAdapter.reverseImages();
                }
                autoViewPagerAds.setAdapter(adsAdapter);

                // The indicator shows one dot per ad, so 4 ads give 4 dots. In RTL the reversal
                // changes only the order, not the count.
                indicatorViewAds.setCount(adItemList.size());
                autoViewPagerAds.setPageTransformer(false, new FadePageTransformer());
                autoViewPagerAds.startAutoScroll();
                if (progressBarAds != null) progressBarAds.setVisibility(View.GONE);
                autoViewPagerAds.setVisibility(View.VISIBLE);
                indicatorViewAds.setVisibility(View.VISIBLE);

            }
        } else {
            onMessage(adsResponse.msg);
        }
    }

    /**
     * Same rules as showRestaurantOffers, but the list stays local, so the shared offers field is
     * not touched.
     */
    @Override
    public void showTeahouseOffers(HotelOffersResponse hotelOffersResponse) {
        if (hotelOffersResponse.success) {
            List<Offer> offers = hotelOffersResponse.hotelOffers;
            if (!offers.isEmpty()) {
                OfferAdapter offerAdapter = new OfferAdapter(this, offers, Service.ServiceType.teahouse);
                recyclerViewTeahouse.setAdapter(offerAdapter);
                linearLayoutTeahouseOffers.setVisibility(View.VISIBLE);
            }
        } else {
            onMessage(hotelOffersResponse.msg);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the app's package is absent, and that
     * exception selects the web page instead of the app link.
     */
    @OnClick(R.id.linearLayoutFacebook)
    void onClickFacebook() {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
        } catch (PackageManager.NameNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleCompany")));
        }
    }

    /**
     * Restricting the intent to the app's package makes startActivity throw
     * ActivityNotFoundException when the app is missing. The catch then opens the profile through
     * an unrestricted intent.
     */
    @OnClick(R.id.linearLayoutInstagram)
    void onClickInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/examplecompany/");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

        instagramIntent.setPackage("com.instagram.android");

        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/examplecompany/")));
        }
    }

    @OnClick(R.id.linearLayoutLinkedIn)
    void onClickLinkedIn() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/example-company/")));
    }

    @OnClick(R.id.textViewExplorePartners)
    void onClickOurPartners() {
        startActivity(new Intent(context, PartnersCountriesActivity.class));
    }

    @OnClick(R.id.linearLayoutWebsite)
    void onClickWebsite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://travelservices.example")));
    }

    /**
     * The order matters. initState prepares context and presenter, setupRecyclerViews binds the
     * views and starts loading, and setupListeners needs the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        initState();
        setupRecyclerViews(rootView);
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending requests and the view; onCreateView makes a new presenter.
        presenter.release();
    }

    /**
     * The three listing handlers differ only in the fixed offer_id, the service type and the title
     * string sent to the same activity.
     */
    @OnClick(R.id.textViewAllOffers)
    void onTextViewAllOffersClicked() {
        Intent intent = new Intent(context, AllHotelOffersActivity.class);
        intent.putExtra("offer_id", 1);
        intent.putExtra("type", Service.ServiceType.hotel);
        intent.putExtra("title", getString(R.string.hotel_offers));
        startActivity(intent);
    }

    @OnClick(R.id.textViewAllRestaurantOffers)
    void onTextViewAllRestaurantOffers() {
        Intent intent = new Intent(context, AllHotelOffersActivity.class);
        intent.putExtra("offer_id", 2);
        intent.putExtra("type", Service.ServiceType.restaurant);
        intent.putExtra("title", getString(R.string.restaurant_offers));
        startActivity(intent);
    }

    @OnClick(R.id.textViewAllTeahouseOffers)
    void onTextViewAllTeahouseOffers() {
        Intent intent = new Intent(context, AllHotelOffersActivity.class);
        intent.putExtra("offer_id", 3);
        intent.putExtra("type", Service.ServiceType.teahouse);
        intent.putExtra("title", getString(R.string.teahouse_offers));
        startActivity(intent);
    }

    /**
     * The label shows "please wait" until showPrizeDrawResult restores it.
     */
    @OnClick(R.id.textViewEnterBigPrize)
    void onTextViewEnterBigPrizeClicked() {
        // The label changes after the request has been issued.
        presenter.enterPrizeDraw(accessToken);
        textViewEnterBigPrize.setText(R.string.please_wait);
    }

    /**
     * Does not check success. It toasts the server message and restores the label for every
     * response, including a failed one.
     */
    @Override
    public void showPrizeDrawResult(SuccessMessageResponse successMessageResponse) {
        onMessage(successMessageResponse.msg);
        textViewEnterBigPrize.setText(R.string.enter_the_draw);
    }

    /**
     * The section stays hidden, with no toast, when the response failed or holds no training.
     */
    @Override
    public void showPromoTraining(TrainingResponse trainingResponse) {
        if (trainingResponse.success) {
            Training training = trainingResponse.training;
            if (training != null) {
                // The image path is the events base followed by the training id and the avatar
                // file name. For example, id 12 with "a.png" ends in "/12/a.png".
                // ImageTransformation is applied before loading into the view.
                RequestCreator requestCreator = Picasso.get().load("https://travelservices.example/images/events/" + training.getId() + "/" + training.getTrainingAvatar());
                requestCreator.transform(new ImageTransformation(context));
                requestCreator.into(imageViewViewPromoAvatar);
                textViewTrainingNotToMissTitle.setText(training.getTitle());
                textViewPromoTrainingCenter.setText(training.getCenterName());
                // The date text is the formatted date plus the time re-read from "dd/MM/yyyy
                // HH:mm" as 24-hour "HH:mm ". The stored value must follow that input pattern.
                String date = AppUtils.formatDate(training.getFormationDate(), context.getResources().getBoolean(R.bool.is_right_to_left), true) + " " + AppUtils.convertDateFormat(training.getFormationDate(), "dd/MM/yyyy HH:mm", "HH:mm ");
                textViewPromoTrainingDate.setText(date);
                // The label and the count are joined by one space, for example "<remaining_places
                // text> 5".
                String remainingPlaces = getString(R.string.remaining_places) + " " + training.getRemainingPlaces();
                textViewPromoTrainingRemainingPlaces.setText(remainingPlaces);
                textViewPromoTrainingAddress.setText(training.getAddressName());

                // The Book Now listener is attached here, only after a training has been shown.
                buttonBookNow.setOnClickListener(this::onBookNowClicked);
                relativeLayoutPromoTraining.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes a string resource id rather than text, and uses Toast's resource-id overload.
     */
    @Override
    public void onMessageRes(int code) {
        Toast.makeText(context, code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
