/*
 * Wires the seven views of a restaurant offer row into the fields of
 * RestaurantOfferAdapter.MyViewHolder, then clears them again. The constructor looks up each view
 * by id in the row and assigns it to the matching field. unbind sets those fields to null once, so
 * the holder stops referencing the row's views.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class RestaurantOfferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  private RestaurantOfferAdapter.MyViewHolder target;

  public RestaurantOfferAdapter$MyViewHolder_ViewBinding(RestaurantOfferAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or points to a view of a different type, with the
    // quoted field name in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewStartDate = Utils.findRequiredViewAsType(source, R.id.textViewStartDate, "field 'textViewStartDate'", TextView.class);
    target.textViewEndDate = Utils.findRequiredViewAsType(source, R.id.textViewEndDate, "field 'textViewEndDate'", TextView.class);
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewDelete = Utils.findRequiredViewAsType(source, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantOfferAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewTitle = null;
    target.textViewPrice = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.textViewEdit = null;
    target.textViewDelete = null;
  }
}
