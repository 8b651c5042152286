package com.obdafen.renrabex.rest.api.util.network;

import com.obdafen.renrabex.session.SessionManager;

import g.aa;
import g.ac;
import g.t;
import g.u;

import java.io.IOException;

/**
 * Used to intercept any request
 * and add the token to its header
 */
public class AuthInterceptor implements u {

    /**
     * Skips Authorization when no token is stored, or when the request's "no_token" lookup is
     * non-null. The version header goes on every request.
     */
    @Override
    public ac a(u.a_2 chain) throws IOException {
        aa original = chain.a();

        t originalHttpUrl = original.a().o().c();

        String token = SessionManager.getInstance().getToken();

        aa.a_2 builder = original.e()
                .a(originalHttpUrl);

        if (token != null && chain.a().a("no_token") == null)
            builder.a("Authorization", "Bearer " + token);

        builder.a("android_app_version", "2.3.7");

        aa request = builder.a();
        return chain.a(request);
    }
}
