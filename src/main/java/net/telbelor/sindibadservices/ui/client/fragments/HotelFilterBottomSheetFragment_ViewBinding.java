/*
 * Connects HotelFilterBottomSheetFragment to its inflated layout. The constructor finds each view
 * by id and stores it in the matching fragment field, and each of the six plus and minus icons
 * gets a click listener that calls the fragment's handler for it. ButterKnife.bind(this, view) in
 * the fragment's initViews creates this object. unbind reverses the work by nulling the fragment's
 * view fields and detaching every listener, and it may run only once. The six clickable views are
 * also kept in fields here, so unbind can still reach them after the fragment's fields are
 * cleared.
 */
package net.telbelor.sindibadservices.ui.client.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class HotelFilterBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that bindings are already cleared.
   */
  private HotelFilterBottomSheetFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other five view
   * fields below.
   */
  private View viewChildrenDecrement;

  private View viewChildrenIncrement;

  private View viewAdultsDecrement;

  private View viewAdultsIncrement;

  private View viewRoomsDecrement;

  private View viewRoomsIncrement;

  /**
   * Each findRequiredView call throws IllegalStateException quoting its description string when
   * the id is absent from source, and castView fails on a wrong view type. The layout must
   * therefore hold all ten ids with the expected widget types.
   */
  public HotelFilterBottomSheetFragment_ViewBinding(final HotelFilterBottomSheetFragment target,
      View source) {
    this.target = target;

    // One holder reused for each clickable view across its lookup, its cast and its listener
    // setup.
    View view;
    target.textViewAdults = Utils.findRequiredViewAsType(source, R.id.textViewAdults, "field 'textViewAdults'", TextView.class);
    target.textViewRooms = Utils.findRequiredViewAsType(source, R.id.textViewRooms, "field 'textViewRooms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewChildrenDecrement, "field 'imageViewChildrenDecrement' and method 'onImageViewChildrenDecrementClicked'");
    target.imageViewChildrenDecrement = Utils.castView(view, R.id.imageViewChildrenDecrement, "field 'imageViewChildrenDecrement'", ImageView.class);
    viewChildrenDecrement = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap steps a counter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewChildrenDecrementClicked();
      }
    });
    // Label views have no handler, so a single typed lookup is enough.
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
    // The RecyclerView is only stored. The fragment sets its layout manager, adapter and
    // visibility itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewAdultsDecrement, "field 'imageViewAdultsDecrement' and method 'onImageViewAdultsDecrementClicked'");
    target.imageViewAdultsDecrement = Utils.castView(view, R.id.imageViewAdultsDecrement, "field 'imageViewAdultsDecrement'", ImageView.class);
    viewAdultsDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewAdultsDecrementClicked();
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
    view = Utils.findRequiredView(source, R.id.imageViewRoomsDecrement, "field 'imageViewRoomsDecrement' and method 'onImageViewRoomsDecrementClicked'");
    target.imageViewRoomsDecrement = Utils.castView(view, R.id.imageViewRoomsDecrement, "field 'imageViewRoomsDecrement'", ImageView.class);
    viewRoomsDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewRoomsDecrementClicked();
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
  }

  @Override
  public void unbind() {
    HotelFilterBottomSheetFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the check above trips on any later call.
    this.target = null;

    // After this the fragment's view fields are null, so none of its handlers or helpers may run
    // against the old view tree.
    target.textViewAdults = null;
    target.textViewRooms = null;
    target.imageViewChildrenDecrement = null;
    target.textViewChildren = null;
    target.imageViewChildrenIncrement = null;
    target.recyclerView = null;
    target.imageViewAdultsDecrement = null;
    target.imageViewAdultsIncrement = null;
    target.imageViewRoomsDecrement = null;
    target.imageViewRoomsIncrement = null;

    // Each listener is detached before its stored view is dropped, since nulling the field removes
    // the only reference this object has to it.
    viewChildrenDecrement.setOnClickListener(null);
    viewChildrenDecrement = null;
    viewChildrenIncrement.setOnClickListener(null);
    viewChildrenIncrement = null;
    viewAdultsDecrement.setOnClickListener(null);
    viewAdultsDecrement = null;
    viewAdultsIncrement.setOnClickListener(null);
    viewAdultsIncrement = null;
    viewRoomsDecrement.setOnClickListener(null);
    viewRoomsDecrement = null;
    viewRoomsIncrement.setOnClickListener(null);
    viewRoomsIncrement = null;
  }
}
