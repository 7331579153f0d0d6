/*
 * Wraps an inflated calendar screen, holding its select button, calendar widget, weekday legend,
 * info row and selected-date label in final fields. The constructor is private, so bind is the
 * only way to get an instance. bind looks the views up in a fixed order and throws at the first
 * one it cannot find. The legend subtree is handed to LegendLayoutBinding.bind, so a missing
 * weekday label also makes this call fail.
 */
package net.telbelor.sindibadservices.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kizitonwose.calendarview.CalendarView;

import net.telbelor.sindibadservices.R;

public final class CalendarBinding {
    public final RelativeLayout root;
    public final Button buttonSelect;
    public final CalendarView calendarView;
    public final LegendLayoutBinding legendLayout;
    public final LinearLayout linearLayoutInfo;
    public final TextView textViewSelectedDate;

    private CalendarBinding(RelativeLayout root, Button buttonSelect, CalendarView calendarView,
            LegendLayoutBinding legendLayout, LinearLayout linearLayoutInfo,
            TextView textViewSelectedDate) {
        this.root = root;
        this.buttonSelect = buttonSelect;
        this.calendarView = calendarView;
        this.legendLayout = legendLayout;
        this.linearLayoutInfo = linearLayoutInfo;
        this.textViewSelectedDate = textViewSelectedDate;
    }

    public static CalendarBinding bind(View view) {
        // missingId is moved forward just before each lookup, so whichever check fails, it still
        // names that lookup's view; e.g. with buttonSelect and calendarView present but
        // legendLayout absent, the message names R.id.legendLayout.
        int missingId = R.id.buttonSelect;
        Button buttonSelect = view.findViewById(R.id.buttonSelect);
        if (buttonSelect != null) {
            missingId = R.id.calendarView;
            CalendarView calendarView = view.findViewById(R.id.calendarView);
            if (calendarView != null) {
                missingId = R.id.legendLayout;
                View legendLayoutView = view.findViewById(R.id.legendLayout);
                if (legendLayoutView != null) {
                    // The legend is bound as soon as its container is found, before the remaining
                    // siblings are checked; a missing weekday label throws from
                    // LegendLayoutBinding.bind with that label's ID, not one of this layout's IDs.
                    LegendLayoutBinding legendLayout = LegendLayoutBinding.bind(legendLayoutView);
                    missingId = R.id.linearLayoutInfo;
                    LinearLayout linearLayoutInfo = view.findViewById(R.id.linearLayoutInfo);
                    if (linearLayoutInfo != null) {
                        missingId = R.id.textViewSelectedDate;
                        TextView textViewSelectedDate = view.findViewById(R.id.textViewSelectedDate);
                        if (textViewSelectedDate != null) {
                            // The root is cast to RelativeLayout only after every child is found,
                            // so a root of another type throws ClassCastException here rather than
                            // the missing-view exception.
                            return new CalendarBinding((RelativeLayout) view, buttonSelect, calendarView,
                                    legendLayout, linearLayoutInfo, textViewSelectedDate);
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
