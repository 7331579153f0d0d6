/*
 * onDayClicked works as a small state machine over startDate and endDate; report fills a missing
 * end before calling the CalendarListener.
 */
package net.telbelor.sindibadservices.ui.custom.calendar;

import java.time.LocalDate;

/**
 * Date-range calendar sheet (search form, booking form). The first tap picks the start, a later
 * day the end; a tap on or before the start, or after a complete range, starts again. Select
 * reports (start, end); with only a start picked the end is the next day (one night).
 */
public class RangeCalendarFragment extends CalendarSheetFragment {

    public interface CalendarListener {
        void onDatesSelected(LocalDate startDate, LocalDate endDate);
    }

    public RangeCalendarFragment() {
    }

    @Override
    void onDayClicked(LocalDate date) {
        // Trace: tapping day 10 sets the start; day 14 sets the end; day 20, with the range
        // complete, restarts at 20; tapping the start day again also restarts, so a zero-night
        // range never forms.
        if (startDate == null || endDate != null || !date.isAfter(startDate)) {
            startDate = date;
            endDate = null;
        } else {
            endDate = date;
        }
        showSelection();
    }

    @Override
    void report() {
        CalendarListener listener = listener(CalendarListener.class);
        if (listener != null) {
            listener.onDatesSelected(startDate, endDate != null ? endDate : startDate.plusDays(1));
        }
    }
}
