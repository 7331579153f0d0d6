/*
 * Shows one hotel, restaurant or teahouse offer, lets the user toggle it as a favourite and book
 * it. onCreate binds the views, initFields creates the context, presenter and access token, and
 * readIntentExtras reads the offer type, offer id and optional HotelDetail before asking the
 * presenter to load the offer. The presenter answers through showOffer, which fills the views,
 * builds the two image adapters and draws the map once location permissions allow. The thumbnail
 * strip and the auto-scrolling pager stay in step through onItemClick and the page-change
 * listener. Booking either opens a proceed screen or sends a booking request through the
 * presenter, depending on whether a HotelDetail came with the intent.
 */
package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;

import java.util.ArrayList;

import net.telbelor.sindibadservices.App;
import net.telbelor.sindibadservices.OnItemClickListener;
import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.FadePageTransformer;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;
import net.telbelor.sindibadservices.model.HotelDetail;
import net.telbelor.sindibadservices.model.Offer;
import net.telbelor.sindibadservices.model.OfferResponse;
import net.telbelor.sindibadservices.model.Service;
import net.telbelor.sindibadservices.model.SuccessMessageResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.ui.client.activities.MapActivity;
import net.telbelor.sindibadservices.ui.client.activities.login.LoginActivity;
import net.telbelor.sindibadservices.ui.client.activities.main.MainActivity;
import net.telbelor.sindibadservices.ui.client.adapters.HotelOfferImageAdapter;
import net.telbelor.sindibadservices.ui.client.adapters.ImagePagerAdapter;
import net.telbelor.sindibadservices.ui.custom.AutoViewPager;
import net.telbelor.sindibadservices.utils.AppUtils;

import org.osmdroid.views.MapView;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

/**
 * Acts as the presenter's HotelOfferView, and as the OnItemClickListener for taps on images in the
 * horizontal thumbnail strip.
 */
