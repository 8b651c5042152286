/*
 * Reduces a batch of photos on an AsyncTask. Each path is decoded with power-of-two subsampling,
 * scaled exactly, and written as a JPEG into the cache directory. The listener gets the paths that
 * succeeded, in input order. Failed photos are dropped, so the result can be shorter than the
 * input and its positions can shift.
 */
package com.obdafen.renrabex.utils.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obdafen.renrabex.constants.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales photos down so that their longer side is at most AppConstants.MAX_IMAGE_SIZE, off the
 * main thread, as JPEG files in the cache directory. A photo that can't be read is left out.
 */
public class ImageCompressor {
    /**
     * Single shared instance; the class keeps no per-call state, so concurrent compress calls do
     * not interfere.
     */
    private static final ImageCompressor instance = new ImageCompressor();

    public interface CompressListener {
        void onCompressed(List<String> paths);
    }

    private ImageCompressor() {
    }

    public static ImageCompressor getInstance() {
        return instance;
    }

    @SuppressLint("StaticFieldLeak")
    public void compress(final Context context, final List<String> paths, final CompressListener listener) {
        // The anonymous task holds the context until it finishes, hence the lint suppression.
        new AsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... voids) {
                List<String> result = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    // The loop index goes into the file name, so files written within the same
                    // millisecond still get distinct names.
                    File file = compress(context, paths.get(i), i);
                    if (file != null) {
                        result.add(file.getAbsolutePath());
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<String> result) {
                // onPostExecute runs on the main thread, so the listener may touch views.
                listener.onCompressed(result);
            }
        }.execute();
    }

    private File compress(Context context, String path, int index) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds, only the size is read and no pixels are allocated.
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves at least the limit. For a
        // side of 5 times the limit: 5/2 and 5/4 pass, while 5/8 gives 0.625 and stops, so the
        // sample size is 4. The decode never drops below the limit.
        while (longer / (options.inSampleSize * 2) >= AppConstants.MAX_IMAGE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The remaining factor brings the longer side down to the limit; in the example above,
        // 1/1.25 gives 0.8. Math.min keeps it at 1 so a small photo is never enlarged.
        float scale = Math.min(1f, (float) AppConstants.MAX_IMAGE_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // Files go into the app's cache directory, where the system may delete them under storage
        // pressure.
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 85. A write failure returns null, so that photo is left out of the
            // result.
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }
}
