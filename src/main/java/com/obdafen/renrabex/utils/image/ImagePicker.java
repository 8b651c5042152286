/*
 * Picks one photo without needing an onActivityResult in the caller. start attaches a headless
 * ResultFragment, which launches the camera or gallery app from onCreate. When the result comes
 * back, the fragment turns it into a cache file, hands the file's path to the listener and removes
 * itself. Each call adds its own fragment.
 */
package com.obdafen.renrabex.utils.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.obdafen.renrabex.utils.BitmapFileTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes one photo with the camera app or picks one from the gallery, and hands its file path to
 * the listener. A headless fragment starts the other app and receives its result.
 */
public class ImagePicker {
    /**
     * Tag under which the headless fragment is added.
     */
    private static final String TAG = "image_picker";
    /**
     * Request codes; onActivityResult uses them to tell camera results from gallery results.
     */
    private static final int CAMERA = 1;
    private static final int GALLERY = 2;

    public interface ImageSelectionListener {
        void onSelected(String image);
    }

    public static void pickFromCamera(FragmentActivity activity, ImageSelectionListener listener) {
        start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA, listener);
    }

    public static void pickFromGallery(FragmentActivity activity, ImageSelectionListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(activity, intent, GALLERY, listener);
    }

    /**
     * Fields are set directly before adding the fragment. commitNow runs onCreate immediately, so
     * the other app is launched before this method returns.
     */
    private static void start(FragmentActivity activity, Intent intent, int request, ImageSelectionListener listener) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.request = request;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    public static class ResultFragment extends Fragment {
        private Intent intent;
        private int request;
        private ImageSelectionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // intent is null when the fragment was created without start, for example when
            // restored by the framework. resolveActivity is null when no installed app handles the
            // intent. Either way the fragment just removes itself and the listener is never
            // called.
            if (intent != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, request);
            } else {
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A cancelled pick, missing data or missing listener leads straight to finish, without
            // any callback.
            if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
                // Without an output URI, the camera app returns only a small bitmap in the "data"
                // extra. BitmapFileTask writes it to a file and calls the listener afterwards,
                // asynchronously, after this fragment has already removed itself.
                if (requestCode == CAMERA && data.getExtras() != null) {
                    new BitmapFileTask((Bitmap) data.getExtras().get("data"), getActivity(),
                            file -> listener.onSelected(file.getAbsolutePath())).execute();
                } else if (requestCode == GALLERY && data.getData() != null) {
                    // The gallery returns a content URI, so its bytes are copied into the cache to
                    // give the listener a real file path.
                    File file = copy(data.getData());
                    if (file != null) {
                        listener.onSelected(file.getAbsolutePath());
                    }
                }
            }
            finish();
        }

        private File copy(Uri uri) {
            File file = new File(getActivity().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                return file;
            } catch (Exception e) {
                return null;
            }
        }

        private void finish() {
            if (getFragmentManager() != null) {
                // commitAllowingStateLoss lets the removal go through even when the result arrives
                // after the activity saved its state. getFragmentManager is null once the fragment
                // is detached.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
