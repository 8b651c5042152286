package com.obdafen.renrabex.rest.api.util.network;

import java.io.IOException;

/**
 * Extends IOException so the interceptor's intercept() can throw it. The message is always the same text.
 */
public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}
