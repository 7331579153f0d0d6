/*
 * Wires the fourteen views of a booking row into the fields of BookingAdapter.MyViewHolder, then
 * clears them again. The constructor looks up each view by id inside the inflated row and stores
 * it on the holder. unbind later sets those same fields to null, so the holder no longer
 * references the row's views. The order is fixed: the constructor runs once per holder, and unbind
 * can succeed only once after it.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import net.telbelor.sindibadservices.R;

public class BookingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private BookingAdapter.MyViewHolder target;

  public BookingAdapter$MyViewHolder_ViewBinding(BookingAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or points to a view of a different
    // type. The quoted field name is put into that error message.
    target.textViewReservationDate = Utils.findRequiredViewAsType(source, R.id.textViewReservationDate, "field 'textViewReservationDate'", TextView.class);
    target.textViewReservationStatus = Utils.findRequiredViewAsType(source, R.id.textViewReservationStatus, "field 'textViewReservationStatus'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.textViewID, "field 'textViewID'", TextView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
    target.textViewEventName = Utils.findRequiredViewAsType(source, R.id.textViewEventName, "field 'textViewEventName'", TextView.class);
    // This field is read from the view whose id is textView, not from an id matching the field's
    // own name.
    target.textViewNumberLabel = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textViewNumberLabel'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
    target.textViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethod, "field 'textViewPaymentMethod'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    // The divider is stored as a plain View, so no type check is made for it.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.imageViewReject = Utils.findRequiredViewAsType(source, R.id.imageViewReject, "field 'imageViewReject'", ImageView.class);
    target.textViewContactInfo = Utils.findRequiredViewAsType(source, R.id.textViewContactInfo, "field 'textViewContactInfo'", TextView.class);
    target.textViewAccept = Utils.findRequiredViewAsType(source, R.id.textViewAccept, "field 'textViewAccept'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingAdapter.MyViewHolder target = this.target;
    // A second call fails here instead of setting fields to null on a holder that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewReservationDate = null;
    target.textViewReservationStatus = null;
    target.textViewFullName = null;
    target.textViewID = null;
    target.imageViewAvatar = null;
    target.textViewEventName = null;
    target.textViewNumberLabel = null;
    target.textViewNumber = null;
    target.textViewPaymentMethod = null;
    target.textViewTotal = null;
    target.viewDivider = null;
    target.imageViewReject = null;
    target.textViewContactInfo = null;
    target.textViewAccept = null;
  }
}
