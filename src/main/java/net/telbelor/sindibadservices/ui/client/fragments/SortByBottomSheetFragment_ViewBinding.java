/*
 * Connects SortByBottomSheetFragment to its inflated layout. The constructor looks up the three
 * option rows, their check icons and the confirm view, and stores the rows and icons in the
 * fragment's fields. The three rows and the confirm view each get a click listener that calls the
 * fragment's matching handler. unbind clears the fragment fields, detaches all four listeners and
 * may be called only once.
 */
package net.telbelor.sindibadservices.ui.client.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class SortByBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used by it to refuse a second call.
   */
  private SortByBottomSheetFragment target;

  /**
   * Kept so unbind can detach its listener; the same holds for the three view fields below.
   */
  private View viewPrice;

  private View viewStartRating;

  private View viewPriceLow;

  /**
   * The confirm view has no fragment field, so this is the only reference to it that unbind can
   * use.
   */
  private View viewConfirm;

  /**
   * Each lookup throws IllegalStateException quoting its description when its id is absent from
   * source, so the layout must contain all seven ids. The rows and icons must also have the
   * expected widget types, or castView fails.
   */
  public SortByBottomSheetFragment_ViewBinding(final SortByBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageViewStarRating = Utils.findRequiredViewAsType(source, R.id.imageViewStarRating, "field 'imageViewStarRating'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutStartRating, "field 'linearLayoutStartRating' and method 'onLinearLayoutStartRatingClicked'");
    target.linearLayoutStartRating = Utils.castView(view, R.id.linearLayoutStartRating, "field 'linearLayoutStartRating'", LinearLayout.class);
    viewStartRating = view;
    // The debouncing listener ignores clicks until its posted re-enable runs on the main thread,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutStartRatingClicked();
      }
    });
    target.imageViewPrice = Utils.findRequiredViewAsType(source, R.id.imageViewPrice, "field 'imageViewPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutPrice, "field 'linearLayoutPrice' and method 'onLinearLayoutPriceClicked'");
    target.linearLayoutPrice = Utils.castView(view, R.id.linearLayoutPrice, "field 'linearLayoutPrice'", LinearLayout.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutPriceClicked();
      }
    });
    target.imageViewPriceLow = Utils.findRequiredViewAsType(source, R.id.imageViewPriceLow, "field 'imageViewPriceLow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutPriceLow, "field 'linearLayoutPriceLow' and method 'onLinearLayoutPriceLowClicked'");
    target.linearLayoutPriceLow = Utils.castView(view, R.id.linearLayoutPriceLow, "field 'linearLayoutPriceLow'", LinearLayout.class);
    viewPriceLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutPriceLowClicked();
      }
    });
    // Confirm is looked up as a plain View and not cast, since the fragment only needs its click.
    view = Utils.findRequiredView(source, R.id.textViewConfirm, "method 'onTextViewConfirmClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SortByBottomSheetFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, resetSelection and the option handlers must not run, because they use
    // these fields.
    target.imageViewStarRating = null;
    target.linearLayoutStartRating = null;
    target.imageViewPrice = null;
    target.linearLayoutPrice = null;
    target.imageViewPriceLow = null;
    target.linearLayoutPriceLow = null;

    // Listeners are removed before the stored views are dropped, since afterwards nothing here can
    // reach them.
    viewStartRating.setOnClickListener(null);
    viewStartRating = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewPriceLow.setOnClickListener(null);
    viewPriceLow = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
