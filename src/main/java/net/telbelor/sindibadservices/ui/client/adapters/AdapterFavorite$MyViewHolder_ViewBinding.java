/*
 * Fills the twelve annotated view fields of an AdapterFavorite row holder from the row's root
 * view, and clears them again on unbind. Each lookup is required and type-checked, so a layout
 * missing any of these ids, or holding a view of a different class, fails when the holder is
 * created rather than later during binding. Unlike the activity binding, no click listeners are
 * attached here; the holder sets its own in bind.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class AdapterFavorite$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterFavorite.MyViewHolder target;

  public AdapterFavorite$MyViewHolder_ViewBinding(AdapterFavorite.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookups go through the row's root view, so the ids only need to be unique within one row
    // layout, not across the whole list.
    target.relativeLayoutFavorite = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFavorite, "field 'relativeLayoutFavorite'", RelativeLayout.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewCheckInfo = Utils.findRequiredViewAsType(source, R.id.textViewCheckInfo, "field 'textViewCheckInfo'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewOfferName = Utils.findRequiredViewAsType(source, R.id.textViewOfferName, "field 'textViewOfferName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewHotelAddress = Utils.findRequiredViewAsType(source, R.id.textViewHotelAddress, "field 'textViewHotelAddress'", TextView.class);
    target.textViewHotelReviews = Utils.findRequiredViewAsType(source, R.id.textViewHotelReviews, "field 'textViewHotelReviews'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.textViewOldPrice = Utils.findRequiredViewAsType(source, R.id.textViewOldPrice, "field 'textViewOldPrice'", TextView.class);
    target.textViewNewPrice = Utils.findRequiredViewAsType(source, R.id.textViewNewPrice, "field 'textViewNewPrice'", TextView.class);
  }

  @Override
  
  public void unbind() {
    AdapterFavorite.MyViewHolder target = this.target;
    // The target reference is the only state here, so its being null marks a binding that has
    // already been released. Unbinding twice therefore throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views. Any use of a field after
    // this point fails with a NullPointerException.
    target.relativeLayoutFavorite = null;
    target.textViewAddress = null;
    target.textViewCheckInfo = null;
    target.imageView = null;
    target.progressBar = null;
    target.textViewOfferName = null;
    target.ratingBar = null;
    target.textViewHotelAddress = null;
    target.textViewHotelReviews = null;
    target.textViewDiscount = null;
    target.textViewOldPrice = null;
    target.textViewNewPrice = null;
  }
}
