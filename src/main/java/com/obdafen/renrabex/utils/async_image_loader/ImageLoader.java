package com.obdafen.renrabex.utils.async_image_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.a.a.c.b.p;
import com.a.a.g.a.h_2;
import com.a.a.g.f_2;
import com.a.a.g.g_2;
import com.a.a.i_2;

public class ImageLoader {
    /**
     * The class has no other fields, so one eagerly created instance can serve every caller.
     */
    private static final ImageLoader instance = new ImageLoader();

    // Private so that only the shared instance exists
    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * When context is null nothing is started and callback is never called. Otherwise callback is
     * called only from the two listener methods below.
     */
    public void loadBitmap(final Context context, Object url, final int placeholder, BitmapCallback callback) {
        if (context != null) {
            final g_2 options = new g_2()
                    .a(i_2.HIGH);
            try {
                com.a.a.e_2.b(context).a(url)
                        .a(options)
                        .a(new f_2<Drawable>() {
                            @Override
                            public boolean a(Drawable resource, Object model, h_2<Drawable> target, com.a.a.c.a_2 dataSource, boolean isFirstResource) {
                                Bitmap bitmap = null;
                                if (resource instanceof BitmapDrawable) {
                                    bitmap = ((BitmapDrawable) resource).getBitmap();
                                } else {
                                    // Drawables that are not BitmapDrawable are not converted. The
                                    // decoded placeholder is sent instead.
                                    bitmap = BitmapFactory.decodeResource(context.getResources(), placeholder);
                                }
                                callback.bitmapLoaded(bitmap);
                                return false;
                            }

                            @Override
                            public boolean a(p e, Object o, h_2<Drawable> target, boolean b) {
                                Bitmap bitmap = null;
                                // A failed load still reaches the caller, with the decoded
                                // placeholder. That bitmap is null if the resource cannot be
                                // decoded.
                                bitmap = BitmapFactory.decodeResource(context.getResources(), placeholder);
                                callback.bitmapLoaded(bitmap);
                                return false;
                            }
                        })
                        .c();
            } catch (Exception ex) {
                // If starting the request throws, the exception is only printed and callback is
                // never called.
                ex.printStackTrace();
            }
        }

    }

    public void load(Context context, Object url, ImageView imageView) {
        if (context != null) {
            final g_2 options = new g_2()
                    .c(100000)
                    .a(i_2.HIGH);
            try {
                com.a.a.e_2.b(context).a(url)
                        .a(options)
                        .a(imageView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void loadWithPlaceholder(Context context, Object url, ImageView imageView, int placeholder) {
        if (context != null) {

            final g_2 options = new g_2()
                    .b(placeholder)
                    .a(placeholder)
                    .c(100000)
                    .a(i_2.HIGH);


            try {
                com.a.a.e_2.b(context).a(url)
                        .a(options)
                        .a(imageView);
            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }

    /**
     * errorHolder goes to b() and placeholder goes to a(). loadWithPlaceholder passes the same id
     * to both.
     */
    public void loadWithPlaceholderAndSize(Context context, Object url, ImageView imageView, int placeholder, int errorHolder) {

        if (context != null) {
            final g_2 options = new g_2()
                    .b(errorHolder)
                    .a(placeholder)
                    .c(100000)
                    .a(i_2.HIGH);
            try {
                com.a.a.e_2.b(context).a(url).a(options).a(imageView);

            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }

    public void loadTransformed(Context context, Object url, ImageView imageView, int borderSize, int placeholder) {

        if (context != null) {
            final g_2 options = new g_2()
                    .b(placeholder)
                    .g()
                    .c(100000)
                    .a(i_2.HIGH);
            try {
                // borderSize reaches only the f.a.a.a.b_2 instance. That instance is applied in a
                // second a() call after the shared options.
                com.a.a.e_2.b(context).a(url).a(options).a(g_2.a(new f.a.a.a.b_2(borderSize)))
                        .a(imageView);
            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }


    /**
     * The bitmap may be null when the placeholder resource cannot be decoded.
     */
    public interface BitmapCallback {
        abstract void bitmapLoaded(Bitmap bitmap);
    }
}
