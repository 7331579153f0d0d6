/*
 * Links a HelpActivity to its views: the constructor sets the toolbar field and puts a click
 * listener on three text views that calls the matching handler. It keeps those views so unbind can
 * detach them. unbind can succeed once; a second call throws IllegalStateException.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View faqView;

  private View privacyPolicyView;

  private View contactUsView;

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when the id is absent; the quoted text names the field or
    // method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.textViewFAQ, "method 'onClickFAQ'");
    faqView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPrivacyPolicy, "method 'onClickPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewContactUs, "method 'onClickContactUs'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContactUs();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // target is nulled right after this check, so the check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    faqView.setOnClickListener(null);
    faqView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
  }
}
