/*
 * Connects the fields and click handlers of an AddServiceRestaurantActivity to the views under one
 * root view, and undoes that connection in unbind. The constructor looks up each id under source,
 * casts it to the field's type and stores it on the target. For the 22 clickable views it also
 * keeps its own reference and attaches a listener that calls one of the target's handler methods.
 * unbind nulls every target field, then detaches each listener through those kept references. A
 * second unbind throws IllegalStateException.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities.restaurant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.ui.custom.TagEditText;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object releases the views by calling
 * unbind.
 */
public class AddServiceRestaurantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and then treats that null as
   * the sign that the bindings were already cleared.
   */
  private AddServiceRestaurantActivity target;

  /**
   * Each view* field holds the same object as the matching target field. unbind nulls the target
   * fields before it detaches listeners, so the listeners can then only be reached through these
   * copies.
   */
  private View viewTextViewCurrency;

  private View viewTextViewDecrement;

  private View viewTextViewIncrement;

  private View viewTextViewStartDate;

  private View viewTextViewEndDate;

  /**
   * Eight image slots follow, each made of a picture view and a delete view. All eight pictures
   * share one handler and all eight delete views share another, so a handler knows the slot only
   * from the View passed in.
   */
  private View viewImageView1;

  private View viewImageViewDelete1;

  private View viewImageView2;

  private View viewImageViewDelete2;

  private View viewImageView3;

  private View viewImageViewDelete3;

  private View viewImageView4;

  private View viewImageViewDelete4;

  private View viewImageView5;

  private View viewImageViewDelete5;

  private View viewImageView6;

  private View viewImageViewDelete6;

  private View viewImageView7;

  private View viewImageViewDelete7;

  private View viewImageView8;

  private View viewImageViewDelete8;

  /**
   * The create-offer button's handler takes no argument, like the currency, stepper and date
   * handlers.
   */
  private View viewButtonCreateOffer;

  /**
   * source must be a root that contains every id below, so the activity's layout has to be in
   * place before this runs. A missing id, or a view of the wrong class, makes a Utils lookup
   * throw, and the target keeps whatever fields were already assigned before that point.
   */
  public AddServiceRestaurantActivity_ViewBinding(AddServiceRestaurantActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used for fields with
    // no click handler, which need no separate View reference. The quoted text appears only in the
    // exception message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.tagEditText = Utils.findRequiredViewAsType(source, R.id.tagEditText, "field 'tagEditText'", TagEditText.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editTextPrice, "field 'editTextPrice'", EditText.class);
    // Reused for each clickable view: it holds the raw View long enough to cast it into the target
    // field, keep a copy and attach the listener.
    View view;
    // The description names both the field and its handler, so a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.textViewCurrency, "field 'textViewCurrency' and method 'onTextViewCurrencyClicked'");
    target.textViewCurrency = Utils.castView(view, R.id.textViewCurrency, "field 'textViewCurrency'", TextView.class);
    viewTextViewCurrency = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending. That state is shared by all such listeners, so a fast double tap, even across two
    // bound views, reaches only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the captured constructor parameter, not this.target. Setting the field to
        // null in unbind therefore does not stop this call; only removing the listener does.
        target.onTextViewCurrencyClicked();
      }
    });
    // Discount and seat count are plain input fields and get no listener.
    target.editTextDiscount = Utils.findRequiredViewAsType(source, R.id.editTextDiscount, "field 'editTextDiscount'", EditText.class);
    target.editTextSeats = Utils.findRequiredViewAsType(source, R.id.editTextSeats, "field 'editTextSeats'", EditText.class);
    // Decrement and increment call separate handlers that take no argument, so which one runs
    // depends only on the view that was tapped.
    view = Utils.findRequiredView(source, R.id.textViewDecrement, "field 'textViewDecrement' and method 'onTextViewDecrementClicked'");
    target.textViewDecrement = Utils.castView(view, R.id.textViewDecrement, "field 'textViewDecrement'", TextView.class);
    viewTextViewDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewDecrementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIncrement, "field 'textViewIncrement' and method 'onTextViewIncrementClicked'");
    target.textViewIncrement = Utils.castView(view, R.id.textViewIncrement, "field 'textViewIncrement'", TextView.class);
    viewTextViewIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewIncrementClicked();
      }
    });
    // The start and end date views likewise call separate handlers that take no argument.
    view = Utils.findRequiredView(source, R.id.textViewStartDate, "field 'textViewStartDate' and method 'onTextViewStartDateClicked'");
    target.textViewStartDate = Utils.castView(view, R.id.textViewStartDate, "field 'textViewStartDate'", TextView.class);
    viewTextViewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEndDate, "field 'textViewEndDate' and method 'onTextViewEndDateClicked'");
    target.textViewEndDate = Utils.castView(view, R.id.textViewEndDate, "field 'textViewEndDate'", TextView.class);
    viewTextViewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewEndDateClicked();
      }
    });
    // First of eight picture slots. Its listener passes v, the tapped view, which is the same
    // object just stored in target.imageView1, so the activity can find the slot by comparing
    // against its fields.
    view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onImageViewClicked'");
    target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", ImageView.class);
    viewImageView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    // Each delete view passes v to the one shared onImageViewDeleteClicked handler, in the same
    // way.
    view = Utils.findRequiredView(source, R.id.imageViewDelete1, "field 'imageViewDelete1' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete1 = Utils.castView(view, R.id.imageViewDelete1, "field 'imageViewDelete1'", ImageView.class);
    viewImageViewDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onImageViewClicked'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    viewImageView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete2, "field 'imageViewDelete2' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete2 = Utils.castView(view, R.id.imageViewDelete2, "field 'imageViewDelete2'", ImageView.class);
    viewImageViewDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onImageViewClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    viewImageView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete3, "field 'imageViewDelete3' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete3 = Utils.castView(view, R.id.imageViewDelete3, "field 'imageViewDelete3'", ImageView.class);
    viewImageViewDelete3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onImageViewClicked'");
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
    viewImageView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete4, "field 'imageViewDelete4' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete4 = Utils.castView(view, R.id.imageViewDelete4, "field 'imageViewDelete4'", ImageView.class);
    viewImageViewDelete4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "field 'imageView5' and method 'onImageViewClicked'");
    target.imageView5 = Utils.castView(view, R.id.imageView5, "field 'imageView5'", ImageView.class);
    viewImageView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete5, "field 'imageViewDelete5' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete5 = Utils.castView(view, R.id.imageViewDelete5, "field 'imageViewDelete5'", ImageView.class);
    viewImageViewDelete5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onImageViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
    viewImageView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete6, "field 'imageViewDelete6' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete6 = Utils.castView(view, R.id.imageViewDelete6, "field 'imageViewDelete6'", ImageView.class);
    viewImageViewDelete6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'onImageViewClicked'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    viewImageView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete7, "field 'imageViewDelete7' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete7 = Utils.castView(view, R.id.imageViewDelete7, "field 'imageViewDelete7'", ImageView.class);
    viewImageViewDelete7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    // Last slot. The slot count of eight comes from these fields, so adding a slot means a target
    // field, a kept view field, a lookup with listener here and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.imageView8, "field 'imageView8' and method 'onImageViewClicked'");
    target.imageView8 = Utils.castView(view, R.id.imageView8, "field 'imageView8'", ImageView.class);
    viewImageView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete8, "field 'imageViewDelete8' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete8 = Utils.castView(view, R.id.imageViewDelete8, "field 'imageViewDelete8'", ImageView.class);
    viewImageViewDelete8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewDeleteClicked(v);
      }
    });
    // Last clickable view. The views after it are looked up but get no handler.
    view = Utils.findRequiredView(source, R.id.buttonCreateOffer, "field 'buttonCreateOffer' and method 'onButtonCreateOfferClicked'");
    target.buttonCreateOffer = Utils.castView(view, R.id.buttonCreateOffer, "field 'buttonCreateOffer'", Button.class);
    viewButtonCreateOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonCreateOfferClicked();
      }
    });
    // These two views get no listener, so no local copy is kept and unbind only nulls the target's
    // field.
    target.bottomSheetCalendar = Utils.findRequiredView(source, R.id.bottomSheetCalendar, "field 'bottomSheetCalendar'");
    // The id viewBackgroundBottomSheet differs from the field name bottomSheetBackgroundView, so
    // renaming either the field or the id means updating this line.
    target.bottomSheetBackgroundView = Utils.findRequiredView(source, R.id.viewBackgroundBottomSheet, "field 'bottomSheetBackgroundView'");
  }

  /**
   * After one call, every bound field on the target is null and none of the 22 clickable views
   * forwards clicks to it.
   */
  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other step. A repeated
    // call therefore fails at the check instead of clearing fields twice, and the rest of the
    // method works on the local.
    AddServiceRestaurantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 bound fields are nulled, including the two bottom-sheet views that never had
    // listeners, so activity code reading them after unbind sees null.
    target.toolbar = null;
    target.editTextTitle = null;
    target.editTextDescription = null;
    target.tagEditText = null;
    target.editTextPrice = null;
    target.textViewCurrency = null;
    target.editTextDiscount = null;
    target.editTextSeats = null;
    target.textViewDecrement = null;
    target.textViewIncrement = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.imageView1 = null;
    target.imageViewDelete1 = null;
    target.imageView2 = null;
    target.imageViewDelete2 = null;
    target.imageView3 = null;
    target.imageViewDelete3 = null;
    target.imageView4 = null;
    target.imageViewDelete4 = null;
    target.imageView5 = null;
    target.imageViewDelete5 = null;
    target.imageView6 = null;
    target.imageViewDelete6 = null;
    target.imageView7 = null;
    target.imageViewDelete7 = null;
    target.imageView8 = null;
    target.imageViewDelete8 = null;
    target.buttonCreateOffer = null;
    target.bottomSheetCalendar = null;
    target.bottomSheetBackgroundView = null;

    // Each kept view is non-null here, because the constructor either set all 22 or threw before
    // this object existed. Passing null detaches the debounced listener, so a late click cannot
    // call into the target.
    viewTextViewCurrency.setOnClickListener(null);
    viewTextViewCurrency = null;
    viewTextViewDecrement.setOnClickListener(null);
    viewTextViewDecrement = null;
    viewTextViewIncrement.setOnClickListener(null);
    viewTextViewIncrement = null;
    viewTextViewStartDate.setOnClickListener(null);
    viewTextViewStartDate = null;
    viewTextViewEndDate.setOnClickListener(null);
    viewTextViewEndDate = null;
    viewImageView1.setOnClickListener(null);
    viewImageView1 = null;
    viewImageViewDelete1.setOnClickListener(null);
    viewImageViewDelete1 = null;
    viewImageView2.setOnClickListener(null);
    viewImageView2 = null;
    viewImageViewDelete2.setOnClickListener(null);
    viewImageViewDelete2 = null;
    viewImageView3.setOnClickListener(null);
    viewImageView3 = null;
    viewImageViewDelete3.setOnClickListener(null);
    viewImageViewDelete3 = null;
    viewImageView4.setOnClickListener(null);
    viewImageView4 = null;
    viewImageViewDelete4.setOnClickListener(null);
    viewImageViewDelete4 = null;
    viewImageView5.setOnClickListener(null);
    viewImageView5 = null;
    viewImageViewDelete5.setOnClickListener(null);
    viewImageViewDelete5 = null;
    viewImageView6.setOnClickListener(null);
    viewImageView6 = null;
    viewImageViewDelete6.setOnClickListener(null);
    viewImageViewDelete6 = null;
    viewImageView7.setOnClickListener(null);
    viewImageView7 = null;
    viewImageViewDelete7.setOnClickListener(null);
    viewImageViewDelete7 = null;
    viewImageView8.setOnClickListener(null);
    viewImageView8 = null;
    viewImageViewDelete8.setOnClickListener(null);
    viewImageViewDelete8 = null;
    // Last of the 22. Nulling the kept copies leaves this binding holding no views after unbind.
    viewButtonCreateOffer.setOnClickListener(null);
    viewButtonCreateOffer = null;
  }
}
