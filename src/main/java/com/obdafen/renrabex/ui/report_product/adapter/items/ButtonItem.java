/*
 * State of the submit row; its enabled flag decides both the button's color and whether a tap
 * calls onSubmit.
 */
package com.obdafen.renrabex.ui.report_product.adapter.items;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class ButtonItem extends Item{
    private boolean enabled;

    public boolean getEnabled(){
        return enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
