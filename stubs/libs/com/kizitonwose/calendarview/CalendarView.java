/*
 * Stand-in for com.kizitonwose.calendarview.CalendarView (the old kizitonwose CalendarView 1.x from
 * JitPack), which has no served package. Written from what the app's calendar fragments
 * (ui.custom.calendar.CalendarFragment / RangeCalendarFragment) need: a month of days in a 7-column
 * grid, previous/next month arrows within the range given to setup(), days before a minimum date
 * disabled, a day-tap listener, and a highlighted selection (one day or a start-end range).
 * Each day cell carries its LocalDate as its tag.
 */
package com.kizitonwose.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Builds its own fixed grid of six rows by seven TextViews under an arrow-and-title header, and
 * redraws that grid in place whenever the month or the options change. The library is instead a
 * scrolling RecyclerView that pages between months by swiping and creates its day and month-header
 * views through the app's dayBinder and monthHeaderBinder.
 */
public class CalendarView extends LinearLayout {

    /** Called when an enabled day cell is tapped. */
    public interface OnDayClickListener {
        void onDayClick(LocalDate date);
    }

    private static final int COLOR_TEXT = Color.parseColor("#222222");
    private static final int COLOR_DISABLED = Color.parseColor("#BBBBBB");
    private static final int COLOR_SELECTED = Color.parseColor("#22386C");
    private static final int COLOR_IN_RANGE = Color.parseColor("#C9D3EA");

    private final TextView previous;
    private final TextView next;
    private final TextView title;
    private final TextView[] cells = new TextView[42];

    private YearMonth startMonth = YearMonth.now();
    private YearMonth endMonth = YearMonth.now().plusMonths(12);
    private YearMonth currentMonth = YearMonth.now();
    private DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;
    private LocalDate minDate;
    private LocalDate selectionStart;
    private LocalDate selectionEnd;
    private OnDayClickListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = cell(context, "\u2039");
        title = cell(context, "");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        next = cell(context, "\u203A");
        header.addView(previous, new LayoutParams(0, dp(40), 1));
        header.addView(title, new LayoutParams(0, dp(40), 5));
        header.addView(next, new LayoutParams(0, dp(40), 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // These header arrows stand in for the library's swipe paging, and the months they reach
        // are clamped to the setup range by scrollToMonth.
        previous.setOnClickListener(v -> scrollToMonth(currentMonth.minusMonths(1)));
        next.setOnClickListener(v -> scrollToMonth(currentMonth.plusMonths(1)));

        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int column = 0; column < 7; column++) {
                TextView day = cell(context, "");
                day.setOnClickListener(this::onCellClicked);
                cells[row * 7 + column] = day;
                week.addView(day, new LayoutParams(0, dp(40), 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    /** Months that can be shown (both inclusive) and the weekday of the first grid column. */
    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        this.currentMonth = startMonth;
        render();
    }

    /** Shows the given month, kept within the setup range. */
    public void scrollToMonth(YearMonth month) {
        if (month.isBefore(startMonth)) {
            month = startMonth;
        } else if (month.isAfter(endMonth)) {
            month = endMonth;
        }
        currentMonth = month;
        render();
    }

    public YearMonth getCurrentMonth() {
        return currentMonth;
    }

    /** Days before this date are shown grey and cannot be tapped; null allows every day. */
    public void setMinDate(LocalDate minDate) {
        // The library has no setMinDate, setSelection or setOnDayClickListener. It leaves greying
        // out days, highlighting a selection and handling taps to the app's day binder, whereas
        // here render() does all three itself.
        this.minDate = minDate;
        render();
    }

    /** Highlights start (and end, and the days between, when end is not null). */
    public void setSelection(LocalDate start, LocalDate end) {
        selectionStart = start;
        selectionEnd = end;
        render();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    /** Redraws the current month. */
    public void notifyCalendarChanged() {
        render();
    }

    private void onCellClicked(View view) {
        LocalDate date = (LocalDate) view.getTag();
        if (date != null && isEnabled(date) && listener != null) {
            listener.onDayClick(date);
        }
    }

    private boolean isEnabled(LocalDate date) {
        return minDate == null || !date.isBefore(minDate);
    }

    private void render() {
        title.setText(currentMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        previous.setVisibility(currentMonth.isAfter(startMonth) ? VISIBLE : INVISIBLE);
        next.setVisibility(currentMonth.isBefore(endMonth) ? VISIBLE : INVISIBLE);
        int offset = (currentMonth.atDay(1).getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        int length = currentMonth.lengthOfMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > length) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setEnabled(false);
                continue;
            }
            LocalDate date = currentMonth.atDay(day);
            boolean enabled = isEnabled(date);
            boolean edge = date.equals(selectionStart) || date.equals(selectionEnd);
            boolean inside = selectionStart != null && selectionEnd != null
                    && date.isAfter(selectionStart) && date.isBefore(selectionEnd);
            cell.setTag(date);
            cell.setText(String.valueOf(day));
            cell.setEnabled(enabled);
            cell.setTextColor(edge ? Color.WHITE : enabled ? COLOR_TEXT : COLOR_DISABLED);
            cell.setBackgroundColor(edge ? COLOR_SELECTED : inside ? COLOR_IN_RANGE : Color.TRANSPARENT);
        }
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(COLOR_TEXT);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
