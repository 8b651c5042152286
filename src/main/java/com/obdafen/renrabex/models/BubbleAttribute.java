package com.obdafen.renrabex.models;

/**
 * A choice shown as a bubble: its title, the value it sets and a description.
 */
public class BubbleAttribute {
    private String title;
    private String value;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
