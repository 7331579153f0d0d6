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
 * of it in unbind. Only views with a click handler get a viewSource field, because unbind needs
 * them to detach the listener. Plain fields such as the edit texts and the spinner are only
 * nulled.
 */
public class AddServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. A null value marks the binding as
   * already released.
   */
  private AddServiceActivity target;

  private View viewSource;
  private View viewSourceDecrement;
  private View viewSourceIncrement;
  /**
   * Holds imageView1. The numbered fields after it alternate between delete views and image views,
   * so the number is not the slot. viewSource1 is imageViewDelete1, viewSource2 is imageView2 and
   * viewSource3 is imageViewDelete2, up to viewSource15 for imageViewDelete8.
   */
  private View viewSourceImage1;
  private View viewSource1;
  private View viewSource2;
  private View viewSource3;
  private View viewSource4;
  private View viewSource5;
  private View viewSource6;
  private View viewSource7;
  private View viewSource8;
  private View viewSource9;
  private View viewSource10;
  private View viewSource11;
  private View viewSource12;
  private View viewSource13;
  private View viewSource14;
  private View viewSource15;
  private View viewSourceCreateOffer;
  private View viewSourceStartDate;
  private View viewSourceEndDate;

  /**
   * Each required lookup fails when the id is missing from the layout of source. The text passed
   * with it names the field and handler, so the failure points at this binding. Construction
   * either sets every viewSource field or throws, so unbind can use them without null checks.
   */
  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editTextPrice, "field 'editTextPrice'", EditText.class);
    target.editTextPriceChildren = Utils.findRequiredViewAsType(source, R.id.editTextPriceChildren, "field 'editTextPriceChildren'", EditText.class);
    // The view is looked up once and reused for both the field and the listener, so the field and
    // the click target are always the same view.
    view = Utils.findRequiredView(source, R.id.textViewCurrency, "field 'textViewCurrency' and method 'onTextViewCurrencyClicked'");
    target.textViewCurrency = Utils.castView(view, R.id.textViewCurrency, "field 'textViewCurrency'", TextView.class);
    viewSource = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the next frame, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewCurrencyClicked();
      }
    });
    target.editTextDiscount = Utils.findRequiredViewAsType(source, R.id.editTextDiscount, "field 'editTextDiscount'", EditText.class);
    target.editTextRooms = Utils.findRequiredViewAsType(source, R.id.editTextRooms, "field 'editTextRooms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDecrement, "field 'textViewDecrement' and method 'onTextViewDecrementClicked'");
    target.textViewDecrement = Utils.castView(view, R.id.textViewDecrement, "field 'textViewDecrement'", TextView.class);
    viewSourceDecrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewDecrementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIncrement, "field 'textViewIncrement' and method 'onTextViewIncrementClicked'");
    target.textViewIncrement = Utils.castView(view, R.id.textViewIncrement, "field 'textViewIncrement'", TextView.class);
    viewSourceIncrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewIncrementClicked();
      }
    });
    // All eight image views call the same onImageViewClicked and pass the clicked view, so the
    // handler must tell the slot from that view. The same holds for the eight delete views and
    // onImageViewDeleteClicked.
    view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onImageViewClicked'");
    target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", ImageView.class);
    viewSourceImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete1, "field 'imageViewDelete1' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete1 = Utils.castView(view, R.id.imageViewDelete1, "field 'imageViewDelete1'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onImageViewClicked'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete2, "field 'imageViewDelete2' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete2 = Utils.castView(view, R.id.imageViewDelete2, "field 'imageViewDelete2'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onImageViewClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete3, "field 'imageViewDelete3' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete3 = Utils.castView(view, R.id.imageViewDelete3, "field 'imageViewDelete3'", ImageView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onImageViewClicked'");
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete4, "field 'imageViewDelete4' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete4 = Utils.castView(view, R.id.imageViewDelete4, "field 'imageViewDelete4'", ImageView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "field 'imageView5' and method 'onImageViewClicked'");
    target.imageView5 = Utils.castView(view, R.id.imageView5, "field 'imageView5'", ImageView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete5, "field 'imageViewDelete5' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete5 = Utils.castView(view, R.id.imageViewDelete5, "field 'imageViewDelete5'", ImageView.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onImageViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete6, "field 'imageViewDelete6' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete6 = Utils.castView(view, R.id.imageViewDelete6, "field 'imageViewDelete6'", ImageView.class);
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'onImageViewClicked'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete7, "field 'imageViewDelete7' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete7 = Utils.castView(view, R.id.imageViewDelete7, "field 'imageViewDelete7'", ImageView.class);
    viewSource13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView8, "field 'imageView8' and method 'onImageViewClicked'");
    target.imageView8 = Utils.castView(view, R.id.imageView8, "field 'imageView8'", ImageView.class);
    viewSource14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDelete8, "field 'imageViewDelete8' and method 'onImageViewDeleteClicked'");
    target.imageViewDelete8 = Utils.castView(view, R.id.imageViewDelete8, "field 'imageViewDelete8'", ImageView.class);
    viewSource15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageViewDeleteClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCreateOffer, "field 'buttonCreateOffer' and method 'onButtonCreateOfferClicked'");
    target.buttonCreateOffer = Utils.castView(view, R.id.buttonCreateOffer, "field 'buttonCreateOffer'", Button.class);
    viewSourceCreateOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonCreateOfferClicked();
      }
    });
    // The spinner gets no click binding, so it has no viewSource field and unbind only nulls it.
    target.spinnerRoomType = Utils.findRequiredViewAsType(source, R.id.spinnerRoomType, "field 'spinnerRoomType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.textViewStartDate, "field 'textViewStartDate' and method 'onTextViewStartDateClicked'");
    target.textViewStartDate = Utils.castView(view, R.id.textViewStartDate, "field 'textViewStartDate'", TextView.class);
    viewSourceStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEndDate, "field 'textViewEndDate' and method 'onTextViewEndDateClicked'");
    target.textViewEndDate = Utils.castView(view, R.id.textViewEndDate, "field 'textViewEndDate'", TextView.class);
    viewSourceEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewEndDateClicked();
      }
    });
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.editTextAdults = Utils.findRequiredViewAsType(source, R.id.editTextAdults, "field 'editTextAdults'", EditText.class);
    target.editTextChildren = Utils.findRequiredViewAsType(source, R.id.editTextChildren, "field 'editTextChildren'", EditText.class);
    // The field is spelled bottomSheetCalender while the id is bottomSheetCalendar. This line ties
    // the two names together, so renaming either side means updating it here.
    target.bottomSheetCalender = Utils.findRequiredView(source, R.id.bottomSheetCalendar, "field 'bottomSheetCalender'");
    target.bottomSheetBackgroundView = Utils.findRequiredView(source, R.id.viewBackgroundBottomSheet, "field 'bottomSheetBackgroundView'");
  }

  @Override
  public void unbind() {
    AddServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.bottomSheetCalender = null;
    target.bottomSheetBackgroundView = null;

    // The listeners capture the activity, so they are detached here. Otherwise a view that
    // outlives the activity would keep it reachable through its click listener.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSourceDecrement.setOnClickListener(null);
    viewSourceDecrement = null;
    viewSourceIncrement.setOnClickListener(null);
    viewSourceIncrement = null;
    viewSourceImage1.setOnClickListener(null);
    viewSourceImage1 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
    viewSource14.setOnClickListener(null);
    viewSource14 = null;
    viewSource15.setOnClickListener(null);
    viewSource15 = null;
    viewSourceCreateOffer.setOnClickListener(null);
    viewSourceCreateOffer = null;
    viewSourceStartDate.setOnClickListener(null);
    viewSourceStartDate = null;
    viewSourceEndDate.setOnClickListener(null);
    viewSourceEndDate = null;
  }
}
