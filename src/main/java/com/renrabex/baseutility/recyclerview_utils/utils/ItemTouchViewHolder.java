package com.renrabex.baseutility.recyclerview_utils.utils;

/**
 * A row that marks itself while it is being dragged.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
