package com.obdafen.renrabex.utils.async_image_loader;

import android.content.Context;

import com.a.a.g.f_2;
import com.a.a.g.g_2;
import com.a.a.k;
import com.a.a.l;

/**
 * The main builder that creates requests.
 */
@SuppressWarnings("unused")
public class AppRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    /**
     * Package-private, so outside this package new instances cannot be created directly;
     * AppRequestManager.asResourceType uses this constructor.
     */
    AppRequestBuilder(com.a.a.e_2 glide, l requestManager, Class<TranscodeType> transcodeClass,
                           Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Like the other named methods, this casts the superclass result. The cast assumes super
     * returns this builder or another AppRequestBuilder.
     */
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> addListener(f_2<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.a(listener);
    }

    @Override
    public k<TranscodeType> a(f_2<TranscodeType> listener) {
        return addListener(listener);
    }

    /**
     * Whatever the method name says, the behaviour is exactly super.a(options). Only the return
     * type is narrowed.
     */
    @Override
    public k<TranscodeType> a(g_2 options) {
        return withThumbnailOptions(options);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> withThumbnailOptions(g_2 options) {
        return (AppRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public k<TranscodeType> a(Integer resourceId) {
        return withThumbnailIntegerModel(resourceId);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> withThumbnailIntegerModel(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    public k<TranscodeType> a(Object model) {
        return withThumbnailModel(model);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> withThumbnailModel(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    @Override
    public k<TranscodeType> b() {
        return copyTranscodeBuilder();
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> copyTranscodeBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns copyTranscodeBuilder(), the same result as b().
        return copyTranscodeBuilder();
    }

    @Override
    public k<TranscodeType> b(
            f_2<TranscodeType> requestListener) {
        return addThumbnailListener(requestListener);
    }

    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> addThumbnailListener(
            f_2<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.b(requestListener);
    }
}
