/*
 * Holds a size label and its description. The label is stored in the field named size but accessed
 * through getSizeName and setSizeName.
 */
package com.obdafen.renrabex.models;

public class Size {

    private String description;
    private String size;

    public String getDescription() {
        return description;
    }

    public String getSizeName() {
        return size;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSizeName(String size) {
        this.size = size;
    }

}
