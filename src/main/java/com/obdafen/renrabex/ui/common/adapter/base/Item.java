/*
 * Base model for adapter rows, holding display flags (placeholder, selected, selectable, grid
 * mode), a header id, a cell width and a free-form tag. Subclasses add the row content. Nothing
 * here validates or derives values, so until they are set the booleans are false, the ints are 0
 * and the tag is null.
 */
package com.obdafen.renrabex.ui.common.adapter.base;

public class Item {

    private boolean isPlaceHolder;
    private boolean isSelected;
    private boolean isForSelecting;
    /**
     * Defaults to 0, so rows that never set a header id all share id 0.
     */
    private int headerId;
    private int widthCell;
    private boolean isGridMode;

    private String tag_item;

    public int getHeaderId() {
        return headerId;
    }

    public String getTag_item() {
        return tag_item;
    }

    public int getWidthCell() {
        return widthCell;
    }

    public boolean isForSelecting() {
        return isForSelecting;
    }

    public boolean isGridMode() {
        return isGridMode;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setForSelecting(boolean forSelecting) {
        isForSelecting = forSelecting;
    }

    public void setGridMode(boolean gridMode) {
        isGridMode = gridMode;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setPlaceHolder(boolean placeHolder) {
        isPlaceHolder = placeHolder;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag_item(String tag_item) {
        this.tag_item = tag_item;
    }

    public void setWidthCell(int widthCell) {
        this.widthCell = widthCell;
    }
}
