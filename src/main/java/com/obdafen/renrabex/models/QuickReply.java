package com.obdafen.renrabex.models;

/**
 * A ready-made chat answer, in its place in the user's list.
 */
public class QuickReply {
    private String id;
    private String title;
    private int position;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
