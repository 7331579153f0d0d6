// Stand-in for com.theartofdev.edmodo.cropper.CropImage (android-image-cropper, not served here):
// the picker intent (request 200), the crop request builder (request 203) that starts
// CropImageActivity, and reading its result back. Only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * Passes the crop options to CropImageActivity, and gets its result back, through Intent extras
 * that only this stub defines. setGuidelines, setMultiTouchEnabled and setMinCropResultSize accept
 * their arguments and change nothing.
 */
public final class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    /** Opens the system picker for an image; the result arrives with request code 200. */
    public static void startPickImageActivity(Activity activity) {
        // Offers only document pickers through ACTION_GET_CONTENT. The library's chooser also
        // lists camera apps for taking a new photo.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** The picked image of a picker result. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // Gives only the returned data Uri and null for a null Intent. The library also returns
        // the camera's output file when the image came from a capture.
        return data == null ? null : data.getData();
    }

    /** True when the manifest declares CAMERA and it is not granted yet (API 23+). */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (Manifest.permission.CAMERA.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop result carried by the data of a 203 result, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || (!data.hasExtra(EXTRA_RESULT) && !data.hasExtra(EXTRA_ERROR))) {
            return null;
        }
        Exception error = data.hasExtra(EXTRA_ERROR) ? (Exception) data.getSerializableExtra(EXTRA_ERROR) : null;
        return new ActivityResult(data.getParcelableExtra(EXTRA_RESULT), error);
    }

    /** Options of one crop request; start() opens CropImageActivity for request code 203. */
    public static final class ActivityBuilder {
        private final Intent extras = new Intent();

        private ActivityBuilder(Uri source) {
            extras.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this; // the stand-in shows no crop window, so there are no guidelines to draw
        }

        /** Fixes the crop to this ratio (the centred largest window of that shape). */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            if (aspectRatioX <= 0 || aspectRatioY <= 0) {
                throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            extras.putExtra(EXTRA_ASPECT_X, aspectRatioX).putExtra(EXTRA_ASPECT_Y, aspectRatioY);
            return this;
        }

        /** The stand-in always takes the largest window, so any minimum the image allows is met. */
        public ActivityBuilder setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this; // no touch window in the stand-in
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class).putExtras(extras);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** Result of CropImageActivity: the cropped image file, or the error. */
    public static final class ActivityResult extends CropImageView.CropResult {
        ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }
    }
}
