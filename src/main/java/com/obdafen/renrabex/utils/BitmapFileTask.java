package com.obdafen.renrabex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Writes the bitmap as a full-quality JPEG into the app cache directory off the main thread, then
 * hands the file to the listener on the main thread.
 */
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
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The name starts with Date.toString(), which has one-second resolution and contains
        // spaces and colons.
        cacheFile = new File(context.getCacheDir(), new Date().toString() + "temporary_file.jpg");
        try {
            FileOutputStream fo = new FileOutputStream(cacheFile);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs even if the write threw, so the file passed on may then be absent or incomplete.
        listener.onFile(cacheFile);
    }
}
