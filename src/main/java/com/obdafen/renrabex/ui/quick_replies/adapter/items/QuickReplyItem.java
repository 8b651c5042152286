/*
 * Holds one quick reply together with the display mode of its row, so the view holder can switch
 * that row between view, move and edit layouts.
 */
package com.obdafen.renrabex.ui.quick_replies.adapter.items;

import com.obdafen.renrabex.model.ListingAction;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class QuickReplyItem extends Item {

    private QuickReply quickReply;
    /**
     * Every row starts in view mode until setMode changes it.
     */
    private ListingAction mode = ListingAction.view;


    public QuickReply getQuickReply() {
        return quickReply;
    }

    public void setMode(ListingAction mode) {
        this.mode = mode;
    }

    public void setQuickReply(QuickReply quickReply) {
        this.quickReply = quickReply;
    }

    public ListingAction getMode() {
        return mode;
    }
}
