/*
 * Assigns the activity's loadingView and photoView from the inflated layout, failing if either id
 * is absent; unbind sets both back to null. A second unbind call throws, because the first one
 * clears target.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import net.telbelor.sindibadservices.R;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
    private PreviewPictureActivity target;

    public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target, View source) {
        this.target = target;

        // loadingView is declared as a plain View, so it is stored without a type cast.
        target.loadingView = Utils.findRequiredView(source, R.id.linearLayoutLoading, "field 'loadingView'");
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        PreviewPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.photoView = null;
    }
}
