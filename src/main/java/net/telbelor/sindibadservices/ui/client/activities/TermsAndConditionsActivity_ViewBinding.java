/*
 * Wires an open TermsAndConditionsActivity to its layout: the constructor finds the toolbar and
 * web view inside the given source view and stores them in the activity's fields. unbind clears
 * both fields and the held activity, and throws if it is called a second time.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
  private TermsAndConditionsActivity target;

  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
