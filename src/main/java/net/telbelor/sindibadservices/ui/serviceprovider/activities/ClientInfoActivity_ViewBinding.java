/*
 * Connects ClientInfoActivity's view fields to the inflated layout. The constructor looks up each
 * view by id in source and stores it on the target. unbind later sets every field back to null and
 * can only run once. The quoted field names feed the error message raised when a view is missing.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import net.telbelor.sindibadservices.R;

public class ClientInfoActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks this binding as already cleared.
     */
    private ClientInfoActivity target;

    public ClientInfoActivity_ViewBinding(ClientInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
        target.textViewID = Utils.findRequiredViewAsType(source, R.id.textViewID, "field 'textViewID'", TextView.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        target.textViewEventName = Utils.findRequiredViewAsType(source, R.id.textViewEventName, "field 'textViewEventName'", TextView.class);
        target.textViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethod, "field 'textViewPaymentMethod'", TextView.class);
        target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
        target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textViewPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
        target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    }

    @Override
    public void unbind() {
        ClientInfoActivity target = this.target;
        // A second unbind fails at once instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the binding is
        // released.
        target.toolbar = null;
        target.textViewFullName = null;
        target.textViewID = null;
        target.imageViewAvatar = null;
        target.textViewEventName = null;
        target.textViewPaymentMethod = null;
        target.textViewTotal = null;
        target.textViewPhoneNumber = null;
        target.textViewEmail = null;
    }
}