@SuppressWarnings("unused")
public class HotelOfferActivity extends LocaleBaseActivity implements HotelOfferView, OnItemClickListener<String>
{
    /**
     * Null until showOffer handles a successful response, so the page-change listener uses it as
     * its guard.
     */
    private ImagePagerAdapter imagePagerAdapter;
    private HotelOfferActions presenter;
    private int offerId;
    /**
     * Set only by a successful showOffer; the booking and favourite click handlers return early
     * while it is null.
     */
    private Offer offer;
    /**
     * Read from preferences with an empty-string default, so a user who is not logged in still
     * sends a token value with each presenter call.
     */
    private String accessToken;
    private HotelOfferImageAdapter imageAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.relativeLayoutFavorite)
    RelativeLayout relativeLayoutFavorite;

    @BindView(R.id.textViewService)
    TextView textViewService;

    @BindView(R.id.autoViewPager)
    AutoViewPager autoViewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textViewOldPrice)
    TextView textViewOldPrice;

    @BindView(R.id.textViewNewPrice)
    TextView textViewNewPrice;

    @BindView(R.id.textViewPerNight)
    TextView textViewPerNight;

    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;

    @BindView(R.id.textViewOfferName)
    TextView textViewOfferName;

    @BindView(R.id.textViewOfferInfo)
    TextView textViewOfferInfo;

    @BindView(R.id.cardViewAddress)
    CardView cardViewAddress;

    @BindView(R.id.textViewInfo)
    TextView textViewInfo;

    @BindView(R.id.recyclerViewOffers)
    RecyclerView recyclerViewOffers;

    @BindView(R.id.textViewHotelTotal)
    TextView textViewHotelTotal;

    @BindView(R.id.textViewPlace)
    TextView textViewPlace;

    @BindView(R.id.textViewHotelName)
    TextView textViewHotelName;

    @BindView(R.id.buttonBook)
    Button buttonBook;

    @BindView(R.id.textViewHotelReviews)
    TextView textViewHotelReviews;

    @BindView(R.id.textViewDetails)
    TextView textViewDetails;

    @BindView(R.id.textViewHotelAddress)
    TextView textViewHotelAddress;

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.imageViewFavorite)
    ImageView imageViewFavorite;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.linearLayoutHotelFooter)
    LinearLayout linearLayoutHotelFooter;

    @BindView(R.id.linearLayoutRestaurantFooter)
    LinearLayout linearLayoutRestaurantFooter;

    @BindView(R.id.textViewPlaces)
    TextView textViewPlaces;

    @BindView(R.id.textViewRooms)
    TextView textViewRooms;

    @BindView(R.id.textViewAdults)
    TextView textViewAdults;

    @BindView(R.id.textViewChildren)
    TextView textViewChildren;

    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;

    @BindView(R.id.textWarningMessageNoInternet)
    TextView textWarningMessageNoInternet;

    @BindView(R.id.textWarningNoInternet)
    TextView textWarningNoInternet;

    @BindView(R.id.imageBackgroundNotInternet)
    ImageView imageBackgroundNotInternet;

    @BindView(R.id.imageIconNoInternet)
    ImageView imageIconNoInternet;

    /**
     * Built from the offer's coordinates in showOffer; drawLocationOverlay does nothing while it
     * is null.
     */
    private GeoPoint location;
    /**
     * Comes from the "type" extra and picks the numeric code sent to the presenter: hotel 2,
     * restaurant 3, teahouse 4. The same mapping is repeated in readIntentExtras and in the
     * favourite click handler, so all of them must change together.
     */
    private Service.ServiceType offerType;
    private Context context;
    /**
     * Optional "hotel" extra holding the booking details; when it is absent the book button opens
     * the proceed screen and no footer is shown.
     */
    private HotelDetail hotel;
    private ProgressDialog progressDialog;

    @BindView(R.id.textViewRestaurantTotal)
    TextView textViewRestaurantTotal;

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * Fills and shows the footer for the offer type, taking guest, room, place and price figures
     * from the HotelDetail extra, so it is only called when hotel is non-null.
     */
    private void showFooter() {
        LinearLayout linearLayout = null;
        switch (offerType) {
            case hotel:
                // Adults and children are summed before the text is built, e.g. 2 adults, 1 child
                // and 1 room give "3 " + guests + " 1 " + room.
                String details = (hotel.getAdults() + hotel.getChildren()) + " " + getString(R.string.guests) + " " + hotel.getRooms() + " " + getString(R.string.room);
                textViewDetails.setText(details);

                textViewAdults.setText(String.valueOf(hotel.getAdults()));
                textViewChildren.setText(String.valueOf(hotel.getChildren()));

                textViewRooms.setText(String.valueOf(hotel.getRooms()));

                String total = AppUtils.formatPrice(hotel.getPrice()) + " " + hotel.getCurrency();

                textViewHotelTotal.setText(total);
                linearLayout = linearLayoutHotelFooter;
                break;
            // Restaurants and teahouses share one footer that shows only the number of places and
            // the total.
            case restaurant:
            case teahouse:
                textViewPlaces.setText(String.valueOf(hotel.getNbrPlaces()));

                String txt = AppUtils.formatPrice(hotel.getPrice()) + " " + hotel.getCurrency();

                textViewRestaurantTotal.setText(txt);

                linearLayout = linearLayoutRestaurantFooter;
                break;
            default:
                // Any other type leaves without touching the views, so the null linearLayout never
                // reaches setVisibility.
                return;
        }
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the osmdroid map for pinch zoom without zoom buttons or world wrap-around, and adds
     * an events overlay that opens the full map screen on a single tap.
     */
    private void setupMap()
    {
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.setHorizontalMapRepetitionEnabled(false);
        mapView.setVerticalMapRepetitionEnabled(false);

        mapView.getOverlays().add(new MapEventsOverlay(new MapEventsReceiver()
        {
            @Override
            public boolean longPressHelper(GeoPoint p) {
                return false;
            }

            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                // Passes the loaded offer's own coordinates to MapActivity; returning false leaves
                // the tap unconsumed for other overlays.
                startActivity(MapActivity.createIntent(context, offer.getLatitude(), offer.getLongitude()));
                return false;
            }
        }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_offer);
        ButterKnife.bind(this);

        // initFields must run first: readIntentExtras builds its ProgressDialog and
        // LinearLayoutManager from context and calls the presenter, and both are set there.
        initFields();
        readIntentExtras();

        setupAutoViewPager();
    }

    /**
     * Besides reading the extras, this creates the progress dialog and toolbar and starts the
     * offer load. With no extras the load is never started.
     */
    private void readIntentExtras()
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        // The dialog cannot be dismissed by the user; only hideLoading closes it.
        progressDialog.setCancelable(false);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            offerType = (Service.ServiceType) extras.getSerializable("type");
            offerId = extras.getInt("offer_id", -1);
            hotel = (HotelDetail) extras.getSerializable("hotel");
            // Stays at 2 when offerType matches none of the three cases below.
            int type = 2;
            switch (offerType) {
                case hotel:
                    type = 2;
                    textViewPerNight.setVisibility(View.VISIBLE);
                    textViewService.setText(R.string.hotel_info);
                    break;
                case restaurant:
                    type = 3;
                    textViewService.setText(R.string.restaurant_info);
                    break;
                case teahouse:
                    type = 4;
                    textViewService.setText(R.string.teahouse_info);
                    break;
            }
            presenter.loadOffer(accessToken, type, offerId);
        }
        // Without booking details the button reads "proceed" and the guest summary is hidden,
        // matching the branch in onButtonBookClicked that opens HotelBookingProceedActivity.
        if (hotel == null) {
            buttonBook.setText(getString(R.string.proceed));
            textViewDetails.setVisibility(View.GONE);
        }
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
    }

    private void setupAutoViewPager()
    {
        autoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Keeps the highlighted thumbnail and the pager adapter's position matched to the page
            // shown, whether the page changed by swipe, by auto-scroll or through onItemClick.
            @Override
            public void onPageSelected(int position)
            {
                // Both adapters are created together in showOffer, with imageAdapter first, so
                // checking imagePagerAdapter also covers imageAdapter before offers load.
                if (imagePagerAdapter != null) {
                    imageAdapter.setSelectedPosition(position);
                    imagePagerAdapter.setCurrentPosition(position);
                }
            }
        });
    }

    /**
     * Request code 456 is the one onRequestPermissionsResult checks before retrying the map.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION }, 456);
    }

    private boolean hasPermissions(){
        // Both permissions must be granted for the map to be drawn right away; storage cannot be
        // granted from Android 11 on, where osmdroid caches tiles in the app's own storage.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Draws a 175 metre circle around the offer's location, puts a centred marker on it, then
     * zooms to level 15 centred there.
     */
    private void drawLocationOverlay()
    {
        if (location == null) return;
        ArrayList<GeoPoint> circlePoints = Polygon.pointsAsCircle(location, 175.0);
        Polygon polygon = new Polygon(mapView);
        polygon.setStrokeWidth(5.0f);
        polygon.setFillColor(getResources().getColor(R.color.transparentgold));
        polygon.setStrokeColor(getResources().getColor(R.color.darkgold));
        polygon.setPoints(circlePoints);

        // The circle is added before the marker so the marker is drawn on top of it.
        mapView.getOverlayManager().add(polygon);
        Marker marker = new Marker(mapView);
        marker.setIcon(getResources().getDrawable(R.drawable.ic_marker));
        marker.setPosition(location);
        marker.setAnchor(0.5f, 0.5f);
        marker.setTitle(getString(R.string.training_address));
        mapView.getOverlays().add(marker);
        mapView.getController().setZoom(15.0);
        mapView.getController().setCenter(location);
        Log.e("HotelOfferMap", "draw me");
    }

    private void initFields()
    {
        context = this;
        presenter = new HotelOfferPresenter(this, RetrofitProvider.getApiService());
        accessToken = App.getPrefStore().getStringOrDefault("access_token", "");
    }

    @Override
    public void hideLoading()
    {
        progressDialog.dismiss();
    }

    /**
     * The server's message is shown in every case. On success MainActivity starts and
     * finishAffinity closes this screen and the screens under it in the task, so Back cannot
     * return to the booked offer.
     */
    @Override
    public void showBookingResult(SuccessMessageResponse response)
    {
        boolean success = response.success;
        onMessage(response.msg);
        if (success) {
            startActivity(new Intent(context, MainActivity.class));
            finishAffinity();
        }
    }

    /**
     * Tapping a thumbnail moves the pager to the same index; the page-change listener then updates
     * the thumbnail highlight.
     */
    @Override
    public void onItemClick(View v, int position, String object)
    {
        imagePagerAdapter.setCurrentPosition(position);
        autoViewPager.setCurrentItem(position);
    }

    /**
     * The loading panel, the no-internet panel and the content scroll view are switched so that
     * exactly one of them is visible; onConfirm shows the loading panel.
     */
    @Override
    public void onConfirm() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Shows the no-internet panel; showOffer also calls this when the server reports a failure.
     */
    @Override
    public void onCancel() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * On success this fills every view from the offer and shows the content. On failure it shows
     * the server message and the no-internet panel. The loading panel is hidden in both cases.
     */
    @Override
    public void showOffer(OfferResponse offerResponse)
    {
        if (offerResponse.success)
        {
            offer = offerResponse.offer;
            String[] images = offer.getImages();

            imageAdapter =  new HotelOfferImageAdapter(this, images);
            recyclerView.setAdapter(imageAdapter);

            imagePagerAdapter = new ImagePagerAdapter(context, images);
            autoViewPager.setAdapter(imagePagerAdapter);

            // The indicator's dot count must equal the number of pages in imagePagerAdapter, so
            // both use the same images array.
            pageIndicatorView.setCount(images.length);

            autoViewPager.setPageTransformer(false, new FadePageTransformer());

            autoViewPager.setVisibility(View.VISIBLE);
            pageIndicatorView.setVisibility(View.VISIBLE);

            textViewHotelName.setText(offer.getName());
            ratingBar.setRating(offer.getStars());
            textViewHotelAddress.setText(offer.getAddress());

            // Only the filled heart is set here; a value other than 1 keeps the icon from the
            // layout.
            if (offer.getIsFavorite() == 1) imageViewFavorite.setImageResource(R.drawable.icon_heart_fill);
            textViewHotelReviews.setVisibility(View.GONE);

            // "%s%%" adds a literal percent sign, e.g. a discount of 15 shows as "15%".
            textViewDiscount.setText(String.format("%s%%", offer.getDiscount()));
            textViewOldPrice.setText(String.format("%s %s",  AppUtils.formatPrice(offer.getPrice()), offer.getCurrencyName()));
            // OR-ing the strike-through flag keeps the text view's other paint flags.
            textViewOldPrice.setPaintFlags(textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The new price is the price minus the discount percentage of it, e.g. price 200 and
            // discount 15 give 200 - 30 = 170.
            textViewNewPrice.setText(String.format("%s %s",  AppUtils.formatPrice(offer.getPrice() - (offer.getPrice() * offer.getDiscount() / 100.0)), offer.getCurrencyName()));
            textViewOfferName.setText(offer.getNameOffer());

            textViewOfferInfo.setText(offer.getDescriptionOffer());
            textViewInfo.setText(offer.getDescription());

            location = new GeoPoint(offer.getLatitude(), offer.getLongitude());

            // Without both permissions the map is left blank and a request is made;
            // onRequestPermissionsResult draws it once they are granted.
            if (hasPermissions()) {
                setupMap();
                drawLocationOverlay();
            } else requestPermissions();

            textViewPlace.setText(offer.getCity() + ", " + offer.getCountry());

            if (hotel != null) showFooter();

            nestedScrollView.setVisibility(View.VISIBLE);
        }
        else {
            onMessage(offerResponse.msg);
            onCancel();
        }
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The local favourite flag is flipped only after the server confirms, e.g. 0 becomes 1 and the
     * filled heart is shown; a failed response leaves both unchanged.
     */
    @Override
    public void showFavoriteResult(SuccessMessageResponse response)
    {
        if (response.success)
        {
            offer.isFavorite = offer.getIsFavorite() == 1 ? 0 : 1;
            imageViewFavorite.setImageResource(offer.getIsFavorite() == 1 ? R.drawable.icon_heart_fill : R.drawable.ic_heart_o);
        }
    }

    /**
     * A user who is not logged in is sent to LoginActivity. Otherwise the booking depends on
     * whether a HotelDetail came with the intent.
     */
    @OnClick(R.id.buttonBook)
    public void onButtonBookClicked()
    {
        if (!App.getPrefStore().getBoolean("loginstatus"))
        {
            finish();
            finish();
            startActivity(new Intent(context, LoginActivity.class));
        }
        else
        {
            // offer is set only by a successful load; until then the button books nothing.
            if (offer == null) return;
            // With no details yet, the proceed screen receives the type and offer id so it can
            // gather them.
            if (hotel == null) {
                Intent intent = new Intent(context, HotelBookingProceedActivity.class);
                intent.putExtra("type", offerType);
                intent.putExtra("offer_id", offer.getId());
                startActivity(intent);
            } else {
                // The details from the intent get the loaded offer's id, so the booking request
                // names this offer.
                hotel.id = offer.getId();
                switch (offerType) {
                    case hotel:
                        presenter.bookHotel(accessToken, hotel);
                        break;
                    case restaurant:
                        presenter.bookRestaurant(accessToken, hotel);
                        break;
                    case teahouse:
                        presenter.bookTeahouse(accessToken, hotel);
                        break;
                }
            }
        }
    }

    /**
     * Asks the presenter to store the opposite of the current favourite state under the same type
     * codes used for loading; the icon changes only in showFavoriteResult.
     */
    @OnClick(R.id.relativeLayoutFavorite)
    public void onRelativeLayoutFavoriteClicked()
    {
        // offer is set only by a successful load; until then there is no favourite to toggle.
        if (offer == null) return;
        int type;
        switch (offerType) {
            case hotel:
                type = 2;
                // The last argument is the requested new state, 0 or 1.
                presenter.setFavorite(accessToken, type, offer.getId(), offer.getIsFavorite() == 1 ? 0 : 1);
                break;
            case restaurant:
                type = 3;
                presenter.setFavorite(accessToken, type, offer.getId(), offer.getIsFavorite() == 1 ? 0 : 1);
                break;
            case teahouse:
                type = 4;
                presenter.setFavorite(accessToken, type, offer.getId(), offer.getIsFavorite() == 1 ? 0 : 1);
                break;
        }
    }

    /**
     * Same as onMessage, but takes a string resource id instead of text.
     */
    @Override
    public void onMessageRes(@StringRes int errorCode) {
        Toast.makeText(getApplicationContext(), errorCode, Toast.LENGTH_LONG).show();
    }

    /**
     * osmdroid's MapView needs the activity's pause and resume forwarded to it; onResume does the
     * same below.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is released before super.onDestroy, while the activity's views still
        // exist.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Only request code 456 is handled. The check uses hasPermissions instead of the individual
     * results because both permissions are needed, and an empty grantResults array means the
     * request was interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode == 456) {
            if (grantResults.length > 0 && hasPermissions())
            {
                try
                {
                    setupMap();
                    drawLocationOverlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
