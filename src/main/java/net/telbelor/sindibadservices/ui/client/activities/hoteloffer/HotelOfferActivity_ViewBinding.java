/*
 * Connects an inflated view hierarchy to the fields of a HotelOfferActivity and routes two clicks
 * back to it. The constructor looks up each view by id in source and writes it straight into the
 * activity's fields. It also keeps the book button and the favorite layout here and gives each a
 * debounced listener that calls the matching handler on the activity. unbind() reverses this: it
 * nulls every field the constructor set, removes both listeners and forgets the target, and any
 * later call throws. A new view field on the activity needs a lookup in the constructor and a
 * matching null in unbind().
 */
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.custom.AutoViewPager;

import org.osmdroid.views.MapView;

/**
 * Binds the views of a HotelOfferActivity to its fields and wires two click handlers. The method
 * unbind() undoes all of it.
 */
public class HotelOfferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private HotelOfferActivity target;

  /**
   * Held only so unbind() can remove the click listener. It is the same view that is stored in
   * target.buttonBook.
   */
  private View buttonBookView;

  /**
   * Held only so unbind() can remove the click listener. It is the same view that is stored in
   * target.relativeLayoutFavorite.
   */
  private View relativeLayoutFavoriteView;

  /**
   * source is searched for every id, and the results are written straight into target's fields. If
   * an id is missing, or its view has the wrong type, the lookup throws IllegalStateException with
   * the quoted description in the message. Fields assigned before a failing lookup stay set, so
   * the layout must hold all of these ids for the binding to finish.
   */
  public HotelOfferActivity_ViewBinding(final HotelOfferActivity target, View source) {
    // Kept so unbind() can clear target's fields later, and so it can tell whether it has already
    // run.
    this.target = target;

    // Reused for the two views that are both stored in a field and given a click listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one step. The description
    // string is only used to build the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewHotelName = Utils.findRequiredViewAsType(source, R.id.textViewHotelName, "field 'textViewHotelName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewHotelAddress = Utils.findRequiredViewAsType(source, R.id.textViewHotelAddress, "field 'textViewHotelAddress'", TextView.class);
    target.textViewHotelReviews = Utils.findRequiredViewAsType(source, R.id.textViewHotelReviews, "field 'textViewHotelReviews'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.textViewOldPrice = Utils.findRequiredViewAsType(source, R.id.textViewOldPrice, "field 'textViewOldPrice'", TextView.class);
    target.textViewNewPrice = Utils.findRequiredViewAsType(source, R.id.textViewNewPrice, "field 'textViewNewPrice'", TextView.class);
    target.textViewPerNight = Utils.findRequiredViewAsType(source, R.id.textViewPerNight, "field 'textViewPerNight'", TextView.class);
    target.textViewOfferName = Utils.findRequiredViewAsType(source, R.id.textViewOfferName, "field 'textViewOfferName'", TextView.class);
    target.textViewOfferInfo = Utils.findRequiredViewAsType(source, R.id.textViewOfferInfo, "field 'textViewOfferInfo'", TextView.class);
    target.textViewService = Utils.findRequiredViewAsType(source, R.id.textViewService, "field 'textViewService'", TextView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.cardViewAddress = Utils.findRequiredViewAsType(source, R.id.cardViewAddress, "field 'cardViewAddress'", CardView.class);
    // recyclerViewOffers and recyclerView are two distinct views with different ids, both bound as
    // RecyclerView.
    target.recyclerViewOffers = Utils.findRequiredViewAsType(source, R.id.recyclerViewOffers, "field 'recyclerViewOffers'", RecyclerView.class);
    // The book button is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.buttonBook, "field 'buttonBook' and method 'onButtonBookClicked'");
    // The view was first fetched untyped so it can also be kept in buttonBookView. castView then
    // does the type check that findRequiredViewAsType would otherwise do.
    target.buttonBook = Utils.castView(view, R.id.buttonBook, "field 'buttonBook'", Button.class);
    // Needed by unbind(), which removes the listener after target.buttonBook has already been
    // nulled.
    buttonBookView = view;
    // The anonymous listener keeps a reference to target until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener turns off clicks for every view using it until a re-enable
      // posted to the main thread runs. A second tap in that gap never reaches doClick, so a fast
      // double tap on Book calls the handler once.
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not this.target. Nulling the field in
        // unbind() therefore does not stop the call; only removing the listener does.
        target.onButtonBookClicked();
      }
    });
    // The no-internet group, the loading layout and the scroll view are bound as plain fields. The
    // activity decides which of them is shown.
    target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.imageBackgroundNotInternet = Utils.findRequiredViewAsType(source, R.id.imageBackgroundNotInternet, "field 'imageBackgroundNotInternet'", ImageView.class);
    target.imageIconNoInternet = Utils.findRequiredViewAsType(source, R.id.imageIconNoInternet, "field 'imageIconNoInternet'", ImageView.class);
    target.textWarningNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningNoInternet, "field 'textWarningNoInternet'", TextView.class);
    target.textWarningMessageNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningMessageNoInternet, "field 'textWarningMessageNoInternet'", TextView.class);
    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.autoViewPager, "field 'autoViewPager'", AutoViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.textViewPlace, "field 'textViewPlace'", TextView.class);
    target.textViewDetails = Utils.findRequiredViewAsType(source, R.id.textViewDetails, "field 'textViewDetails'", TextView.class);
    target.imageViewFavorite = Utils.findRequiredViewAsType(source, R.id.imageViewFavorite, "field 'imageViewFavorite'", ImageView.class);
    // The favorite layout is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.relativeLayoutFavorite, "field 'relativeLayoutFavorite' and method 'onRelativeLayoutFavoriteClicked'");
    // Same untyped-lookup-then-cast pattern as buttonBook, so the view can also be kept in
    // relativeLayoutFavoriteView.
    target.relativeLayoutFavorite = Utils.castView(view, R.id.relativeLayoutFavorite, "field 'relativeLayoutFavorite'", RelativeLayout.class);
    // Kept for unbind(), which needs the view after target.relativeLayoutFavorite is nulled.
    relativeLayoutFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Goes through the same shared debounce as the Book button, so a tap on one view can
        // swallow a tap on the other in the same gap.
        target.onRelativeLayoutFavoriteClicked();
      }
    });
    // The remaining views are the guest counts and the two footers, one with the hotel totals and
    // one with the restaurant totals. None of them has a listener.
    target.textViewAdults = Utils.findRequiredViewAsType(source, R.id.textViewAdults, "field 'textViewAdults'", TextView.class);
    target.textViewChildren = Utils.findRequiredViewAsType(source, R.id.textViewChildren, "field 'textViewChildren'", TextView.class);
    target.textViewRooms = Utils.findRequiredViewAsType(source, R.id.textViewRooms, "field 'textViewRooms'", TextView.class);
    target.textViewHotelTotal = Utils.findRequiredViewAsType(source, R.id.textViewHotelTotal, "field 'textViewHotelTotal'", TextView.class);
    target.linearLayoutHotelFooter = Utils.findRequiredViewAsType(source, R.id.linearLayoutHotelFooter, "field 'linearLayoutHotelFooter'", LinearLayout.class);
    target.textViewPlaces = Utils.findRequiredViewAsType(source, R.id.textViewPlaces, "field 'textViewPlaces'", TextView.class);
    target.textViewRestaurantTotal = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantTotal, "field 'textViewRestaurantTotal'", TextView.class);
    target.linearLayoutRestaurantFooter = Utils.findRequiredViewAsType(source, R.id.linearLayoutRestaurantFooter, "field 'linearLayoutRestaurantFooter'", LinearLayout.class);
  }

  /**
   * Throws on a second call. Callers must call it exactly once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the view fields are released.
    HotelOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. A repeated call then hits the guard above instead of clearing
    // fields that may by then belong to a new binding.
    this.target = null;

    // Every field the constructor assigned is nulled here, in the same order. This drops the
    // activity's references to the view hierarchy.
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

    // The listeners are removed through the held references because target's copies were nulled
    // above. This ends the listeners' hold on the activity.
    buttonBookView.setOnClickListener(null);
    buttonBookView = null;
    // Same as for the Book button. After this the binding holds no view and no target.
    relativeLayoutFavoriteView.setOnClickListener(null);
    relativeLayoutFavoriteView = null;
  }
}
