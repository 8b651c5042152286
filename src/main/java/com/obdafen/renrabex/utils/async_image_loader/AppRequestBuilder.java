/*
 * Extends Glide's RequestBuilder so that its chaining calls return an AppRequestBuilder instead of
 * the base type. Each overridden method (listener, apply, both load overloads, clone and
 * addListener) forwards to a public with-, copy- or add- method. That method calls the same super
 * method and casts the result. The casts rely on super returning this builder, or for clone a copy
 * of the same runtime class, so the subclass type lasts through a whole chain.
 */
package com.obdafen.renrabex.utils.async_image_loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * The main builder that creates requests.
 */
@SuppressWarnings("unused")
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside this package cannot construct one directly;
     * AppRequestManager.asResourceType does.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                           Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> listener) {
        // Calls super.listener, not this.listener, so it never bounces back into the override
        // below; every override/helper pair in this class is split the same way to avoid looping.
        return (AppRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return withListener(listener);
    }

    /**
     * Whatever the method name says, the behaviour is exactly super.apply(options). Only the return
     * type is narrowed.
     */
    @Override
    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        return withThumbnailOptions(options);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> withThumbnailOptions(RequestOptions options) {
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        return withThumbnailIntegerModel(resourceId);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> withThumbnailIntegerModel(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        return withThumbnailModel(model);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> withThumbnailModel(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> copyTranscodeBuilder() {
        // super.clone() keeps the runtime class of the object it copies, so the copy is still an
        // AppRequestBuilder and the cast holds.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return copyTranscodeBuilder();
    }

    @Override
    public RequestBuilder<TranscodeType> addListener(
            RequestListener<TranscodeType> requestListener) {
        return addThumbnailListener(requestListener);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> addThumbnailListener(
            RequestListener<TranscodeType> requestListener) {
        // In Glide, listener replaces any listener already set, while addListener appends to the
        // ones already set.
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }
}
