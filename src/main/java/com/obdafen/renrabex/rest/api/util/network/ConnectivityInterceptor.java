package com.obdafen.renrabex.rest.api.util.network;

import android.content.Context;

import g.aa;
import g.ac;
import g.u;

import java.io.IOException;

public class ConnectivityInterceptor implements u {
    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public ac a(u.a_2 chain) throws IOException {
        // Throws before the request is passed on. NoConnectivityException is an IOException, so
        // a() can throw it.
        if (!NetworkUtils.isConnected(context)) {
            throw new NoConnectivityException();
        }
        aa.a_2 builder = chain.a().e();
        return chain.a(builder.a());
    }
}
