/*
 * Finds the image and progress views of a HotelOfferImageAdapter row holder by id on bind, and
 * clears both fields on unbind. unbind throws if it is called twice.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class HotelOfferImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotelOfferImageAdapter.MyViewHolder target;

  public HotelOfferImageAdapter$MyViewHolder_ViewBinding(HotelOfferImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  
  public void unbind() {
    HotelOfferImageAdapter.MyViewHolder target = this.target;
    // Releasing twice is reported as an error, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
  }
}
