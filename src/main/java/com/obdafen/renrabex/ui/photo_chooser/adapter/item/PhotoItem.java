/*
 * Holds a photo's image path and a position number. ViewHolderPhotoGallery prints the position as
 * text, and the selection flag the holders read comes from Item.
 */
package com.obdafen.renrabex.ui.photo_chooser.adapter.item;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PhotoItem extends Item {

   private String imagePath;
   private int position;

    public String getImagePath() {
       return imagePath;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getPosition() {
        return position;
    }
}
