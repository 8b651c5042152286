/*
 * List item holding a photo URL; a null URL makes ViewHolderUploadPhoto show the upload state.
 */
package com.obdafen.renrabex.ui.become_store.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PhotoItem extends Item {

    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
