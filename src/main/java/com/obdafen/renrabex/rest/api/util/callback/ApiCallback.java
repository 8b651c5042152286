package com.obdafen.renrabex.rest.api.util.callback;

import com.obdafen.renrabex.rest.api.util.model.Error;

import java.util.List;

/**
 * Both hooks are empty, so a subclass overrides only the outcome it needs.
 */
public class ApiCallback {
    public void onSuccess(Object data) {

    }

    public void onError(List<Error> errors) {
        
    }
}
