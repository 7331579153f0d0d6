package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.rd.PageIndicatorView;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.custom.AutoViewPager;

import org.osmdroid.views.MapView;

/**
 * Binds the views of a HotelOfferActivity to its fields and wires two click handlers. The method
 * a() undoes all of it.
 */
public class HotelOfferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by a(), which is how a second call is detected.
   */
  private HotelOfferActivity target;

  /**
   * Held only so a() can remove the click listener. It is the same view that is stored in
   * target.buttonBook.
   */
  private View buttonBookView;

  /**
   * Held only so a() can remove the click listener. It is the same view that is stored in
   * target.relativeLayoutFavorite.
   */
  private View relativeLayoutFavoriteView;

  /**
   * Every field is filled from source by its resource id, one call per field. The quoted text
   * names the field being bound, and for the two clickable views also the handler method.
   */
  public HotelOfferActivity_ViewBinding(final HotelOfferActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views. Each is looked up once, then stored as a field and given
    // a listener.
    View view;
    target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewHotelName = c.c(source, R.id.textViewHotelName, "field 'textViewHotelName'", TextView.class);
    target.ratingBar = c.c(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewHotelAddress = c.c(source, R.id.textViewHotelAddress, "field 'textViewHotelAddress'", TextView.class);
    target.textViewHotelReviews = c.c(source, R.id.textViewHotelReviews, "field 'textViewHotelReviews'", TextView.class);
    target.textViewDiscount = c.c(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.textViewOldPrice = c.c(source, R.id.textViewOldPrice, "field 'textViewOldPrice'", TextView.class);
    target.textViewNewPrice = c.c(source, R.id.textViewNewPrice, "field 'textViewNewPrice'", TextView.class);
    target.textViewPerNight = c.c(source, R.id.textViewPerNight, "field 'textViewPerNight'", TextView.class);
    target.textViewOfferName = c.c(source, R.id.textViewOfferName, "field 'textViewOfferName'", TextView.class);
    target.textViewOfferInfo = c.c(source, R.id.textViewOfferInfo, "field 'textViewOfferInfo'", TextView.class);
    target.textViewService = c.c(source, R.id.textViewService, "field 'textViewService'", TextView.class);
    target.textViewInfo = c.c(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
    target.mapView = c.c(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.cardViewAddress = c.c(source, R.id.cardViewAddress, "field 'cardViewAddress'", CardView.class);
    target.recyclerViewOffers = c.c(source, R.id.recyclerViewOffers, "field 'recyclerViewOffers'", RecyclerView.class);
    // The book button is bound both as a field and as a click target.
    view = c.b(source, R.id.buttonBook, "field 'buttonBook' and method 'onButtonBookClicked'");
    // This is the same view object that gets the listener below, so the field and the click target
    // cannot differ.
    target.buttonBook = c.a(view, R.id.buttonBook, "field 'buttonBook'", Button.class);
    buttonBookView = view;
    // The anonymous listener keeps a reference to target until a() removes it.
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Forwards the click to the activity without passing the clicked view on.
        target.onButtonBookClicked();
      }
    });
    target.linearLayoutNoInternet = c.c(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutLoading = c.c(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.nestedScrollView = c.c(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.imageBackgroundNotInternet = c.c(source, R.id.imageBackgroundNotInternet, "field 'imageBackgroundNotInternet'", ImageView.class);
    target.imageIconNoInternet = c.c(source, R.id.imageIconNoInternet, "field 'imageIconNoInternet'", ImageView.class);
    target.textWarningNoInternet = c.c(source, R.id.textWarningNoInternet, "field 'textWarningNoInternet'", TextView.class);
    target.textWarningMessageNoInternet = c.c(source, R.id.textWarningMessageNoInternet, "field 'textWarningMessageNoInternet'", TextView.class);
    target.autoViewPager = c.c(source, R.id.autoViewPager, "field 'autoViewPager'", AutoViewPager.class);
    target.pageIndicatorView = c.c(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.recyclerView = c.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewPlace = c.c(source, R.id.textViewPlace, "field 'textViewPlace'", TextView.class);
    target.textViewDetails = c.c(source, R.id.textViewDetails, "field 'textViewDetails'", TextView.class);
    target.imageViewFavorite = c.c(source, R.id.imageViewFavorite, "field 'imageViewFavorite'", ImageView.class);
    // The favorite layout is bound both as a field and as a click target.
    view = c.b(source, R.id.relativeLayoutFavorite, "field 'relativeLayoutFavorite' and method 'onRelativeLayoutFavoriteClicked'");
    target.relativeLayoutFavorite = c.a(view, R.id.relativeLayoutFavorite, "field 'relativeLayoutFavorite'", RelativeLayout.class);
    relativeLayoutFavoriteView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onRelativeLayoutFavoriteClicked();
      }
    });
    target.textViewAdults = c.c(source, R.id.textViewAdults, "field 'textViewAdults'", TextView.class);
    target.textViewChildren = c.c(source, R.id.textViewChildren, "field 'textViewChildren'", TextView.class);
    target.textViewRooms = c.c(source, R.id.textViewRooms, "field 'textViewRooms'", TextView.class);
    target.textViewHotelTotal = c.c(source, R.id.textViewHotelTotal, "field 'textViewHotelTotal'", TextView.class);
    target.linearLayoutHotelFooter = c.c(source, R.id.linearLayoutHotelFooter, "field 'linearLayoutHotelFooter'", LinearLayout.class);
    target.textViewPlaces = c.c(source, R.id.textViewPlaces, "field 'textViewPlaces'", TextView.class);
    target.textViewRestaurantTotal = c.c(source, R.id.textViewRestaurantTotal, "field 'textViewRestaurantTotal'", TextView.class);
    target.linearLayoutRestaurantFooter = c.c(source, R.id.linearLayoutRestaurantFooter, "field 'linearLayoutRestaurantFooter'", LinearLayout.class);
  }

  @Override
  public void a() {
    HotelOfferActivity target = this.target;
    // A second call fails here instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above trips on any later call even if a line below throws.
    this.target = null;

    target.toolbar = null;
    target.textViewHotelName = null;
    target.ratingBar = null;
    target.textViewHotelAddress = null;
    target.textViewHotelReviews = null;
    target.textViewDiscount = null;
    target.textViewOldPrice = null;
    target.textViewNewPrice = null;
    target.textViewPerNight = null;
    target.textViewOfferName = null;
    target.textViewOfferInfo = null;
    target.textViewService = null;
    target.textViewInfo = null;
    target.mapView = null;
    target.cardViewAddress = null;
    target.recyclerViewOffers = null;
    target.buttonBook = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutLoading = null;
    target.nestedScrollView = null;
    target.imageBackgroundNotInternet = null;
    target.imageIconNoInternet = null;
    target.textWarningNoInternet = null;
    target.textWarningMessageNoInternet = null;
    target.autoViewPager = null;
    target.pageIndicatorView = null;
    target.recyclerView = null;
    target.textViewPlace = null;
    target.textViewDetails = null;
    target.imageViewFavorite = null;
    target.relativeLayoutFavorite = null;
    target.textViewAdults = null;
    target.textViewChildren = null;
    target.textViewRooms = null;
    target.textViewHotelTotal = null;
    target.linearLayoutHotelFooter = null;
    target.textViewPlaces = null;
    target.textViewRestaurantTotal = null;
    target.linearLayoutRestaurantFooter = null;

    // Removing the listeners drops the references these views hold to the activity through them.
    buttonBookView.setOnClickListener(null);
    buttonBookView = null;
    relativeLayoutFavoriteView.setOnClickListener(null);
    relativeLayoutFavoriteView = null;
  }
}
