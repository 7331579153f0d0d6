// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (android-image-cropper, not served
// here). Without a crop window: crops the source image to the requested aspect ratio (the centred
// largest window; the whole image when no ratio is set), writes it as JPEG into the cache and returns
// its file Uri the way the library's result does (RESULT_OK, or 204 with the error).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows no screen, unlike the library, which opens an interactive crop window the user can move
 * and resize. It works entirely inside onCreate and finishes at once: it decodes the whole source
 * at full size without sampling or applying EXIF rotation, crops the centre and returns.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        try {
            result.putExtra(CropImage.EXTRA_RESULT, crop(request));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Uri crop(Intent request) throws IOException {
        Uri source = request.getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            throw new IOException("No image to crop");
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Failed to load sampled bitmap: " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ratioX = request.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int ratioY = request.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        if (ratioX > 0 && ratioY > 0) {
            // largest window of ratioX:ratioY that fits, e.g. 400x300 at 4:4 gives 300x300
            if ((long) width * ratioY > (long) height * ratioX) {
                width = (int) ((long) height * ratioX / ratioY);
            } else {
                height = (int) ((long) width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
