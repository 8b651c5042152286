package com.obdafen.renrabex.rest.api.util.callback;

import com.obdafen.renrabex.rest.api.util.model.Error;

import java.util.List;

/**
 * Both hooks are empty, so a subclass overrides only the outcome it needs. T is the type of the
 * response body.
 */
public class ApiCallback<T> {
    public void onSuccess(T data) {

    }

    public void onError(List<Error> errors) {
        
    }
}
