// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served here):
// an ImageView that zooms with a pinch (plain scale about the pinch focus, 1x to 4x) and resets
// with a double tap. PreviewPictureActivity only uses it as a Picasso target.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap always returns to 1x, unlike PhotoView, which steps through medium
                // and maximum zoom before resetting.
                setScale(1f);
                return true;
            }
        });
    }

    /** The current zoom, 1 = fitted. */
    public float getScale() {
        return scale;
    }

    /** Zooms to the given factor, kept between 1 and 4. */
    public void setScale(float value) {
        // Clamps out-of-range values, unlike PhotoView, which throws IllegalArgumentException.
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
