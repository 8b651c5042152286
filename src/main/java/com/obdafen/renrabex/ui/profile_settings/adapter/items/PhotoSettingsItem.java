/*
 * Data for one photo row: its photo address, caption, size, and editable and uploading flags. The
 * adapter shows it under code 8, and updateVisibleHolders calls updateLoadingState on the holder
 * of any such row on screen.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PhotoSettingsItem extends Item {
    private String photoUrl,caption;
    /**
     * Stored with no unit or range check; both stay 0 unless set.
     */
    private int width,height;
    private boolean editable;
    /**
     * Starts true and has no setter, so isVisible returns true for every instance.
     */
    private boolean visible=true;
    /**
     * Changing this alone does not redraw the row.
     */
    private boolean uploading;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getCaption() {
        return caption;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isUploading() {
        return uploading;
    }

    public boolean isVisible() {
        return visible;
    }

}
