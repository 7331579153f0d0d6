/*
 * Connects the activity's annotated view fields and click handlers to the views of its inflated
 * layout, then clears them again. The constructor looks up each view by id through the required
 * lookups, which fail on a missing or mistyped view, stores it on the target and, for clickable
 * views, attaches a listener that calls the matching handler. Each clickable view is also kept in
 * a private field so that unbind can detach its listener after the target's fields are nulled.
 * unbind can run only once, and a second call throws.
 */
package net.telbelor.sindibadservices.ui.client.activities.hoteloffer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class HotelBookingProceedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null target as its "already cleared"
   * marker.
   */
  private HotelBookingProceedActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View viewRoomsDecrement;

  private View viewRoomsIncrement;

  private View viewAdultsDecrement;

  private View viewChildrenDecrement;

  private View viewChildrenIncrement;

  private View viewAdultsIncrement;

  private View viewRestaurantDate;

  private View viewDate;

  private View viewProceed;

  private View viewDecrement;

  private View viewIncrement;

  public HotelBookingProceedActivity_ViewBinding(final HotelBookingProceedActivity target,
      View source) {
    this.target = target;

    // Scratch holder for each clickable view, so that the same instance is cast onto the target
    // field, remembered here and given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    // The description names both the field and the handler, so a failed lookup message points at
    // both annotations that need this id.
    view = Utils.findRequiredView(source, R.id.imageViewAdultsDecrement, "field 'imageViewAdultsDecrement' and method 'onImageViewAdultsDecrementClicked'");
    target.imageViewAdultsDecrement = Utils.castView(view, R.id.imageViewAdultsDecrement, "field 'imageViewAdultsDecrement'", ImageView.class);
    viewAdultsDecrement = view;
    // The debouncing listener drops rapid repeat clicks and then calls the handler on the target
    // captured by the constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewAdultsDecrementClicked();
      }
    });
    // Views with no click handler are only looked up and cast onto their field, and they get no
    // private reference.
    target.textViewAdults = Utils.findRequiredViewAsType(source, R.id.textViewAdults, "field 'textViewAdults'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewChildrenDecrement, "field 'imageViewChildrenDecrement' and method 'onImageViewChildrenDecrementClicked'");
    target.imageViewChildrenDecrement = Utils.castView(view, R.id.imageViewChildrenDecrement, "field 'imageViewChildrenDecrement'", ImageView.class);
    viewChildrenDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewChildrenDecrementClicked();
      }
    });
    target.textViewChildren = Utils.findRequiredViewAsType(source, R.id.textViewChildren, "field 'textViewChildren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewChildrenIncrement, "field 'imageViewChildrenIncrement' and method 'onImageViewChildrenIncrementClicked'");
    target.imageViewChildrenIncrement = Utils.castView(view, R.id.imageViewChildrenIncrement, "field 'imageViewChildrenIncrement'", ImageView.class);
    viewChildrenIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewChildrenIncrementClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewRoomsDecrement, "field 'imageViewRoomsDecrement' and method 'onImageViewRoomsDecrementClicked'");
    target.imageViewRoomsDecrement = Utils.castView(view, R.id.imageViewRoomsDecrement, "field 'imageViewRoomsDecrement'", ImageView.class);
    viewRoomsDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewRoomsDecrementClicked();
      }
    });
    target.textViewRooms = Utils.findRequiredViewAsType(source, R.id.textViewRooms, "field 'textViewRooms'", TextView.class);
    // The hotel date row and the restaurant date row both route to onLinearLayoutDateClicked, so
    // either one toggles the same calendar sheet.
    view = Utils.findRequiredView(source, R.id.linearLayoutDate, "field 'linearLayoutDate' and method 'onLinearLayoutDateClicked'");
    target.linearLayoutDate = Utils.castView(view, R.id.linearLayoutDate, "field 'linearLayoutDate'", LinearLayout.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewAdultsIncrement, "field 'imageViewAdultsIncrement' and method 'onImageViewAdultsIncrementClicked'");
    target.imageViewAdultsIncrement = Utils.castView(view, R.id.imageViewAdultsIncrement, "field 'imageViewAdultsIncrement'", ImageView.class);
    viewAdultsIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewAdultsIncrementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewRoomsIncrement, "field 'imageViewRoomsIncrement' and method 'onImageViewRoomsIncrementClicked'");
    target.imageViewRoomsIncrement = Utils.castView(view, R.id.imageViewRoomsIncrement, "field 'imageViewRoomsIncrement'", ImageView.class);
    viewRoomsIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewRoomsIncrementClicked();
      }
    });
    target.linearLayoutHotel = Utils.findRequiredViewAsType(source, R.id.linearLayoutHotel, "field 'linearLayoutHotel'", LinearLayout.class);
    target.textViewRestaurantDate = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantDate, "field 'textViewRestaurantDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutRestaurantDate, "field 'linearLayoutRestaurantDate' and method 'onLinearLayoutDateClicked'");
    target.linearLayoutRestaurantDate = Utils.castView(view, R.id.linearLayoutRestaurantDate, "field 'linearLayoutRestaurantDate'", LinearLayout.class);
    viewRestaurantDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutDateClicked();
      }
    });
    // imageViewDecrement and imageViewIncrement drive the places counter through
    // onImageViewDecrementClicked and onImageViewIncrementClicked.
    view = Utils.findRequiredView(source, R.id.imageViewDecrement, "field 'imageViewDecrement' and method 'onImageViewDecrementClicked'");
    target.imageViewDecrement = Utils.castView(view, R.id.imageViewDecrement, "field 'imageViewDecrement'", ImageView.class);
    viewDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDecrementClicked();
      }
    });
    target.textViewPlaces = Utils.findRequiredViewAsType(source, R.id.textViewPlaces, "field 'textViewPlaces'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewIncrement, "field 'imageViewIncrement' and method 'onImageViewIncrementClicked'");
    target.imageViewIncrement = Utils.castView(view, R.id.imageViewIncrement, "field 'imageViewIncrement'", ImageView.class);
    viewIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewIncrementClicked();
      }
    });
    // The restaurant section container is only shown or hidden by the activity, so it needs no
    // listener.
    target.linearLayoutRestaurant = Utils.findRequiredViewAsType(source, R.id.linearLayoutRestaurant, "field 'linearLayoutRestaurant'", LinearLayout.class);
    // The proceed button is the only path into onTextViewProceedClicked and the booking calls.
    view = Utils.findRequiredView(source, R.id.textViewProceed, "field 'textViewProceed' and method 'onTextViewProceedClicked'");
    target.textViewProceed = Utils.castView(view, R.id.textViewProceed, "field 'textViewProceed'", TextView.class);
    viewProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewProceedClicked();
      }
    });
    // These two are stored as plain View, so no cast is needed. The activity builds its
    // BottomSheetBehavior from the first one and fades the second.
    target.bottomSheetCalendar = Utils.findRequiredView(source, R.id.bottomSheetCalendar, "field 'bottomSheetCalendar'");
    target.viewBackgroundBottomSheet = Utils.findRequiredView(source, R.id.viewBackgroundBottomSheet, "field 'viewBackgroundBottomSheet'");
  }

  @Override
  public void unbind() {
    // Copies the target into a local so its fields can still be cleared after this.target is set
    // to null.
    HotelBookingProceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing the fields means any later call hits the guard above.
    this.target = null;

    // Drops every view reference held by the activity. Touching these fields after unbind will
    // then meet null.
    target.toolbar = null;
    target.textViewDate = null;
    target.imageViewAdultsDecrement = null;
    target.textViewAdults = null;
    target.imageViewChildrenDecrement = null;
    target.textViewChildren = null;
    target.imageViewChildrenIncrement = null;
    target.recyclerView = null;
    target.imageViewRoomsDecrement = null;
    target.textViewRooms = null;
    target.linearLayoutDate = null;
    target.imageViewAdultsIncrement = null;
    target.imageViewRoomsIncrement = null;
    target.linearLayoutHotel = null;
    target.textViewRestaurantDate = null;
    target.linearLayoutRestaurantDate = null;
    target.imageViewDecrement = null;
    target.textViewPlaces = null;
    target.imageViewIncrement = null;
    target.linearLayoutRestaurant = null;
    target.textViewProceed = null;
    target.bottomSheetCalendar = null;
    target.viewBackgroundBottomSheet = null;

    // Removes each listener before dropping the view, so the views no longer hold listeners that
    // refer back to the activity.
    viewAdultsDecrement.setOnClickListener(null);
    viewAdultsDecrement = null;
    viewChildrenDecrement.setOnClickListener(null);
    viewChildrenDecrement = null;
    viewChildrenIncrement.setOnClickListener(null);
    viewChildrenIncrement = null;
    viewRoomsDecrement.setOnClickListener(null);
    viewRoomsDecrement = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewAdultsIncrement.setOnClickListener(null);
    viewAdultsIncrement = null;
    viewRoomsIncrement.setOnClickListener(null);
    viewRoomsIncrement = null;
    viewRestaurantDate.setOnClickListener(null);
    viewRestaurantDate = null;
    viewDecrement.setOnClickListener(null);
    viewDecrement = null;
    viewIncrement.setOnClickListener(null);
    viewIncrement = null;
    viewProceed.setOnClickListener(null);
    viewProceed = null;
  }
}
