/*
 * Connects the annotated fields and click handlers of EditProfileActivity to the views under a
 * given root. The constructor looks up each required id, casts it to the type of its field and
 * assigns it. For each of the four clickable ids it installs a DebouncingOnClickListener that
 * forwards to the matching activity method. Those four views are kept so that unbind can clear
 * their listeners; unbind also nulls every bound field and the target, so it can run only once.
 */
package net.telbelor.sindibadservices.ui.client.activities.editprofile;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;

import net.telbelor.sindibadservices.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which checks it to refuse a second call.
   */
  private EditProfileActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View viewEditReset;

  private View viewConfirm;

  private View viewChangeEmail;

  private View viewChangePhone;

  /**
   * Fails on any missing id or wrong view type, with the field or method named in the message, so
   * a layout lacking one of these ids cannot be bound.
   */
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.textViewEditReset, "field 'textViewEditReset' and method 'onTextViewEditResetClicked'");
    target.textViewEditReset = Utils.castView(view, R.id.textViewEditReset, "field 'textViewEditReset'", TextView.class);
    viewEditReset = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not toggle edit
    // mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewEditResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewConfirm, "field 'textViewConfirm' and method 'onTextViewConfirmClicked'");
    target.textViewConfirm = Utils.castView(view, R.id.textViewConfirm, "field 'textViewConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewConfirmClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", RoundedImageView.class);
    target.progressBarProfile = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBarProfile'", ProgressBar.class);
    target.relativeLayoutProfilePicture = Utils.findRequiredViewAsType(source, R.id.relativeLayoutProfilePicture, "field 'relativeLayoutProfilePicture'", RelativeLayout.class);
    target.textViewProfilePicture = Utils.findRequiredViewAsType(source, R.id.textViewProfilePicture, "field 'textViewProfilePicture'", TextView.class);
    target.textViewLoadPicture = Utils.findRequiredViewAsType(source, R.id.textViewLoadPicture, "field 'textViewLoadPicture'", TextView.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
    target.editTextGender = Utils.findRequiredViewAsType(source, R.id.editTextGender, "field 'editTextGender'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", CountryCodePicker.class);
    // The email and phone actions have only handlers and no activity field, so the view is kept
    // just for unbinding.
    view = Utils.findRequiredView(source, R.id.textViewChangeEmail, "method 'onTextViewChangeEmailClicked'");
    viewChangeEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewChangeEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChangePhone, "method 'onTextViewChangePhoneClicked'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewChangePhoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.textViewEditReset = null;
    target.textViewConfirm = null;
    target.toolbar = null;
    target.imageViewProfile = null;
    target.progressBarProfile = null;
    target.relativeLayoutProfilePicture = null;
    target.textViewProfilePicture = null;
    target.textViewLoadPicture = null;
    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextGender = null;
    target.editTextEmail = null;
    target.countryCodePicker = null;
    target.editTextPhone = null;
    target.spinnerCountry = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewEditReset.setOnClickListener(null);
    viewEditReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewChangeEmail.setOnClickListener(null);
    viewChangeEmail = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}
