/*
 * Connects the add-service screen's layout to the activity: the constructor looks up each view by
 * id, stores it in a field of target and, for clickable views, installs a listener that forwards
 * the tap to a target method. unbind reverses both steps. Lookups run in one fixed order, and the
 * first missing or wrongly typed view aborts construction. The eight image slots share two
 * handlers and tell slots apart by the view they receive, while every other clickable view has a
 * handler of its own. An instance can be unbound once; a second call throws.
 */
package net.telbelor.sindibadservices.ui.serviceprovider.activities.service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

/**
 * Binds the views and click handlers of AddServiceActivity's layout to its fields, and undoes all
 * of it in unbind. Only views with a click handler get a field here, named view and the target's
 * field name, because unbind needs them to detach the listener. Plain fields such as the edit
 * texts and the spinner are only nulled.
 */
public class AddServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which makes this field the guard against a
   * second unbind. The click listeners do not read it; they capture the constructor parameter
   * instead.
   */
  private AddServiceActivity target;

  /**
   * Kept only so unbind can detach the listener. The same view also sits in
   * target.textViewCurrency, but unbind nulls that field before it reaches this one.
   */
  private View viewTextViewCurrency;
  private View viewTextViewDecrement;
  private View viewTextViewIncrement;
  /**
   * Image views and delete views alternate, slot by slot.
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
  private View viewButtonCreateOffer;
  private View viewTextViewStartDate;
  private View viewTextViewEndDate;

  /**
   * Each required lookup fails when the id is missing from the layout of source. The text passed
   * with it names the field and handler, so the failure points at this binding. Construction
   * either sets every view field or throws, so unbind can use them without null checks.
   */
  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never returns an
    // instance, so unbind can never run on a half-filled binding.
    this.target = target;

    // Reused for every clickable view: each one is looked up untyped, cast into its field on
    // target, copied into its own field here, then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // click handler; a view of the wrong class fails here just as a missing id does.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editTextPrice, "field 'editTextPrice'", EditText.class);
    target.editTextPriceChildren = Utils.findRequiredViewAsType(source, R.id.editTextPriceChildren, "field 'editTextPriceChildren'", EditText.class);
    // The description string names both the field and the handler, so a missing textViewCurrency
    // reports the handler that could not be wired as well.
    view = Utils.findRequiredView(source, R.id.textViewCurrency, "field 'textViewCurrency' and method 'onTextViewCurrencyClicked'");
    // castView checks the class apart from the lookup, so the untyped view is still at hand to
    // store in viewTextViewCurrency below.
    target.textViewCurrency = Utils.castView(view, R.id.textViewCurrency, "field 'textViewCurrency'", TextView.class);
    viewTextViewCurrency = view;
    // The anonymous listener captures the final target parameter, so the view holds a path to the
    // activity until unbind removes the listener. The debouncing base class drops repeated clicks
    // that arrive in quick succession and calls doClick for the one it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The currency, decrement and increment handlers take no argument, because each is bound
        // to exactly one view.
        target.onTextViewCurrencyClicked();
      }
    });
    target.editTextDiscount = Utils.findRequiredViewAsType(source, R.id.editTextDiscount, "field 'editTextDiscount'", EditText.class);
    target.editTextRooms = Utils.findRequiredViewAsType(source, R.id.editTextRooms, "field 'editTextRooms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDecrement, "field 'textViewDecrement' and method 'onTextViewDecrementClicked'");
    target.textViewDecrement = Utils.castView(view, R.id.textViewDecrement, "field 'textViewDecrement'", TextView.class);
    viewTextViewDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewDecrementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIncrement, "field 'textViewIncrement' and method 'onTextViewIncrementClicked'");
    target.textViewIncrement = Utils.castView(view, R.id.textViewIncrement, "field 'textViewIncrement'", TextView.class);
    viewTextViewIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewIncrementClicked();
      }
    });
    // Slot 1 of eight. Each slot pairs an image view bound to onImageViewClicked with a delete
    // view bound to onImageViewDeleteClicked.
    view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onImageViewClicked'");
    target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", ImageView.class);
    viewImageView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because all eight image views share this handler; a tap on
        // imageView1 arrives with imageView1 itself as the argument.
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete1, "field 'imageViewDelete1' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete1 = Utils.castView(view, R.id.imageViewDelete1, "field 'imageViewDelete1'", ImageView.class);
    viewImageViewDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Delete views share a handler in the same way: a tap on imageViewDelete1 calls
        // onImageViewDeleteClicked with that delete view, not with imageView1.
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onImageViewClicked'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    viewImageView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete2, "field 'imageViewDelete2' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete2 = Utils.castView(view, R.id.imageViewDelete2, "field 'imageViewDelete2'", ImageView.class);
    viewImageViewDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onImageViewClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    viewImageView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete3, "field 'imageViewDelete3' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete3 = Utils.castView(view, R.id.imageViewDelete3, "field 'imageViewDelete3'", ImageView.class);
    viewImageViewDelete3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onImageViewClicked'");
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
    viewImageView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete4, "field 'imageViewDelete4' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete4 = Utils.castView(view, R.id.imageViewDelete4, "field 'imageViewDelete4'", ImageView.class);
    viewImageViewDelete4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "field 'imageView5' and method 'onImageViewClicked'");
    target.imageView5 = Utils.castView(view, R.id.imageView5, "field 'imageView5'", ImageView.class);
    viewImageView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete5, "field 'imageViewDelete5' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete5 = Utils.castView(view, R.id.imageViewDelete5, "field 'imageViewDelete5'", ImageView.class);
    viewImageViewDelete5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onImageViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
    viewImageView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete6, "field 'imageViewDelete6' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete6 = Utils.castView(view, R.id.imageViewDelete6, "field 'imageViewDelete6'", ImageView.class);
    viewImageViewDelete6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'onImageViewClicked'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    viewImageView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete7, "field 'imageViewDelete7' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete7 = Utils.castView(view, R.id.imageViewDelete7, "field 'imageViewDelete7'", ImageView.class);
    viewImageViewDelete7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    // Slot 8 is the last. The number of slots is fixed by these ids, and each slot needs matching
    // lines here, in the field list and in unbind.
    view = Utils.findRequiredView(source, R.id.imageView8, "field 'imageView8' and method 'onImageViewClicked'");
    target.imageView8 = Utils.castView(view, R.id.imageView8, "field 'imageView8'", ImageView.class);
    viewImageView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete8, "field 'imageViewDelete8' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete8 = Utils.castView(view, R.id.imageViewDelete8, "field 'imageViewDelete8'", ImageView.class);
    viewImageViewDelete8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    // Bound like the other single-view handlers. Its listener also goes through the debouncing
    // base, so a fast second tap on this button is normally dropped.
    view = Utils.findRequiredView(source, R.id.buttonCreateOffer, "field 'buttonCreateOffer' and method 'onButtonCreateOfferClicked'");
    target.buttonCreateOffer = Utils.castView(view, R.id.buttonCreateOffer, "field 'buttonCreateOffer'", Button.class);
    viewButtonCreateOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonCreateOfferClicked();
      }
    });
    // The spinner gets no click binding, so it has no view field here and unbind only nulls it.
    target.spinnerRoomType = Utils.findRequiredViewAsType(source, R.id.spinnerRoomType, "field 'spinnerRoomType'", Spinner.class);
    // The start and end date views each have their own handler, unlike the image slots, so neither
    // handler needs the clicked view.
    view = Utils.findRequiredView(source, R.id.textViewStartDate, "field 'textViewStartDate' and method 'onTextViewStartDateClicked'");
    target.textViewStartDate = Utils.castView(view, R.id.textViewStartDate, "field 'textViewStartDate'", TextView.class);
    viewTextViewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEndDate, "field 'textViewEndDate' and method 'onTextViewEndDateClicked'");
    target.textViewEndDate = Utils.castView(view, R.id.textViewEndDate, "field 'textViewEndDate'", TextView.class);
    viewTextViewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewEndDateClicked();
      }
    });
    // The lookups from here on are plain fields with no listener, so unbind only has to null them.
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.editTextAdults = Utils.findRequiredViewAsType(source, R.id.editTextAdults, "field 'editTextAdults'", EditText.class);
    target.editTextChildren = Utils.findRequiredViewAsType(source, R.id.editTextChildren, "field 'editTextChildren'", EditText.class);
    // Looked up as a plain View with no cast, so a view of any class with this id satisfies the
    // lookup.
    target.bottomSheetCalendar = Utils.findRequiredView(source, R.id.bottomSheetCalendar, "field 'bottomSheetCalendar'");
    // The field name differs from the layout id viewBackgroundBottomSheet. The message string
    // names the field, not the id, so renaming either one means updating this line.
    target.bottomSheetBackgroundView = Utils.findRequiredView(source, R.id.viewBackgroundBottomSheet, "field 'bottomSheetBackgroundView'");
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity's fields.
    AddServiceActivity target = this.target;
    // A second call throws here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later line threw, a repeat call would fail at the
    // check above instead of running the body twice.
    this.target = null;

    // Nulls all 34 view fields that the constructor set on the activity, so the activity keeps no
    // view references after unbinding. Activity code that reads these fields afterwards gets null.
    target.toolbar = null;
    target.editTextPrice = null;
    target.editTextPriceChildren = null;
    target.textViewCurrency = null;
    target.editTextDiscount = null;
    target.editTextRooms = null;
    target.textViewDecrement = null;
    target.textViewIncrement = null;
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
    target.spinnerRoomType = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.editTextTitle = null;
    target.editTextDescription = null;
    target.editTextAdults = null;
    target.editTextChildren = null;
    target.bottomSheetCalendar = null;
    target.bottomSheetBackgroundView = null;

    // Detaching a listener drops the view's reference to it and, with it, to the captured
    // activity. Each of the 22 stored click views is detached, then its field here is cleared.
    viewTextViewCurrency.setOnClickListener(null);
    viewTextViewCurrency = null;
    viewTextViewDecrement.setOnClickListener(null);
    viewTextViewDecrement = null;
    viewTextViewIncrement.setOnClickListener(null);
    viewTextViewIncrement = null;
    // Each slot has two click views, the image and its delete button, and both must be detached
    // because each holds its own listener.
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
    viewButtonCreateOffer.setOnClickListener(null);
    viewButtonCreateOffer = null;
    viewTextViewStartDate.setOnClickListener(null);
    viewTextViewStartDate = null;
    viewTextViewEndDate.setOnClickListener(null);
    viewTextViewEndDate = null;
  }
}
