/*
 * A fragment that lets the user crop the image file at a given path. Arguments from `newInstance`
 * are read in `onCreate`. The crop view is configured and given its completion listener in
 * `onLazyInitView`. The crop button starts an asynchronous crop. The resulting bitmap goes to
 * `BitmapFileTask`, which writes it to a file, and `onImageCropped` then reports that file's
 * absolute path to the listener and navigates back. `readArguments` must run before
 * `setupCropView`, which reads `path`, `cropShape` and `aspectRatio`.
 */
package com.obdafen.renrabex.ui.cropper;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.utils.BitmapFileTask;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import ma.renrabex.R;

public class FragmentImageCropper extends BaseFragment {

    @BindView(R.id.cropImageView)
    CropImageView mCropImageView;
    @BindView(R.id.progressUploadView)
    View progressUploadView;
    @BindView(R.id.loadingProgress)
    ProgressUploader loadingProgress;
    private CropImageView.CropShape cropShape;
    private ImageUploadedListener listener;
    private String path;
    /**
     * A value of 1 means no explicit ratio is applied. The fixed-aspect flag is still set.
     */
    private float aspectRatio = 1;

    /**
     * `cropShape` must be non-null because `toString` is called on it. A null `aspectRatio` is
     * left out of the bundle, so `readArguments` keeps the default of 1.
     */
    public static FragmentImageCropper newInstance(String path, CropImageView.CropShape cropShape,
                                                   Float aspectRatio) {
        Bundle args = new Bundle();
        args.putString("path", path);
        // Stored as a string and read back with `valueOf`, so the round trip depends on `toString`
        // returning the enum constant's name.
        args.putString("cropShape", cropShape.toString());
        if (aspectRatio != null) {
            args.putFloat("aspectRatio", aspectRatio);
        }
        FragmentImageCropper fragment = new FragmentImageCropper();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing unless isAdded() holds. The cropped bitmap is written to a file by BitmapFileTask,
     * which then calls onImageCropped.
     */
    private void onCropComplete(CropImageView mCropImageView, CropImageView.CropResult result) {
        if (isAdded()) {
            new BitmapFileTask(result.getBitmap(), getContext(), this::onImageCropped).execute();
        }
    }


    /**
     * The file arrives later from a background task, so the `isAdded` check stops delivery and
     * navigation once the fragment is detached. The fragment navigates back even when no listener
     * is set.
     */
    private void onImageCropped(File file) {
        if (isAdded()) {
            if (listener != null) {
                listener.onImageUploaded(file.getAbsolutePath());
            }
            goBack();
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            path = getArguments().getString("path");
            cropShape = CropImageView.CropShape.valueOf(getArguments().getString("cropShape"));
            // Checks the key with `get` so that an absent ratio keeps the default, instead of
            // being read as 0f.
            if (getArguments().get("aspectRatio") != null) {
                aspectRatio = getArguments().getFloat("aspectRatio");
            }
        }
    }

    private void setupCropView() {
        // `path` must be set from the arguments. A null `path` makes the `File` constructor throw.
        mCropImageView.setImageUriAsync(Uri.fromFile(new File(path)));
        mCropImageView.setScaleType(CropImageView.ScaleType.CENTER);
        mCropImageView.setFlippedHorizontally(false);
        mCropImageView.setFlippedVertically(false);
        mCropImageView.setShowProgressBar(true);
        mCropImageView.setCropShape(cropShape);
        mCropImageView.setFixedAspectRatio(true);
        // Width stays at 100 and height is `100 / ratio`, truncated: 2 gives 100:50, 0.5 gives
        // 100:200, and 3 gives 100:33. A ratio of exactly 1 leaves the view's own ratio setting
        // unchanged.
        if (aspectRatio != 1) {
            mCropImageView.setAspectRatio(100, (int) (100 / aspectRatio));
        }
    }

    private void setCropListener() {
        // The method reference matches the listener's (view, result) signature, so each finished
        // crop goes to `onCropComplete`.
        mCropImageView.setOnCropImageCompleteListener(this::onCropComplete);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    public void setListener(ImageUploadedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_cropper;
    }

    @OnClick
    void back() {
        goBack();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The crop view is configured only while the fragment is attached. If it is not, `crop`
        // has no listener to receive its result.
        if (isAdded()) {
            setupCropView();
            setCropListener();
        }
    }

    @OnClick
    void crop() {
        // Returns at once. The result is delivered later to the listener set in `setCropListener`.
        mCropImageView.getCroppedImageAsync();
    }

    public interface ImageUploadedListener {
        void onImageUploaded(String path);
    }
}
