package com.obdafen.renrabex.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Find images saved locally.
 */

public class ImageFinder {

    /**
     * Get images paths.
     *
     * @param context current context
     * @return paths
     */
    public List<String> loadImagePaths(final Context context) {
        // Stays empty when the query fails or returns no rows.
        List<String> paths = new ArrayList<>();
        try {
            String[] projection = new String[]{
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.LATITUDE,
                    MediaStore.Images.ImageColumns.LONGITUDE,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            };
            // Rows come newest first by date_added.
            final Cursor cursor = new MergeCursor(new Cursor[]{
                    context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            "date_added DESC")});

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Rows whose file no longer exists on disk are skipped, so the list can be
                        // shorter than the row count.
                        boolean fileExists = new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))).exists();
                        if (fileExists) {
                            paths.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                        }
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paths;
    }

}
