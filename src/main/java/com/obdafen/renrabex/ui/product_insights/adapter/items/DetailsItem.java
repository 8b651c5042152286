/*
 * Carries the likes and chats counts as ready-made strings, which ViewHolderDetails puts straight
 * into its two text views.
 */
package com.obdafen.renrabex.ui.product_insights.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class DetailsItem extends Item {
    private String likes, chats;

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getChats() {
        return chats;
    }

    public void setChats(String chats) {
        this.chats = chats;
    }
}
