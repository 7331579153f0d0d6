/*
 * Connects FilterActivity's annotated fields and click handlers to the views in a given hierarchy.
 * The constructor looks up each id in source, checks its type and stores it in the matching
 * activity field. For every clickable view it also attaches a debouncing listener that forwards to
 * one of the activity's handler methods. The looked-up views are kept here so that unbind can
 * detach those listeners. unbind nulls the activity's view fields and can be called only once.
 */
package net.telbelor.sindibadservices.ui.client.activities.filter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private FilterActivity target;

  /**
   * Each view field below is held only so unbind can remove its click listener.
   */
  private View viewTextViewReset;

  private View viewButtonStar1;

  private View viewButtonStar2;

  private View viewButtonStar3;

  private View viewButtonStar4;

  private View viewButtonStar5;

  private View viewCheckboxFreeWifi;

  private View viewCheckboxCafe;

  private View viewCheckboxRestaurant;

  private View viewCheckboxBar;

  private View viewCheckboxParking;

  private View viewTextViewFilter;

  private View viewTextViewCurrency;

  /**
   * source is the hierarchy searched for every id. A missing id makes findRequiredView throw, and
   * a view of the wrong class makes castView throw. The description string names the field and
   * method for that error.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the activity field,
    // remembered, and then given its listener.
    View view;
    // The toolbar has no click handler, so it is found and cast in a single step and not
    // remembered.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.textViewReset, "field 'textViewReset' and method 'onTextViewResetClicked'");
    target.textViewReset = Utils.castView(view, R.id.textViewReset, "field 'textViewReset'", TextView.class);
    viewTextViewReset = view;
    // The debouncing listener calls doClick only for a click that is not a rapid repeat. A burst
    // of taps on reset therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewResetClicked();
      }
    });
    // All five star buttons forward the clicked view, so the single onButtonStarClicked can tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.buttonStar1, "field 'buttonStar1' and method 'onButtonStarClicked'");
    target.buttonStar1 = Utils.castView(view, R.id.buttonStar1, "field 'buttonStar1'", Button.class);
    viewButtonStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonStarClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonStar2, "field 'buttonStar2' and method 'onButtonStarClicked'");
    target.buttonStar2 = Utils.castView(view, R.id.buttonStar2, "field 'buttonStar2'", Button.class);
    viewButtonStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonStarClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonStar3, "field 'buttonStar3' and method 'onButtonStarClicked'");
    target.buttonStar3 = Utils.castView(view, R.id.buttonStar3, "field 'buttonStar3'", Button.class);
    viewButtonStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonStarClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonStar4, "field 'buttonStar4' and method 'onButtonStarClicked'");
    target.buttonStar4 = Utils.castView(view, R.id.buttonStar4, "field 'buttonStar4'", Button.class);
    viewButtonStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonStarClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonStar5, "field 'buttonStar5' and method 'onButtonStarClicked'");
    target.buttonStar5 = Utils.castView(view, R.id.buttonStar5, "field 'buttonStar5'", Button.class);
    viewButtonStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonStarClicked(clickedView);
      }
    });
    // A CheckBox toggles its own checked state before its click listener runs, so the handler
    // receives a box already in its new state.
    view = Utils.findRequiredView(source, R.id.checkboxFreeWifi, "field 'checkboxFreeWifi' and method 'onCheckBoxClicked'");
    target.checkboxFreeWifi = Utils.castView(view, R.id.checkboxFreeWifi, "field 'checkboxFreeWifi'", CheckBox.class);
    viewCheckboxFreeWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckBoxClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxCafe, "field 'checkboxCafe' and method 'onCheckBoxClicked'");
    target.checkboxCafe = Utils.castView(view, R.id.checkboxCafe, "field 'checkboxCafe'", CheckBox.class);
    viewCheckboxCafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckBoxClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxRestaurant, "field 'checkboxRestaurant' and method 'onCheckBoxClicked'");
    target.checkboxRestaurant = Utils.castView(view, R.id.checkboxRestaurant, "field 'checkboxRestaurant'", CheckBox.class);
    viewCheckboxRestaurant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckBoxClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxBar, "field 'checkboxBar' and method 'onCheckBoxClicked'");
    target.checkboxBar = Utils.castView(view, R.id.checkboxBar, "field 'checkboxBar'", CheckBox.class);
    viewCheckboxBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckBoxClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxParking, "field 'checkboxParking' and method 'onCheckBoxClicked'");
    target.checkboxParking = Utils.castView(view, R.id.checkboxParking, "field 'checkboxParking'", CheckBox.class);
    viewCheckboxParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckBoxClicked(clickedView);
      }
    });
    // The filter, reset and currency handlers take no parameters, so the clicked view is not
    // forwarded to them.
    view = Utils.findRequiredView(source, R.id.textViewFilter, "field 'textViewFilter' and method 'onTextViewFilterClicked'");
    target.textViewFilter = Utils.castView(view, R.id.textViewFilter, "field 'textViewFilter'", TextView.class);
    viewTextViewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewFilterClicked();
      }
    });
    // The price fields get no listener; their text is read only when the filter text is tapped.
    target.editTextMinPrice = Utils.findRequiredViewAsType(source, R.id.editTextMinPrice, "field 'editTextMinPrice'", EditText.class);
    target.editTextMaxPrice = Utils.findRequiredViewAsType(source, R.id.editTextMaxPrice, "field 'editTextMaxPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewCurrency, "field 'textViewCurrency' and method 'onTextViewCurrencyClicked'");
    target.textViewCurrency = Utils.castView(view, R.id.textViewCurrency, "field 'textViewCurrency'", TextView.class);
    viewTextViewCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextViewCurrencyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewReset = null;
    target.buttonStar1 = null;
    target.buttonStar2 = null;
    target.buttonStar3 = null;
    target.buttonStar4 = null;
    target.buttonStar5 = null;
    target.checkboxFreeWifi = null;
    target.checkboxCafe = null;
    target.checkboxRestaurant = null;
    target.checkboxBar = null;
    target.checkboxParking = null;
    target.textViewFilter = null;
    target.editTextMinPrice = null;
    target.editTextMaxPrice = null;
    target.textViewCurrency = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity.
    viewTextViewReset.setOnClickListener(null);
    viewTextViewReset = null;
    viewButtonStar1.setOnClickListener(null);
    viewButtonStar1 = null;
    viewButtonStar2.setOnClickListener(null);
    viewButtonStar2 = null;
    viewButtonStar3.setOnClickListener(null);
    viewButtonStar3 = null;
    viewButtonStar4.setOnClickListener(null);
    viewButtonStar4 = null;
    viewButtonStar5.setOnClickListener(null);
    viewButtonStar5 = null;
    viewCheckboxFreeWifi.setOnClickListener(null);
    viewCheckboxFreeWifi = null;
    viewCheckboxCafe.setOnClickListener(null);
    viewCheckboxCafe = null;
    viewCheckboxRestaurant.setOnClickListener(null);
    viewCheckboxRestaurant = null;
    viewCheckboxBar.setOnClickListener(null);
    viewCheckboxBar = null;
    viewCheckboxParking.setOnClickListener(null);
    viewCheckboxParking = null;
    viewTextViewFilter.setOnClickListener(null);
    viewTextViewFilter = null;
    viewTextViewCurrency.setOnClickListener(null);
    viewTextViewCurrency = null;
  }
}
