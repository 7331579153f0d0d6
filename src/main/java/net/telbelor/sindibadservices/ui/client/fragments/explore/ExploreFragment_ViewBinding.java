/*
 * Connects ExploreFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the
 * fragment. For the nine clickable views it also keeps a private reference and installs a
 * debouncing listener that calls the fragment's handler. unbind undoes all of this once: it nulls
 * the fragment's view fields, removes each click listener and drops the private references. A
 * second call throws IllegalStateException.
 */
package net.telbelor.sindibadservices.ui.client.fragments.explore;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.custom.AutoViewPager;

public class ExploreFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind. That null is how unbind detects a repeated call.
     */
    private ExploreFragment target;

    /**
     * These references are kept so unbind can remove the listeners it installed. Only the
     * all-offers and prize-draw views are also stored in fragment fields; the other seven exist
     * only here.
     */
    private View viewAllOffers;

    private View viewEnterBigPrize;

    private View viewAllRestaurantOffers;

    private View viewAllTeahouseOffers;

    private View viewExplorePartners;

    private View viewLinkedIn;

    private View viewFacebook;

    private View viewInstagram;

    private View viewWebsite;

    /**
     * The findRequired helpers throw when an id is missing from the layout or a view has the wrong
     * type, and the description strings name the field or method in that error. Dropping or
     * retyping one of these ids therefore fails at bind time, not on first use.
     */
    public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // A view needed for both a field and a handler is looked up once and then cast, so the
        // field and the click listener share the same instance.
        view = Utils.findRequiredView(source, R.id.textViewAllOffers, "field 'textViewAllOffers' and method 'onTextViewAllOffersClicked'");
        target.textViewAllOffers = Utils.castView(view, R.id.textViewAllOffers, "field 'textViewAllOffers'", TextView.class);
        viewAllOffers = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread. A quick double tap therefore runs the handler
        // once, and for the prize draw that means one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewAllOffersClicked();
            }
        });
        target.autoViewPagerAds = Utils.findRequiredViewAsType(source, R.id.viewPagerAds, "field 'autoViewPagerAds'", AutoViewPager.class);
        target.progressBarAds = Utils.findRequiredViewAsType(source, R.id.progressBarAds, "field 'progressBarAds'", ProgressBar.class);
        target.indicatorViewAds = Utils.findRequiredViewAsType(source, R.id.pageIndicatorViewAds, "field 'indicatorViewAds'", PageIndicatorView.class);
        target.imageViewViewPromoAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewViewPromoAvatar, "field 'imageViewViewPromoAvatar'", ImageView.class);
        target.textViewPromo = Utils.findRequiredViewAsType(source, R.id.textViewPromo, "field 'textViewPromo'", TextView.class);
        target.textViewTrainingNotToMissTitle = Utils.findRequiredViewAsType(source, R.id.textViewTrainingNotToMissTitle, "field 'textViewTrainingNotToMissTitle'", TextView.class);
        target.textViewPromoTrainingCenter = Utils.findRequiredViewAsType(source, R.id.textViewPromoTrainingCenter, "field 'textViewPromoTrainingCenter'", TextView.class);
        target.textViewPromoTrainingDate = Utils.findRequiredViewAsType(source, R.id.textViewPromoTrainingDate, "field 'textViewPromoTrainingDate'", TextView.class);
        target.textViewPromoTrainingRemainingPlaces = Utils.findRequiredViewAsType(source, R.id.textViewPromoTrainingRemainingPlaces, "field 'textViewPromoTrainingRemainingPlaces'", TextView.class);
        target.textViewPromoTrainingAddress = Utils.findRequiredViewAsType(source, R.id.textViewPromoTrainingAddress, "field 'textViewPromoTrainingAddress'", TextView.class);
        target.buttonBookNow = Utils.findRequiredViewAsType(source, R.id.buttonBookNow, "field 'buttonBookNow'", Button.class);
        target.linearLayoutPromoTrainingDetails = Utils.findRequiredViewAsType(source, R.id.linearLayoutPromoTrainingDetails, "field 'linearLayoutPromoTrainingDetails'", LinearLayout.class);
        // Bound as a plain View, so no cast or type check is made.
        target.viewTrainingsDetails = Utils.findRequiredView(source, R.id.viewTrainingsDetails, "field 'viewTrainingsDetails'");
        target.relativeLayoutPromoTraining = Utils.findRequiredViewAsType(source, R.id.relativeLayoutPromoTraining, "field 'relativeLayoutPromoTraining'", LinearLayout.class);
        target.linearLayoutHotelOffers = Utils.findRequiredViewAsType(source, R.id.linearLayoutHotelOffers, "field 'linearLayoutHotelOffers'", LinearLayout.class);
        target.recyclerViewRestaurant = Utils.findRequiredViewAsType(source, R.id.recyclerViewRestaurant, "field 'recyclerViewRestaurant'", RecyclerView.class);
        target.linearLayoutRestaurantOffers = Utils.findRequiredViewAsType(source, R.id.linearLayoutRestaurantOffers, "field 'linearLayoutRestaurantOffers'", LinearLayout.class);
        target.recyclerViewTeahouse = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeahouse, "field 'recyclerViewTeahouse'", RecyclerView.class);
        target.linearLayoutTeahouseOffers = Utils.findRequiredViewAsType(source, R.id.linearLayoutTeahouseOffers, "field 'linearLayoutTeahouseOffers'", LinearLayout.class);
        target.textViewPartners = Utils.findRequiredViewAsType(source, R.id.textViewPartners, "field 'textViewPartners'", TextView.class);
        target.textViewPartnerCountries = Utils.findRequiredViewAsType(source, R.id.textViewPartnerCountries, "field 'textViewPartnerCountries'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textViewEnterBigPrize, "field 'textViewEnterBigPrize' and method 'onTextViewEnterBigPrizeClicked'");
        target.textViewEnterBigPrize = Utils.castView(view, R.id.textViewEnterBigPrize, "field 'textViewEnterBigPrize'", TextView.class);
        viewEnterBigPrize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewEnterBigPrizeClicked();
            }
        });
        // These views are needed only for their handlers. They are found and given a listener but
        // never stored in the fragment.
        view = Utils.findRequiredView(source, R.id.textViewAllRestaurantOffers, "method 'onTextViewAllRestaurantOffers'");
        viewAllRestaurantOffers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewAllRestaurantOffers();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewAllTeahouseOffers, "method 'onTextViewAllTeahouseOffers'");
        viewAllTeahouseOffers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewAllTeahouseOffers();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewExplorePartners, "method 'onClickOurPartners'");
        viewExplorePartners = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOurPartners();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutLinkedIn, "method 'onClickLinkedIn'");
        viewLinkedIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLinkedIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutFacebook, "method 'onClickFacebook'");
        viewFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutInstagram, "method 'onClickInstagram'");
        viewInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutWebsite, "method 'onClickWebsite'");
        viewWebsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWebsite();
            }
        });
    }

    /**
     * Clears the fragment's view fields first, then the listeners. Removing each listener also
     * drops that listener's reference to the fragment from a view that may outlive it.
     */
    @Override
    public void unbind() {
        ExploreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor assigns is reset here, so a field added to one place must
        // also be added to the other.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.textViewAllOffers = null;
        target.autoViewPagerAds = null;
        target.progressBarAds = null;
        target.indicatorViewAds = null;
        target.imageViewViewPromoAvatar = null;
        target.textViewPromo = null;
        target.textViewTrainingNotToMissTitle = null;
        target.textViewPromoTrainingCenter = null;
        target.textViewPromoTrainingDate = null;
        target.textViewPromoTrainingRemainingPlaces = null;
        target.textViewPromoTrainingAddress = null;
        target.buttonBookNow = null;
        target.linearLayoutPromoTrainingDetails = null;
        target.viewTrainingsDetails = null;
        target.relativeLayoutPromoTraining = null;
        target.linearLayoutHotelOffers = null;
        target.recyclerViewRestaurant = null;
        target.linearLayoutRestaurantOffers = null;
        target.recyclerViewTeahouse = null;
        target.linearLayoutTeahouseOffers = null;
        target.textViewPartners = null;
        target.textViewPartnerCountries = null;
        target.textViewEnterBigPrize = null;

        // Each private reference is used once to remove its listener and then nulled. That is why
        // unbind can run only while those references are still set.
        viewAllOffers.setOnClickListener(null);
        viewAllOffers = null;
        viewEnterBigPrize.setOnClickListener(null);
        viewEnterBigPrize = null;
        viewAllRestaurantOffers.setOnClickListener(null);
        viewAllRestaurantOffers = null;
        viewAllTeahouseOffers.setOnClickListener(null);
        viewAllTeahouseOffers = null;
        viewExplorePartners.setOnClickListener(null);
        viewExplorePartners = null;
        viewLinkedIn.setOnClickListener(null);
        viewLinkedIn = null;
        viewFacebook.setOnClickListener(null);
        viewFacebook = null;
        viewInstagram.setOnClickListener(null);
        viewInstagram = null;
        viewWebsite.setOnClickListener(null);
        viewWebsite = null;
    }
}
