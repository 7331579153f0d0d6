/*
 * Connects UpgradeLevelActivity's annotated fields and click handlers to the views of an inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id, stores it
 * in the activity, and attaches a debounced listener that forwards taps to the matching handler.
 * unbind clears the activity's fields and detaches those listeners, and it may run only once.
 */
package net.telbelor.sindibadservices.ui.client.activities.upgradelevel;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class UpgradeLevelActivity_ViewBinding implements Unbinder {
  private UpgradeLevelActivity target;

  /**
   * References to the three clickable views are kept separately from the activity's fields, so
   * unbind can still remove their listeners after the target fields are nulled.
   */
  private View strategicAgentView;

  private View subAgentView;

  private View serviceProviderView;

  public UpgradeLevelActivity_ViewBinding(final UpgradeLevelActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the layout lacks the id or the view
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.viewBecomeStrategicAgent, "field 'viewBecomeStrategicAgent' and method 'onClickBecomeStrategicAgent'");
    target.viewBecomeStrategicAgent = view;
    strategicAgentView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps, so one quick double tap
    // does not start the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBecomeStrategicAgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBecomeSubAgent, "field 'viewBecomeSubAgent' and method 'onClickBecomeSubAgent'");
    target.viewBecomeSubAgent = view;
    subAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBecomeSubAgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBecomeServiceProvider, "field 'viewBecomeServiceProvider' and method 'onClickBecomeServiceProvider'");
    target.viewBecomeServiceProvider = view;
    serviceProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBecomeServiceProvider();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeLevelActivity target = this.target;
    // A second unbind is rejected rather than silently ignored, because this.target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewBecomeStrategicAgent = null;
    target.viewBecomeSubAgent = null;
    target.viewBecomeServiceProvider = null;

    // Detaching the listeners stops them from calling handlers on an activity whose fields are
    // already null.
    strategicAgentView.setOnClickListener(null);
    strategicAgentView = null;
    subAgentView.setOnClickListener(null);
    subAgentView = null;
    serviceProviderView.setOnClickListener(null);
    serviceProviderView = null;
  }
}
