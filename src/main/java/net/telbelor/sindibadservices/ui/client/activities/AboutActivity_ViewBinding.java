/*
 * Fills AboutActivity's toolbar and webView fields from the source view and clears them again in
 * unbind.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity activity;

  public AboutActivity_ViewBinding(AboutActivity activity, View source) {
    this.activity = activity;
    // Fails at once if either id is missing from the layout or is not of the expected type.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutActivity activity = this.activity;
    // A second unbind throws, because the first one drops the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
    activity.webView = null;
  }
}
