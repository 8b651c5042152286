package com.obdafen.renrabex.rest.api.util.model;

/**
 * One error the server answers with: the field it concerns (or a marker such as
 * "should_change_password") and its message.
 */
public class Error {
    private String field;
    private String message;

    public Error() {
    }

    public Error(String field, String message) {
        this.field = field;
        this.message = message;
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
