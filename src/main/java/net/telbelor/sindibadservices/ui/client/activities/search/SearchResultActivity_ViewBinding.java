/*
 * ButterKnife binding for SearchResultActivity: the constructor finds each annotated view in the
 * source view and assigns it to the activity's field. The four clickable views also get a listener
 * that forwards to the matching @OnClick method, and their View references are kept here. unbind
 * can then clear those listeners as well as the activity's fields.
 */
package net.telbelor.sindibadservices.ui.client.activities.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telbelor.sindibadservices.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first by unbind, so a second unbind throws.
     */
    private SearchResultActivity target;

    /**
     * These four references exist only so unbind can detach the click listeners.
     */
    private View linearLayoutEditView;
    private View textViewSortByView;
    private View textViewFilterByView;
    private View textViewUseMapView;

    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // LinearLayout; the quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.linearLayoutEdit, "field 'linearLayoutEdit' and method 'onLinearLayoutEditClicked'");
        target.linearLayoutEdit = Utils.castView(view, R.id.linearLayoutEdit, "field 'linearLayoutEdit'", LinearLayout.class);
        linearLayoutEditView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick. The target
        // method is called directly from this class, so @OnClick methods must not be private.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutEditClicked();
            }
        });

        // The toolbar has no click handler, so it is looked up and cast in one call and no View
        // reference is kept.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // Taps here open or close the sort sheet through onTextViewSortByClicked.
        view = Utils.findRequiredView(source, R.id.textViewSortBy, "field 'textViewSortBy' and method 'onTextViewSortByClicked'");
        target.textViewSortBy = Utils.castView(view, R.id.textViewSortBy, "field 'textViewSortBy'", TextView.class);
        textViewSortByView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewSortByClicked();
            }
        });

        // Taps here open the filter screen through onTextViewFilterByClicked.
        view = Utils.findRequiredView(source, R.id.textViewFilterBy, "field 'textViewFilterBy' and method 'onTextViewFilterByClicked'");
        target.textViewFilterBy = Utils.castView(view, R.id.textViewFilterBy, "field 'textViewFilterBy'", TextView.class);

        textViewFilterByView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewFilterByClicked();
            }
        });

        // Bound like the others even though the activity's handler has no body.
        view = Utils.findRequiredView(source, R.id.textViewUseMap, "field 'textViewUseMap' and method 'onTextViewUseMapClicked'");
        target.textViewUseMap = Utils.castView(view, R.id.textViewUseMap, "field 'textViewUseMap'", TextView.class);
        textViewUseMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewUseMapClicked();
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The field is a plain View, so no cast is needed.
        target.viewBackgroundBottomSheet = Utils.findRequiredView(source, R.id.viewBackgroundBottomSheet, "field 'viewBackgroundBottomSheet'");

        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", FrameLayout.class);

        target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.textViewPlace, "field 'textViewPlace'", TextView.class);

        target.textViewDetails = Utils.findRequiredViewAsType(source, R.id.textViewDetails, "field 'textViewDetails'", TextView.class);

        target.linearLayoutNoResults = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoResults, "field 'linearLayoutNoResults'", LinearLayout.class);

        // Lookups happen in the constructor, so any missing id fails at bind time rather than at
        // first use.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields releases the activity's hold on its views.
        target.linearLayoutEdit = null;
        target.toolbar = null;
        target.textViewSortBy = null;
        target.textViewFilterBy = null;
        target.textViewUseMap = null;
        target.recyclerView = null;
        target.viewBackgroundBottomSheet = null;
        target.bottomSheet = null;
        target.textViewPlace = null;
        target.textViewDetails = null;
        target.linearLayoutNoResults = null;
        target.linearLayout = null;

        // Each kept view has its listener removed so it no longer refers to the target.
        linearLayoutEditView.setOnClickListener(null);
        linearLayoutEditView = null;
        textViewSortByView.setOnClickListener(null);
        textViewSortByView = null;
        textViewFilterByView.setOnClickListener(null);
        textViewFilterByView = null;
        textViewUseMapView.setOnClickListener(null);
        textViewUseMapView = null;
    }
}
