/*
 * The advance runnable, posted on a main-thread handler, moves one page forward and posts itself
 * again, a loop that runs while autoScroll is true. startAutoScroll and a touch release restart
 * the wait from a full interval; stopAutoScroll, a touch down and detaching cancel the pending
 * run.
 */
package net.telbelor.sindibadservices.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page on its own every few seconds once startAutoScroll() is
 * called, going back to the first page after the last. A touch stops it until the finger is lifted;
 * leaving the window stops it.
 */
public class AutoViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or fewer than two pages the loop ends without reposting; only
            // startAutoScroll or a touch release starts it again.
            if (!autoScroll || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = (getCurrentItem() + 1) % adapter.getCount();
            // Wrapping to page 0 jumps without animation; with 3 pages, page 2 goes straight to 0
            // instead of sliding back across page 1.
            setCurrentItem(next, next != 0);
            handler.postDelayed(this, interval);
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated calls from stacking several loops.
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(advance);
    }

    public boolean isAutoScrolling() {
        return autoScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (autoScroll && action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(advance);
        } else if (autoScroll && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // A lift or cancel waits a full interval again before the next move.
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, interval);
        }
        // The pager still receives every touch; only the timer is adjusted.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
