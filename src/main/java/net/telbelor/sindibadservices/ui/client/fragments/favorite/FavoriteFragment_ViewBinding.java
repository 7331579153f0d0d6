/*
 * Connects the fifteen @BindView fields of FavoriteFragment to the views with matching ids inside
 * an inflated layout, and disconnects them again. The constructor does every lookup at once and
 * keeps the fragment. unbind sets each of those fields back to null and works only once.
 */
package net.telbelor.sindibadservices.ui.client.fragments.favorite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is null after unbind, which is how a second unbind
     * is detected.
     */
    private FavoriteFragment target;

    /**
     * source is the root of the inflated layout, and each id is looked up beneath it. Every lookup
     * is required, so a missing id or a view of another type stops binding with an exception that
     * names the quoted field.
     */
    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.imageBackgroundNotInternet = Utils.findRequiredViewAsType(source, R.id.imageBackgroundNotInternet, "field 'imageBackgroundNotInternet'", ImageView.class);
        target.imageIconNoInternet = Utils.findRequiredViewAsType(source, R.id.imageIconNoInternet, "field 'imageIconNoInternet'", ImageView.class);
        target.textWarningNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningNoInternet, "field 'textWarningNoInternet'", TextView.class);
        target.textWarningMessageNoInternet = Utils.findRequiredViewAsType(source, R.id.textWarningMessageNoInternet, "field 'textWarningMessageNoInternet'", TextView.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.imageBackgroundLogin = Utils.findRequiredViewAsType(source, R.id.imageBackgroundLogin, "field 'imageBackgroundLogin'", ImageView.class);
        target.imageIconLogin = Utils.findRequiredViewAsType(source, R.id.imageIconLogin, "field 'imageIconLogin'", ImageView.class);
        target.textWarningNoLogin = Utils.findRequiredViewAsType(source, R.id.textWarningNoLogin, "field 'textWarningNoLogin'", TextView.class);
        target.buttonLoginNow = Utils.findRequiredViewAsType(source, R.id.buttonLoginNow, "field 'buttonLoginNow'", Button.class);
        target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
        target.linearLayoutNoFavorites = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoFavorites, "field 'linearLayoutNoFavorites'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FavoriteFragment target = this.target;
        // Clearing target before the fields means a repeated call fails here instead of clearing
        // the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the view tree, so any later
        // access gets null.
        target.swipeRefreshLayout = null;
        target.imageBackgroundNotInternet = null;
        target.imageIconNoInternet = null;
        target.textWarningNoInternet = null;
        target.textWarningMessageNoInternet = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.recyclerView = null;
        target.nestedScrollView = null;
        target.imageBackgroundLogin = null;
        target.imageIconLogin = null;
        target.textWarningNoLogin = null;
        target.buttonLoginNow = null;
        target.linearLayoutLogin = null;
        target.linearLayoutNoFavorites = null;
    }
}
