/*
 * onCreateView builds the sheet and wires the calendar's day clicks to onDayClicked, where
 * subclasses change startDate and endDate and then call showSelection. showSelection redraws the
 * highlight, the summary text and whether Select is enabled, all from those two fields. Select
 * calls report, which finds its target through listener().
 */
package net.telbelor.sindibadservices.ui.custom.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.Locale;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.bindings.CalendarBinding;

/**
 * The calendar sheet shared by CalendarFragment (one date) and RangeCalendarFragment (a range): the
 * `calendar` layout, a year of months from the current one, past days disabled, weekday legend,
 * the picked date(s) shown above the Select button, which reports them to the listener.
 */
abstract class CalendarSheetFragment extends Fragment {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy");

    CalendarBinding binding;
    /**
     * Both live on the fragment rather than in the views and are null until a day is tapped;
     * endDate stays null unless a subclass sets it.
     */
    LocalDate startDate;
    LocalDate endDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar, container, false);
        binding = CalendarBinding.bind(view);
        LocalDate today = LocalDate.now();
        // The first weekday follows the device locale, Sunday in the US and Monday in much of
        // Europe; the legend and the grid both use it.
        DayOfWeek firstDay = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            // DayOfWeek.plus wraps around, so starting from Sunday the seven labels run from Sun
            // through Sat.
            binding.legendLayout.legendTexts[i].setText(
                    firstDay.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        }
        binding.calendarView.setup(YearMonth.from(today), YearMonth.from(today).plusMonths(12), firstDay);
        binding.calendarView.setMinDate(today);
        binding.calendarView.setOnDayClickListener(this::onDayClicked);
        binding.buttonSelect.setOnClickListener(v -> {
            // The button is disabled while nothing is picked; this check also keeps report() from
            // ever running with a null startDate.
            if (startDate != null) {
                report();
            }
        });
        // Run once on creation, so the initial state, or dates kept from an earlier view of this
        // fragment, is drawn.
        showSelection();
        return view;
    }

    /** Updates startDate/endDate for a tapped day. */
    abstract void onDayClicked(LocalDate date);

    /** Hands the picked date(s) to the listener; startDate is set. */
    abstract void report();

    void showSelection() {
        binding.calendarView.setSelection(startDate, endDate);
        binding.buttonSelect.setEnabled(startDate != null);
        if (startDate == null) {
            binding.textViewSelectedDate.setText(R.string.calendar_pick_date);
        } else if (endDate == null) {
            binding.textViewSelectedDate.setText(startDate.format(SHOWN));
        } else {
            binding.textViewSelectedDate.setText(startDate.format(SHOWN) + "  -  " + endDate.format(SHOWN));
        }
    }

    /** The parent fragment when it listens (a sheet inside a fragment), else the host activity. */
    <T> T listener(Class<T> type) {
        Fragment parent = getParentFragment();
        // isInstance(null) is false, so a sheet added straight to an activity goes on to the
        // activity check.
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        return type.isInstance(getActivity()) ? type.cast(getActivity()) : null;
    }
}
