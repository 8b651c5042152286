/*
 * Header row carrying a title; UserAdapter gives it view type 1 and a full grid row, and
 * ViewHolderSection shows getTitle in its text view.
 */
package com.obdafen.renrabex.ui.user.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class SectionItem extends Item {
    // ****************************************************{{Attributes}}************************************************
   private String title;

    // ****************************************************{{Methods}}***************************************************
    public String getTitle() {
        return title;
    }
}
