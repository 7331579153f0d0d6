// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (android-image-cropper, not served here):
// only the nested types the app uses, Guidelines and CropResult.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * A plain holder with a private constructor, not the library's crop widget, which is a
 * FrameLayout.
 */
public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The file the cropped image was written to; null when cropping failed. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
