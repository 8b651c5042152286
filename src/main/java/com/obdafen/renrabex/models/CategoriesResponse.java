/*
 * Wraps an EmbededResponse under the _embedded field, created empty so get_embedded is non-null by
 * default.
 */
package com.obdafen.renrabex.models;

public class CategoriesResponse {
    private EmbededResponse _embedded = new EmbededResponse();

    public EmbededResponse get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbededResponse _embedded) {
        this._embedded = _embedded;
    }

}
