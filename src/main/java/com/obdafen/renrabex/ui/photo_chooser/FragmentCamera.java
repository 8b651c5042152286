/*
 * Shows a live camera preview inside the photo chooser and turns a capture into a single image
 * path for the parent host. Each time the fragment becomes visible it shows a wait layout and
 * starts the camera half a second later, and it stops the camera when hidden. The parent's
 * take-photo button calls capturePicture through the registered take listener. The listener then
 * decodes the JPEG to a bitmap of at most 1000 x 1000, writes it to the cache directory on an io
 * thread, and passes the file path to the parent on the UI thread. The parent's button shows
 * loading from capture until the save ends or fails.
 */
package com.obdafen.renrabex.ui.photo_chooser;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.obdafen.renrabex.ui.common.views.MaskImageView;
import com.obdafen.renrabex.utils.DebugLog;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.renrabex.R;
import me.yokeyword.fragmentation.SupportFragment;

public class FragmentCamera extends BaseFragment {

    @BindView(R.id.preview_surface)
    CameraView textureView;
    @BindView(R.id.waitText)
    TextView waitTextView;
    @BindView(R.id.waitLayout)
    View waitLayout;
    @BindView(R.id.mask)
    MaskImageView maskImageView;
    @BindView(R.id.rect)
    RelativeLayout rect;
    @BindView(R.id.openSettingsButton)
    View openSettingsButton;
    @BindView(R.id.flash_icon)
    ImageView flash_icon;

    /**
     * Reset to true by each startCameraDelayed call and flipped by switchCamera.
     */
    private boolean cameraFacingBack = true;
    /**
     * Starts false and is kept across camera restarts. toggleFlash flips it before applying it, so
     * the first tap asks for flash on.
     */
    private boolean flashOn;

