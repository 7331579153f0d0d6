/*
 * Connects SearchFragment's annotated fields and handlers to views in its layout. The constructor
 * looks up each required view by id, casts it to the field's type, and attaches listeners that
 * call the fragment's methods. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * ignores further clicks until the main thread has handled the current one. The spinner gets an
 * OnItemSelectedListener that passes the position to onSelectItem. Views that carry listeners are
 * also kept in fields, so unbind can detach each listener and null every bound field on the
 * fragment; a second unbind throws.
 */
package net.telbelor.sindibadservices.ui.client.fragments.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.custom.TagEditText;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SearchFragment target;

  /**
   * These hold the views given listeners, because unbind must reach them after the fragment's
   * fields are cleared. The destination, guests and date rows have no fragment field at all.
   */
  private View viewSearch;

  private View viewSpinnerType;

  private View viewIncrement;

  private View viewDecrement;

  private View viewDestination;

  private View viewRestaurantDestination;

  private View viewGuests;

  private View viewDate;

  private View viewRestaurantDate;

  /**
   * findRequiredView throws IllegalStateException naming the quoted field or method when the id is
   * missing from source. castView throws when the view is not of the requested class.
   */
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    target.viewBackgroundBottomSheet = Utils.findRequiredView(source, R.id.viewBackgroundBottomSheet, "field 'viewBackgroundBottomSheet'");
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", FrameLayout.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewRestaurantDate = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantDate, "field 'textViewRestaurantDate'", TextView.class);
    target.textViewDestination = Utils.findRequiredViewAsType(source, R.id.textViewDestination, "field 'textViewDestination'", TextView.class);
    target.textViewRestaurantDestination = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantDestination, "field 'textViewRestaurantDestination'", TextView.class);
    target.textViewGuests = Utils.findRequiredViewAsType(source, R.id.textViewGuests, "field 'textViewGuests'", TextView.class);
    target.textViewPlaces = Utils.findRequiredViewAsType(source, R.id.textViewPlaces, "field 'textViewPlaces'", TextView.class);
    View view;
    // The spinner is looked up once and serves both as the field and as the listener target.
    view = Utils.findRequiredView(source, R.id.spinnerType, "field 'spinnerType' and method 'onSelectItem'");
    target.spinnerType = Utils.castView(view, R.id.spinnerType, "field 'spinnerType'", Spinner.class);
    viewSpinnerType = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded. onNothingSelected is empty, so a cleared selection keeps
        // the current search type.
        target.onSelectItem(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.linearLayoutHotel = Utils.findRequiredViewAsType(source, R.id.linearLayoutHotel, "field 'linearLayoutHotel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewDecrement, "field 'textViewDecrement' and method 'onTextViewDecrementClicked'");
    target.textViewDecrement = Utils.castView(view, R.id.textViewDecrement, "field 'textViewDecrement'", TextView.class);
    viewDecrement = view;
    // The listener captures target, so the view refers to the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDecrementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIncrement, "field 'textViewIncrement' and method 'onTextViewIncrementClicked'");
    target.textViewIncrement = Utils.castView(view, R.id.textViewIncrement, "field 'textViewIncrement'", TextView.class);
    viewIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewIncrementClicked();
      }
    });
    target.tagEditText = Utils.findRequiredViewAsType(source, R.id.tagEditText, "field 'tagEditText'", TagEditText.class);
    target.linearLayoutRestaurant = Utils.findRequiredViewAsType(source, R.id.linearLayoutRestaurant, "field 'linearLayoutRestaurant'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewSearch, "field 'textViewSearch' and method 'onTextViewSearchClicked'");
    target.textViewSearch = Utils.castView(view, R.id.textViewSearch, "field 'textViewSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewSearchClicked();
      }
    });
    target.bottomSheetCalendar = Utils.findRequiredView(source, R.id.bottomSheetCalendar, "field 'bottomSheetCalendar'");
    // The hotel and restaurant destination rows share one handler. onPlaceChosen picks the text
    // view for the address by serviceType.
    view = Utils.findRequiredView(source, R.id.linearLayoutDestination, "method 'onLinearLayoutDestinationClicked'");
    viewDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutDestinationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutRestaurantDestination, "method 'onLinearLayoutDestinationClicked'");
    viewRestaurantDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutDestinationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutGuests, "method 'onLinearLayoutGuestsClicked'");
    viewGuests = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutGuestsClicked();
      }
    });
    // Both date rows call one handler, which opens the single calendar sheet.
    view = Utils.findRequiredView(source, R.id.linearLayoutDate, "method 'onLinearLayoutDateClicked'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutRestaurantDate, "method 'onLinearLayoutDateClicked'");
    viewRestaurantDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutDateClicked();
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener installed by the constructor.
   */
  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the work, so even a partly finished unbind makes a second call
    // throw.
    this.target = null;

    target.viewBackgroundBottomSheet = null;
    target.bottomSheet = null;
    target.textViewDate = null;
    target.textViewRestaurantDate = null;
    target.textViewDestination = null;
    target.textViewRestaurantDestination = null;
    target.textViewGuests = null;
    target.textViewPlaces = null;
    target.spinnerType = null;
    target.linearLayoutHotel = null;
    target.textViewDecrement = null;
    target.textViewIncrement = null;
    target.tagEditText = null;
    target.linearLayoutRestaurant = null;
    target.textViewSearch = null;
    target.bottomSheetCalendar = null;

    ((AdapterView<?>) viewSpinnerType).setOnItemSelectedListener(null);
    viewSpinnerType = null;
    viewDecrement.setOnClickListener(null);
    viewDecrement = null;
    viewIncrement.setOnClickListener(null);
    viewIncrement = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDestination.setOnClickListener(null);
    viewDestination = null;
    viewRestaurantDestination.setOnClickListener(null);
    viewRestaurantDestination = null;
    viewGuests.setOnClickListener(null);
    viewGuests = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewRestaurantDate.setOnClickListener(null);
    viewRestaurantDate = null;
  }
}
