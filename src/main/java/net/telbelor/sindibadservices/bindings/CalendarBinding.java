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

    private CalendarBinding(RelativeLayout relativeLayout, Button button, CalendarView calendarView,
            LegendLayoutBinding legendLayoutBinding, LinearLayout linearLayout,
            TextView textView) {
        this.root = relativeLayout;
        this.buttonSelect = button;
        this.calendarView = calendarView;
        this.legendLayout = legendLayoutBinding;
        this.linearLayoutInfo = linearLayout;
        this.textViewSelectedDate = textView;
    }

    /**
     * The root must be a RelativeLayout, but that cast happens only after every child lookup has
     * succeeded.
     */
    public static CalendarBinding bind(View view) {
        int i = R.id.buttonSelect;
        Button button = (Button) view.findViewById(R.id.buttonSelect);
        if (button != null) {
            i = R.id.calendarView;
            CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendarView);
            if (calendarView != null) {
                i = R.id.legendLayout;
                View findViewById = view.findViewById(R.id.legendLayout);
                if (findViewById != null) {
                    // Binding the legend can throw its own exception naming a missing legend text,
                    // before the remaining lookups here run.
                    LegendLayoutBinding bind = LegendLayoutBinding.bind(findViewById);
                    i = R.id.linearLayoutInfo;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutInfo);
                    if (linearLayout != null) {
                        i = R.id.textViewSelectedDate;
                        TextView textView = (TextView) view.findViewById(R.id.textViewSelectedDate);
                        if (textView != null) {
                            return new CalendarBinding((RelativeLayout) view, button, calendarView,
                                    bind, linearLayout, textView);
                        }
                    }
                }
            }
        }
        // i holds the ID of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }
}
