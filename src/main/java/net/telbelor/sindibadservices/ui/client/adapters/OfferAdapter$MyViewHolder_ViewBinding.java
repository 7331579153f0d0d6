/*
 * Fills the nine view fields of OfferAdapter.MyViewHolder from a row view by id.
 * Utils.findRequiredViewAsType throws when an id is missing or has another view type, and names
 * the quoted field in its message. ButterKnife.bind(this, itemView) in MyViewHolder reaches this
 * class through its name. unbind clears every field and the stored target, so the binding can be
 * undone only once.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import net.telbelor.sindibadservices.R;

public class OfferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which doubles as the record of whether unbinding
   * has already happened.
   */
  private OfferAdapter.MyViewHolder target;

  public OfferAdapter$MyViewHolder_ViewBinding(OfferAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewOfferName = Utils.findRequiredViewAsType(source, R.id.textViewOfferName, "field 'textViewOfferName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewHotelReviews = Utils.findRequiredViewAsType(source, R.id.textViewHotelReviews, "field 'textViewHotelReviews'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.textViewOldPrice = Utils.findRequiredViewAsType(source, R.id.textViewOldPrice, "field 'textViewOldPrice'", TextView.class);
    target.textViewNewPrice = Utils.findRequiredViewAsType(source, R.id.textViewNewPrice, "field 'textViewNewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
    target.textViewOfferName = null;
    target.ratingBar = null;
    target.textViewAddress = null;
    target.textViewHotelReviews = null;
    target.textViewDiscount = null;
    target.textViewOldPrice = null;
    target.textViewNewPrice = null;
  }
}
