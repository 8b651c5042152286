package com.obdafen.renrabex.utils.async_image_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.a.a.d.h_2;
import com.a.a.d.m;
import com.a.a.g.g_2;
import com.a.a.k;
import com.a.a.l;

public class AppRequestManager extends l {
    public AppRequestManager(com.a.a.e_2 glide, h_2 lifecycle,
                             m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Bitmap> asBitmapBuilder() {
        // These casts assume super.f(), g() and h() produce AppRequestBuilder instances. If they
        // do not, the caller gets a ClassCastException.
        return (AppRequestBuilder<Bitmap>) super.f();
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<com.a.a.c.d.e.c_2> asGifBuilder() {
        return (AppRequestBuilder<com.a.a.c.d.e.c_2>) super.g();
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> asDrawableBuilder() {
        return (AppRequestBuilder<Drawable>) super.h();
    }

    /**
     * Any other g_2 is first copied into a new AppRequestOptions. That way the stored options
     * always pass the casts in AppRequestOptions.
     */
    @Override
    protected void a(g_2 overrideOptions) {
        if (!(overrideOptions instanceof AppRequestOptions)) {
            overrideOptions = new AppRequestOptions().copyWithOptions(overrideOptions);
        }
        super.a(overrideOptions);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> asResourceType(
            Class<ResourceType> resourceClass) {
        // Constructs the builder directly, passing the inherited fields a and b, so the result is
        // always an AppRequestBuilder.
        return new AppRequestBuilder<ResourceType>(a, this, resourceClass, b);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> loadIntegerModel(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> a(Integer resourceId) {
        return loadIntegerModel(resourceId);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> loadModel(Object model) {
        return (AppRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    public AppRequestBuilder<Drawable> a(Object model) {
        return loadModel(model);
    }

    @Override
    public k f() {
        return asBitmapBuilder();
    }

    @Override
    public k g() {
        return asGifBuilder();
    }

    @Override
    public AppRequestBuilder<Drawable> h() {
        return asDrawableBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public k a(Class model) {
        return asResourceType(model);
    }
}
