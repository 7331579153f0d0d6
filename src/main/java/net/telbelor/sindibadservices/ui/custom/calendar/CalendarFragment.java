/*
 * Keeps only startDate: each tap replaces it and endDate is never set, so the sheet shows one date
 * and Select hands that date to an OnDateSelectedListener.
 */
package net.telbelor.sindibadservices.ui.custom.calendar;

import java.time.LocalDate;

/**
 * Single-date calendar sheet (the provider's offer start and end dates). A tap picks the day;
 * Select reports it to the parent fragment or host activity.
 */
public class CalendarFragment extends CalendarSheetFragment {

    public interface OnDateSelectedListener {
        void onDateSelected(LocalDate date);
    }

    public CalendarFragment() {
    }

    @Override
    void onDayClicked(LocalDate date) {
        startDate = date;
        showSelection();
    }

    @Override
    void report() {
        // When no listener is found, the tap on Select is dropped without effect.
        OnDateSelectedListener listener = listener(OnDateSelectedListener.class);
        if (listener != null) {
            listener.onDateSelected(startDate);
        }
    }
}
