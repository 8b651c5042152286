package com.obdafen.renrabex.utils.async_image_loader;

import android.content.Context;

import com.a.a.f_2;
import com.a.a.g.g_2;

/**
 * Every builder passed in here gets options set to PREFER_ARGB_8888.
 */
public final class MyAppGlideModule extends com.a.a.e.a_2 {
    @Override
    public void a(Context context, f_2 builder) {
        // Apply options to the builder here.
        builder.a(new g_2().a(com.a.a.c.b_2.PREFER_ARGB_8888));
    }
}
