/*
 * Fills the five annotated view fields of a HotelReviewsAdapter row holder (title, name, date,
 * rating bar, review text) from the row's root view, and clears them on unbind. A missing id or a
 * view of the wrong type fails as soon as the holder is created.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class HotelReviewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotelReviewsAdapter.MyViewHolder target;

  public HotelReviewsAdapter$MyViewHolder_ViewBinding(HotelReviewsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is checked against the expected class, so a rating view must really be a
    // RatingBar.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewReview = Utils.findRequiredViewAsType(source, R.id.textViewReview, "field 'textViewReview'", TextView.class);
  }

  /**
   * Throws IllegalStateException when the bindings were already cleared.
   */
  @Override
  
  public void unbind() {
    HotelReviewsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the binding as released before its fields are cleared.
    this.target = null;

    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewDate = null;
    target.ratingBar = null;
    target.textViewReview = null;
  }
}
