/*
 * Request body that streams a file in 2048-byte chunks and reports upload progress. writeTo runs
 * on OkHttp's thread; after each chunk it posts a ProgressNotifier holding that moment's byte
 * count to the main looper, so the ProgressListener is called on the main thread with a
 * percentage, and once more when the count reaches the file size. The MIME type comes from the
 * file extension, with image/jpeg as fallback.
 */
package com.obdafen.renrabex.rest.api.util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * used to upload file with progress callback
 */
public class ProgressFileRequestBody extends RequestBody {


    private File file;
    private ProgressListener listener;


    public ProgressFileRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    public File getFile() {
        return file;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        // For "photo.png" the extension is png and the type image/png; an extension with no known
        // mapping ends in image/jpeg.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        if (extension != null) {
            // Get the MIME type from the extension
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType != null) {
                return MediaType.parse(mimeType);
            }

        }

        return MediaType.parse("image/jpeg");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileSize = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream in = new FileInputStream(file);


        try {
            int bufferSize;
            long completedSize = 0;
            // Posting to the main looper keeps listener calls on the main thread while the copy
            // loop stays on the network thread.
            Handler handler = new Handler(Looper.getMainLooper());

            while ((bufferSize = in.read(buffer)) != -1) {
                completedSize += bufferSize;
                sink.write(buffer, 0, bufferSize);

                // A fresh notifier per chunk freezes completedSize for that chunk, since the
                // posted runnable runs later while the loop keeps counting.
                ProgressNotifier notifier = new ProgressNotifier(completedSize, fileSize);
                handler.post(notifier);
            }

        } finally {
            in.close();
        }
    }

    /**
     * interface for progress update
     */
    public interface ProgressListener {
        void onProgress(String path, int progress);

        void onUploadFinished(String path);
    }

    /**
     * runnable for updating upload file progress to progress listener
     */
    private class ProgressNotifier implements Runnable {
        private long totalBytes;
        private long bytesWritten;

        public ProgressNotifier(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        public void run() {
            // Example: 2048 of 8192 bytes gives 204800 / 8192 = 25; an empty file never enters the
            // loop, so no notifier exists with totalBytes of zero.
            int value = (int) (bytesWritten * 100 / totalBytes);
            listener.onProgress(file.getAbsolutePath(), value);
            if (bytesWritten == totalBytes)
                listener.onUploadFinished(file.getAbsolutePath());
        }
    }


}
