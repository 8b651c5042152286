package com.obdafen.renrabex.rest.api.util.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The files an upload stored, in the order sent, and the category the server suggests for them
 * when asked to classify.
 */
public class FileUploadResponse {
    private List<FileUpload> files = new ArrayList<>();
    private String category_id;

    public List<FileUpload> getFiles() {
        return files;
    }

    public String getCategory_id() {
        return category_id;
    }
}
