package com.obdafen.renrabex.utils.async_image_loader;

import android.graphics.Bitmap;

import com.a.a.c.d.a.j;
import com.a.a.c.h_2;
import com.a.a.c.i_2;
import com.a.a.c.m;
import com.a.a.g.g_2;

/**
 * Every override delegates to a final copy* method. That method calls the superclass method and
 * casts the result to AppRequestOptions. The cast holds only if the superclass returns this object
 * or another AppRequestOptions. Otherwise callers get a ClassCastException.
 */
@SuppressWarnings("unused")
public final class AppRequestOptions extends g_2 implements Cloneable {

    public final AppRequestOptions copyOptions() {
        // Backs a() and clone() alike, so both return the same kind of object.
        return (AppRequestOptions) super.a();
    }

    public final AppRequestOptions copyAutoClone() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public g_2 a() {
        return copyOptions();
    }

    @Override
    public g_2 a(float sizeMultiplier) {
        return copyWithSizeMultiplier(sizeMultiplier);
    }

    /**
     * The three int overloads differ: a(int) goes to copyWithResourceId, b(int) to copyWithTimeout
     * and c(int) to copyWithErrorResource. Keep this mapping when renaming.
     */
    @Override
    public g_2 a(int resourceId) {
        return copyWithResourceId(resourceId);
    }

    public final AppRequestOptions copyWithSizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    public final AppRequestOptions copyLocked() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public g_2 a(int width, int height) {
        return copyWithOverrideSize(width, height);
    }

    public final AppRequestOptions copyNoAnimation() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public g_2 a(com.a.a.c.b_2 format) {
        return copyWithFormat(format);
    }

    public final AppRequestOptions copyNoTransform() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public g_2 a(j downsample) {
        return copyWithDownsample(downsample);
    }

    public final AppRequestOptions copyNoResource() {
        return (AppRequestOptions) super.h();
    }

    /**
     * Here i_2 is the imported com.a.a.c.i_2, which differs from the com.a.a.i_2 taken by the
     * priority overload below.
     */
    @Override
    public <T> g_2 a(i_2<T> option, T entryValue) {
        return copyWithOption(option, entryValue);
    }

    public final AppRequestOptions copyNoPlaceholder() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public g_2 a(g_2 toCopy) {
        return copyWithOptions(toCopy);
    }

    /**
     * com.a.a.i_2 is spelled out because the short name i_2 already refers to com.a.a.c.i_2 in
     * this file.
     */
    @Override public g_2 a(com.a.a.i_2 priority) {
        return copyWithPriority(priority);
    }

    public final AppRequestOptions copyWithOverrideSize(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public g_2 a(boolean animate) {
        return copyWithAnimation(animate);
    }

    public final AppRequestOptions copyWithFormat(com.a.a.c.b_2 format) {
        return (AppRequestOptions) super.a(format);
    }

    public final AppRequestOptions copyWithDownsample(j downsample) {
        return (AppRequestOptions) super.a(downsample);
    }

    public final <T> AppRequestOptions copyWithOption(i_2<T> option, T entryValue) {
        return (AppRequestOptions) super.a(option, entryValue);
    }

    @Override
    public g_2 b(boolean skipMemoryCache) {
        return copyWithSkipMemoryCache(skipMemoryCache);
    }

    public final AppRequestOptions copyWithOptions(g_2 toCopy) {
        return (AppRequestOptions) super.a(toCopy);
    }

    public final AppRequestOptions copyWithPriority(com.a.a.i_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public g_2 b(int timeout) {
        return copyWithTimeout(timeout);
    }

    public final AppRequestOptions copyWithAnimation(boolean animate) {
        return (AppRequestOptions) super.a(animate);
    }

    @Override
    public g_2 b(com.a.a.c.b.i_2 diskCacheStrategy) {
        return copyWithDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public g_2 b(h_2 transformation) {
        return copyWithTransformation(transformation);
    }

    @Override
    public g_2 b(m<Bitmap> transformation) {
        return copyWithBitmapTransformation(transformation);
    }

    public final AppRequestOptions copyWithSkipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.b(skipMemoryCache);
    }

    @Override
    public g_2 e() {
        return copyLocked();
    }

    public final AppRequestOptions copyWithTimeout(int timeout) {
        return (AppRequestOptions) super.b(timeout);
    }

    @Override
    public g_2 f() {
        return copyNoAnimation();
    }

    public final AppRequestOptions copyWithDiskCacheStrategy(com.a.a.c.b.i_2 diskCacheStrategy) {
        return (AppRequestOptions) super.b(diskCacheStrategy);
    }

    @Override
    public g_2 g() {
        return copyNoTransform();
    }

    @Override
    public g_2 h() {
        return copyNoResource();
    }

    @Override
    public g_2 i() {
        return copyNoPlaceholder();
    }

    public final AppRequestOptions copyWithTransformation(h_2 transformation) {
        return (AppRequestOptions) super.b(transformation);
    }

    public final AppRequestOptions copyWithBitmapTransformation(m<Bitmap> transformation) {
        // Resolves to super.b(m<Bitmap>) rather than super.b(h_2) because of the parameter's
        // static type. Changing that type changes which overload runs.
        return (AppRequestOptions) super.b(transformation);
    }

    @Override
    public g_2 b(Class<?> resourceClass) {
        return copyWithDecodeType(resourceClass);
    }

    @Override
    public g_2 c(int resourceId) {
        return copyWithErrorResource(resourceId);
    }

    public final AppRequestOptions copyWithDecodeType(Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }

    public final AppRequestOptions copyWithResourceId(int resourceId) {
        return (AppRequestOptions) super.a(resourceId);
    }

    public final AppRequestOptions copyWithErrorResource(int resourceId) {
        return (AppRequestOptions) super.c(resourceId);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Declares CloneNotSupportedException but only delegates to copyOptions(), which declares
        // no checked exception.
        return copyOptions();
    }

    @Override
    public g_2 d() {
        return copyAutoClone();
    }

}
