/*
 * Submit row whose look and tap behavior both follow the bound ButtonItem's enabled flag.
 * setDataOnView stores the item and the listener and paints the button one fixed color when
 * enabled and another when disabled. click() calls onSubmit only while the item is enabled.
 */
package com.obdafen.renrabex.ui.report_product.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.report_product.adapter.ReportProductListener;
import com.obdafen.renrabex.ui.report_product.adapter.items.ButtonItem;

import ma.renrabex.R;

public class ViewHolderButton extends GenericViewHolder {
    private ReportProductListener listener;
    private ButtonItem item;

    @BindView(R.id.button)
    Button button;

    public ViewHolderButton(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.button)
    void click(){
        // The flag is read at tap time, so a change to the item after binding takes effect even
        // before the row is repainted.
        if (item.getEnabled()){
            listener.onSubmit();
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Fetched at each bind because the adapter sets the listener on the holder just before
        // calling this method.
        listener = (ReportProductListener) getListener();
        item = (ButtonItem) data;
        if (item.getEnabled()){
            button.setBackgroundColor(Color.parseColor("#18B8EF"));
        } else {
            button.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
    }
}
