/*
 * Rewrites each outgoing OkHttp request so it carries the session's bearer token and a fixed app
 * version header, then hands the rebuilt request on down the chain.
 */
package com.obdafen.renrabex.rest.api.util.network;

import com.obdafen.renrabex.session.SessionManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Used to intercept any request
 * and add the token to its header
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        HttpUrl originalHttpUrl = original.url().newBuilder().build();

        String token = SessionManager.getInstance().getToken();

        Request.Builder builder = original.newBuilder()
                .url(originalHttpUrl);

        // Both conditions must hold: with no stored token, or with a no_token header present under
        // any value, no Authorization header is added, and the no_token header itself stays on the
        // request.
        if (token != null && chain.request().header("no_token") == null)
            builder.header("Authorization", "Bearer " + token);

        builder.header("android_app_version", "2.3.7");

        Request request = builder.build();
        return chain.proceed(request);
    }
}
