/*
 * State of the free-text row; the view holder's text watcher writes each edit into text.
 */
package com.obdafen.renrabex.ui.report_product.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class EditInfoItem extends Item{
    private String text;

    public String getText(){
        return text;
    }

    public void setText(String text){
        this.text = text;
    }
}
