package com.obdafen.renrabex.rest.api.util.model;

/**
 * A stored file, by the name that image URLs use, and its address.
 */
public class FileUpload {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
