/*
 * Compresses a bitmap to JPEG at quality 100 on a background thread and writes it to a temporary
 * file in the app's cache directory. It then passes that file to the listener on the UI thread.
 * The cacheFile field carries the outcome from doInBackground to onPostExecute, and null means no
 * usable file.
 */
package com.obdafen.renrabex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileTask extends AsyncTask<Void, Void, String> {

    public interface OnFileSavedListener {
        void onFile(File file);
    }

    private OnFileSavedListener listener;

    @SuppressLint("StaticFieldLeak")
    private Context context;
    private Bitmap bitmap;
    private File cacheFile;

    public BitmapFileTask(Bitmap bitmap, Context context, OnFileSavedListener listener) {
        this.bitmap = bitmap;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... url) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole image is compressed in memory before any file exists, so a compression pass
        // leaves nothing on disk to clean up.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The name is made unique within the cache directory.
        try {
            cacheFile = File.createTempFile("temporary_file", ".jpg", context.getCacheDir());
            try (FileOutputStream fo = new FileOutputStream(cacheFile)) {
                fo.write(bytes.toByteArray());
                fo.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // cacheFile is non-null here only when createTempFile succeeded and the write then
            // failed, so deleting it removes the partial file.
            if (cacheFile != null) {
                cacheFile.delete();
            }
            cacheFile = null;
        }
        // The String result is unused; onPostExecute reads cacheFile instead.
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Only called when the file was written completely.
        if (cacheFile != null) {
            listener.onFile(cacheFile);
        }
    }
}
