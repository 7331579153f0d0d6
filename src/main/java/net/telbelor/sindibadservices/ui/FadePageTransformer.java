/*
 * Page transformer for a ViewPager that stacks pages in place and fades them by their offset from
 * the current page.
 */
package net.telbelor.sindibadservices.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {

        // Shifts the page back by its width times the offset, so it stays in place instead of
        // sliding; e.g. position 0.5 on a 400 px page gives -200.
        view.setTranslationX(view.getWidth() * -position);

        // Pages a full width or more from the center are fully transparent.
        if (position <= -1.0F || position >= 1.0F) {
            view.setAlpha(0F);
        } else if (position == 0F) {
            view.setAlpha(1F);
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            view.setAlpha(1.0F - Math.abs(position));
        }
    }
}
