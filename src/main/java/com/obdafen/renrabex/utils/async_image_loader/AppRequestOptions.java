/*
 * Subclass of Glide's RequestOptions whose builder methods keep the AppRequestOptions type through
 * a chain. Each overridden method delegates to a public final copy- method, which calls the
 * matching super method and casts the result back. clone() is overridden to return this class, so
 * any copy super makes through clone() is also an AppRequestOptions, which keeps the casts valid.
 * AppRequestManager depends on this type for the options it stores.
 */
package com.obdafen.renrabex.utils.async_image_loader;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unused")
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The cast holds because super.clone() keeps the runtime class of the object it copies.
     */
    public final AppRequestOptions copyOptions() {
        // Backs clone(), so it returns the same kind of object.
        return (AppRequestOptions) super.clone();
    }

    public final AppRequestOptions copyAutoClone() {
        // autoClone makes later mutators work on a copy instead of this object; that copy is made
        // through the overridden clone(), so it is still an AppRequestOptions.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        // The override calls the copy method, and that method calls super rather than this, so the
        // pair never recurses.
        return copyWithSizeMultiplier(sizeMultiplier);
    }

    /**
     * The three int methods differ: placeholder(int) goes to copyWithResourceId, error(int) to
     * copyWithTimeout and timeout(int) to copyWithErrorResource. Keep this mapping when renaming.
     */
    @Override
    public RequestOptions placeholder(int resourceId) {
        return copyWithResourceId(resourceId);
    }

    public final AppRequestOptions copyWithSizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public final AppRequestOptions copyLocked() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public RequestOptions override(int width, int height) {
        return copyWithOverrideSize(width, height);
    }

    public final AppRequestOptions copyNoAnimation() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public RequestOptions format(DecodeFormat format) {
        return copyWithFormat(format);
    }

    public final AppRequestOptions copyNoTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsample) {
        return copyWithDownsample(downsample);
    }

    public final AppRequestOptions copyNoResource() {
        // copyNoResource runs super.optionalCenterCrop, which applies center crop where a
        // transformation is available without making it required.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    /**
     * Here Option is a load option, which differs from the Priority taken by the priority method
     * below.
     */
    @Override
    public <T> RequestOptions set(Option<T> option, T entryValue) {
        return copyWithOption(option, entryValue);
    }

    public final AppRequestOptions copyNoPlaceholder() {
        // copyNoPlaceholder runs super.optionalFitCenter, the fit-center counterpart of
        // copyNoResource.
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions apply(RequestOptions toCopy) {
        // Merges the fields that toCopy has set into these options; copyWithOptions returns the
        // merged result typed as AppRequestOptions.
        return copyWithOptions(toCopy);
    }

    /**
     * Priority is the request's priority, not a load Option.
     */
    @Override public RequestOptions priority(Priority priority) {
        return copyWithPriority(priority);
    }

    public final AppRequestOptions copyWithOverrideSize(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions useAnimationPool(boolean animate) {
        return copyWithAnimation(animate);
    }

    public final AppRequestOptions copyWithFormat(DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    public final AppRequestOptions copyWithDownsample(DownsampleStrategy downsample) {
        return (AppRequestOptions) super.downsample(downsample);
    }

    public final <T> AppRequestOptions copyWithOption(Option<T> option, T entryValue) {
        // T ties the value type to the Option, so a mismatched value does not compile.
        return (AppRequestOptions) super.set(option, entryValue);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return copyWithSkipMemoryCache(skipMemoryCache);
    }

    public final AppRequestOptions copyWithOptions(RequestOptions toCopy) {
        return (AppRequestOptions) super.apply(toCopy);
    }

    public final AppRequestOptions copyWithPriority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions error(int timeout) {
        // The int given here reaches super.error unchanged, by way of copyWithTimeout.
        return copyWithTimeout(timeout);
    }

    public final AppRequestOptions copyWithAnimation(boolean animate) {
        return (AppRequestOptions) super.useAnimationPool(animate);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return copyWithDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions signature(Key transformation) {
        // The Key goes through copyWithTransformation to super.signature, where it becomes part of
        // the cache key and does not change the image.
        return copyWithTransformation(transformation);
    }

    @Override
    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return copyWithBitmapTransformation(transformation);
    }

    public final AppRequestOptions copyWithSkipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public RequestOptions lock() {
        // Overriding lock means a chain that ends in lock() still holds an AppRequestOptions at
        // runtime, even though the declared type is RequestOptions.
        return copyLocked();
    }

    public final AppRequestOptions copyWithTimeout(int timeout) {
        return (AppRequestOptions) super.error(timeout);
    }

    @Override
    public RequestOptions dontAnimate() {
        return copyNoAnimation();
    }

    public final AppRequestOptions copyWithDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions dontTransform() {
        return copyNoTransform();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return copyNoResource();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return copyNoPlaceholder();
    }

    public final AppRequestOptions copyWithTransformation(Key transformation) {
        return (AppRequestOptions) super.signature(transformation);
    }

    public final AppRequestOptions copyWithBitmapTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions decode(Class<?> resourceClass) {
        return copyWithDecodeType(resourceClass);
    }

    @Override
    public RequestOptions timeout(int resourceId) {
        // The int given here reaches super.timeout unchanged, by way of copyWithErrorResource.
        return copyWithErrorResource(resourceId);
    }

    public final AppRequestOptions copyWithDecodeType(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    public final AppRequestOptions copyWithResourceId(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    public final AppRequestOptions copyWithErrorResource(int resourceId) {
        return (AppRequestOptions) super.timeout(resourceId);
    }

    @Override
    public AppRequestOptions clone() {
        // Narrows the return type of clone(); copies that super makes internally through clone()
        // also come through here.
        return copyOptions();
    }

    @Override
    public RequestOptions autoClone() {
        return copyAutoClone();
    }

}
