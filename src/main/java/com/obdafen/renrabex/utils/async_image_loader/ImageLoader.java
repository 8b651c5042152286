/*
 * A single shared object that starts Glide loads, all at high priority. loadBitmap returns a
 * Bitmap through BitmapCallback and falls back to decoding the placeholder resource. The other
 * methods load straight into an ImageView, each with its own timeout, placeholder, error and blur
 * settings. Every method does nothing when context is null, and each catches any exception thrown
 * while building or starting the request and prints its stack trace.
 */
package com.obdafen.renrabex.utils.async_image_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ImageLoader instance = new ImageLoader();

    // Private so that only the shared instance exists
    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Loads url without a view and passes a Bitmap to callback on both success and failure: either
     * the loaded image or the placeholder resource decoded with BitmapFactory.
     */
    public void loadBitmap(final Context context, Object url, final int placeholder, BitmapCallback callback) {
        if (context != null) {
            final RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH);
            try {
                // submit() starts the load without a target view, so the result arrives only
                // through the listener.
                Glide.with(context).load(url)
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Bitmap bitmap = null;
                                // Only a BitmapDrawable gives up its Bitmap directly; any other
                                // Drawable type, for example an animated one, is replaced by the
                                // decoded placeholder.
                                if (resource instanceof BitmapDrawable) {
                                    bitmap = ((BitmapDrawable) resource).getBitmap();
                                } else {
                                    bitmap = BitmapFactory.decodeResource(context.getResources(), placeholder);
                                }
                                callback.bitmapLoaded(bitmap);
                                // Returning false lets Glide go on to notify the target as usual;
                                // the callback has already run by then.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeResource(context.getResources(), placeholder);
                                callback.bitmapLoaded(bitmap);
                                return false;
                            }
                        })
                        .submit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Loads into imageView with no placeholder or error image; timeout(100000) is in milliseconds,
     * that is 100 seconds.
     */
    public void load(Context context, Object url, ImageView imageView) {
        if (context != null) {
            final RequestOptions options = new RequestOptions()
                    .timeout(100000)
                    .priority(Priority.HIGH);
            try {
                Glide.with(context).load(url)
                        .apply(options)
                        .into(imageView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void loadWithPlaceholder(Context context, Object url, ImageView imageView, int placeholder) {
        if (context != null) {

            // One id serves as both error and placeholder image, so the view shows it while
            // loading and keeps it if the load fails.
            final RequestOptions options = new RequestOptions()
                    .error(placeholder)
                    .placeholder(placeholder)
                    .timeout(100000)
                    .priority(Priority.HIGH);


            try {
                Glide.with(context).load(url)
                        .apply(options)
                        .into(imageView);
            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }

    /**
     * errorHolder goes to error() and placeholder goes to placeholder(). loadWithPlaceholder passes the same id
     * to both.
     */
    public void loadWithPlaceholderAndSize(Context context, Object url, ImageView imageView, int placeholder, int errorHolder) {

        if (context != null) {
            final RequestOptions options = new RequestOptions()
                    .error(errorHolder)
                    .placeholder(placeholder)
                    .timeout(100000)
                    .priority(Priority.HIGH);
            try {
                Glide.with(context).load(url).apply(options).into(imageView);

            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }

    /**
     * Here placeholder is used only as the error image; nothing is shown while the load runs.
     */
    public void loadTransformed(Context context, Object url, ImageView imageView, int borderSize, int placeholder) {

        if (context != null) {
            // dontTransform drops transformations from these first options; the blur is supplied
            // afterwards in options of its own.
            final RequestOptions options = new RequestOptions()
                    .error(placeholder)
                    .dontTransform()
                    .timeout(100000)
                    .priority(Priority.HIGH);
            try {
                // borderSize reaches only the BlurTransformation instance. That instance is applied
                // in a second apply() call after the shared options.
                Glide.with(context).load(url).apply(options).apply(RequestOptions.bitmapTransform(new BlurTransformation(borderSize)))
                        .into(imageView);
            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }


    /**
     * Receives the result of loadBitmap, which may be the loaded image or the decoded placeholder
     * resource.
     */
    public interface BitmapCallback {
        abstract void bitmapLoaded(Bitmap bitmap);
    }
}