    public static FragmentCamera newInstance() {
        Bundle args = new Bundle();
        FragmentCamera fragment = new FragmentCamera();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pops the parent host, not this page. The binding class attaches it to the cancelButton view.
     */
    @OnClick
    void cancelClick() {
        if (getParentFragment() != null) {
            ((SupportFragment) getParentFragment()).pop();
        }
    }

    @OnClick
    void switchClick() {
        switchCamera();
    }

    @OnClick
    void flashClick() {
        toggleFlash();
    }

    @OnClick
    void settingsClick() {
    }

    /**
     * The wait layout shows at once. The camera starts 500 ms later on a Handler, and only if isAdded()
     * is true at that moment.
     */
    private void startCameraDelayed() {
        waitLayout.setVisibility(View.VISIBLE);
        cameraFacingBack = true;

        // The Handler belongs to the calling thread's looper, which is the main thread in
        // lifecycle callbacks, so startCamera runs there. Each visibility change schedules another
        // start.
        new Handler().postDelayed(FragmentCamera.this::startCamera, 500);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        startCameraDelayed();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // stop() is only called on a camera that reports started.
        if (isCameraReady())
            textureView.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupMaskRect();
        registerTakeListener();
        // CameraView also follows this fragment's lifecycle, in addition to the explicit start and
        // stop calls here.
        textureView.setLifecycleOwner(this);
        // The listener must be attached before any capture, because the picture result only
        // arrives through onPictureTaken.
        textureView.addCameraListener(cameraListener);

    }

    private void setupMaskRect() {
        // Sets the box's height to the screen width, which makes a square crop area. For example,
        // a 1080 px wide screen gives a box 1080 px tall.
        rect.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;

        // Posted so that it runs after layout: the box's left, top and new height are only valid
        // once the height change has been laid out.
        rect.post(new Runnable() {
            @Override
            public void run() {
                // The mask rect is given in the box's parent coordinates, with right = left +
                // width and bottom = top + height.
                maskImageView.setRect(new Rect(rect.getLeft(), rect.getTop(),
                        rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
            }
        });
    }

    private void registerTakeListener() {
        // When getParentFragment() is non-null it must be a FragmentPhotoChooserTabHost, or the cast throws.
        // Registering again replaces the earlier take listener.
        if (getParentFragment() != null) {
            ((FragmentPhotoChooserTabHost) getParentFragment()).setTakeListener(this::capturePicture);
        }
    }

    private void switchCamera() {
        // The facing flag flips only on calls that reach textureView.toggleFacing(), so the two stay in step.
        if (isCameraReady()) {
            textureView.toggleFacing();
            cameraFacingBack = !cameraFacingBack;
        }
    }

    private void toggleFlash() {
        // Taps before the camera has started do nothing, so the flag and icon only change while a
        // camera is running.
        if (isCameraReady()) {
            try {
                flashOn = !flashOn;
                textureView.setFlash(flashOn ? Flash.ON : Flash.OFF);
                if (flashOn)
                    flash_icon.setImageResource(R.drawable.flash_icon);
                else
                    flash_icon.setImageResource(R.drawable.flash_icon_off);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isCameraReady() {
        // textureView is null after unbind, and isStarted() is false before startCamera runs.
        return textureView != null && textureView.isStarted();
    }

    /**
     * Only the error and picture callbacks do any work here. The others just defer to the base
     * class.
     */
    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        @Override
        public void onCameraError(CameraException cameraException) {
            super.onCameraError(cameraException);
            // Hides the wait layout on error, so it does not stay over a failed preview.
            waitLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFocusStart(PointF point) {
            super.onFocusStart(point);
        }

        @Override
        public void onFocusEnd(boolean hasStarted, PointF point) {
            super.onFocusEnd(hasStarted, point);
        }

        @Override
        public void onPictureTaken(byte[] jpeg) {
            super.onPictureTaken(jpeg);

            // Named by the current time in milliseconds, for example 1500000000000.jpg. Two
            // captures in the same millisecond would share a name, and the later write would
            // replace the file.
            File photo = new File(_mActivity.getCacheDir(), new Date().getTime() + ".jpg");
            // The callback gets a bitmap scaled to fit within 1000 x 1000. Nothing is saved until
            // it fires.
            CameraUtils.decodeBitmap(jpeg, 1000, 1000, bitmap -> {
                saveBitmap(photo, bitmap);
            });
        }

        private void saveBitmap(File imageFile, Bitmap bitmap) {
            // The write runs on an io scheduler thread. UI updates after the write go through
            // runOnUiThread, not through this stream.
            Observable.create((ObservableOnSubscribe<Object>) emitter -> writeBitmap(imageFile, bitmap, emitter)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

        private void writeBitmap(File imageFile, Bitmap bitmap, ObservableEmitter<Object> emitter) throws Exception {
            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                // Re-encodes the scaled bitmap as JPEG at quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                // The button must be touched on the main thread, and this code runs on the io
                // thread.
                _mActivity.runOnUiThread(() -> {
                    if (getParentFragment() != null) {
                        ((FragmentPhotoChooserTabHost) getParentFragment()).getTakePhotoButton().stopLoading();
                    }
                });
                return;
            }
            // Wrapped as a one-item list because the parent's onImagesSelected takes a list, the
            // same one the gallery's publish path uses.
            List<String> paths = new ArrayList<>();
            paths.add(imageFile.getAbsolutePath());
            _mActivity.runOnUiThread(() -> {
                notifyImagesSelected(paths);
            });
        }

        // Hands the paths on first and stops the loading state after, and only when a parent is
        // attached.
        private void notifyImagesSelected(List<String> paths) {
            if (getParentFragment() != null) {
                ((FragmentPhotoChooserTabHost) getParentFragment()).onImagesSelected(paths);
                ((FragmentPhotoChooserTabHost) getParentFragment()).getTakePhotoButton().stopLoading();
            }
        }
    };

    /**
     * Loading starts before the readiness check. If the camera is not started it is stopped again
     * at once. Otherwise it ends in the save path.
     */
    private void capturePicture() {
        ((FragmentPhotoChooserTabHost) getParentFragment()).getTakePhotoButton().startLoading();
        if (isCameraReady()) {
            DebugLog.log("FragmentCamera", "capturePicture");
            // The result comes back asynchronously through cameraListener.onPictureTaken.
            textureView.capturePicture();
        } else {
            ((FragmentPhotoChooserTabHost) getParentFragment()).getTakePhotoButton().stopLoading();
        }
    }

    private void startCamera() {
        // If the fragment was removed during the 500 ms delay, the camera is not started and the
        // wait layout stays as it is.
        if (isAdded()) {
            textureView.start();
            waitLayout.setVisibility(View.GONE);
        }
    }
}
