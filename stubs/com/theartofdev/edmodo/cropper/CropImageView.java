/*
 * Loads a picture from a content Uri on a background thread and hands the Bitmap to the main
 * thread. There onDraw paints it through imageMatrix, which flips it about its centre, optionally
 * scales it to fit and centres it, and shades everything outside the cropWindow rectangle with an
 * even-odd path. cropWindow clips the mapped picture to the view and, with a fixed ratio, shrinks
 * it to the largest centred rectangle of that ratio. getCroppedImage undoes the matrix scale so
 * the crop keeps the picture's resolution, masking to an oval with SRC_IN when that shape is set.
 * getCroppedImageAsync runs it on a thread and reports on the main thread.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.InputStream;

/**
 * Replacement for Android Image Cropper (com.theartofdev.edmodo.cropper), which no registry here
 * serves: shows a picture with a fixed crop window over it, the largest window of the aspect ratio
 * centred on the part of the picture in view, and crops the picture to that window (an oval window
 * leaves the corners transparent). Loading and cropping run off the main thread.
 */
public class CropImageView extends FrameLayout {

    public enum CropShape {
        RECTANGLE, OVAL
    }

    /** How the picture fits the view: FIT_CENTER scales it to fit, CENTER shows it unscaled. */
    public enum ScaleType {
        FIT_CENTER, CENTER
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint shade = new Paint();
    private final ProgressBar progressBar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean showProgressBar = true;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shade.setColor(Color.argb(119, 0, 0, 0));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setImageUriAsync(final Uri uri) {
        progressBar.setVisibility(showProgressBar ? VISIBLE : GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    try {
                        decoded = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap loaded = decoded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(GONE);
                        bitmap = loaded;
                        invalidate();
                    }
                });
            }
        }).start();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
        invalidate();
    }

    public void setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
        invalidate();
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /** Without a fixed ratio the window is as large as the picture in view. */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Maps the picture (flipped as set) into the view. */
    private Matrix imageMatrix() {
        Matrix matrix = new Matrix();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        matrix.setScale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, width / 2,
                height / 2);
        float scale = 1;
        if (scaleType == ScaleType.FIT_CENTER && getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(getWidth() / width, getHeight() / height);
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        return matrix;
    }

    /** The crop window in view coordinates; the whole picture while the view has no size. */
    private RectF cropWindow(Matrix matrix) {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        if (getWidth() > 0 && getHeight() > 0 && !shown.intersect(0, 0, getWidth(), getHeight())) {
            return new RectF();
        }
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            float width = Math.min(shown.width(), shown.height() * ratio);
            float height = width / ratio;
            shown.inset((shown.width() - width) / 2, (shown.height() - height) / 2);
        }
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = imageMatrix();
        canvas.drawBitmap(bitmap, matrix, paint);
        RectF window = cropWindow(matrix);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(outside, shade);
    }

    /** The picture cropped to the window, at the picture's own resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = imageMatrix();
        RectF window = cropWindow(matrix);
        float scale = matrix.mapRadius(1);
        int width = Math.max(1, Math.round(window.width() / scale));
        int height = Math.max(1, Math.round(window.height() / scale));
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        Paint cropPaint = new Paint(paint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(new RectF(0, 0, width, height), cropPaint);
            cropPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        matrix.postTranslate(-window.left, -window.top);
        matrix.postScale(1 / scale, 1 / scale);
        canvas.drawBitmap(bitmap, matrix, cropPaint);
        return cropped;
    }

    /** Crops off the main thread, then reports the result to the listener on it. */
    public void getCroppedImageAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CropResult result = new CropResult(getCroppedImage());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }
}
