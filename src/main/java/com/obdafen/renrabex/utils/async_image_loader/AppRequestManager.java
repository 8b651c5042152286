/*
 * Extends Glide's RequestManager so the builders it hands out are typed as AppRequestBuilder and
 * the options it stores are AppRequestOptions. The public overrides (load, asBitmap, asGif,
 * asDrawable) forward to named methods that call super and cast the result. as() instead forwards
 * to asResourceType, which constructs the builder itself. setRequestOptions converts plain options
 * on the way in, so later code can cast the stored options.
 */
package com.obdafen.renrabex.utils.async_image_loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle,
                             RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Bitmap> asBitmapBuilder() {
        // These casts assume super.asBitmap(), asGif() and asDrawable() produce AppRequestBuilder instances. If they
        // do not, the caller gets a ClassCastException.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<GifDrawable> asGifBuilder() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> asDrawableBuilder() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Any other RequestOptions is first copied into a new AppRequestOptions. That way the stored options
     * always pass the casts in AppRequestOptions.
     */
    @Override
    protected void setRequestOptions(RequestOptions overrideOptions) {
        if (!(overrideOptions instanceof AppRequestOptions)) {
            // Example: a plain RequestOptions with priority HIGH is merged into a fresh
            // AppRequestOptions through copyWithOptions, which runs RequestOptions.apply, so HIGH
            // carries over; an AppRequestOptions is stored as given.
            overrideOptions = new AppRequestOptions().copyWithOptions(overrideOptions);
        }
        super.setRequestOptions(overrideOptions);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> asResourceType(
            Class<ResourceType> resourceClass) {
        // Constructs the builder directly, passing the inherited fields glide and context, so the result is
        // always an AppRequestBuilder.
        return new AppRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> loadIntegerModel(Integer resourceId) {
        // Returns the Drawable builder that super creates for this model, narrowed by cast; it
        // fails with ClassCastException when that builder is not an AppRequestBuilder.
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Integer resourceId) {
        return loadIntegerModel(resourceId);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> loadModel(Object model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Object model) {
        return loadModel(model);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return asBitmapBuilder();
    }

    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return asGifBuilder();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return asDrawableBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder as(Class model) {
        // The raw Class matches the base signature; the unchecked call hands it straight to
        // asResourceType, so for example Bitmap.class yields an AppRequestBuilder of Bitmap.
        return asResourceType(model);
    }
}
