/*
 * Shows one report choice tile and keeps a single choice across the adapter's list. Binding fills
 * the image and text from the SignalerItem and paints the tile by its selected flag. A tap on the
 * hover area clears the first selected item in the list, selects this one, tells the listener and
 * repaints.
 */
package com.obdafen.renrabex.ui.report_product.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.report_product.adapter.ReportProductListener;
import com.obdafen.renrabex.ui.report_product.adapter.items.SignalerItem;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ViewHolderSignaler extends GenericViewHolder{
    private SignalerItem item;
    private ReportProductListener listener;

    @BindView(R.id.resImage)
    ImageView resImage;

    @BindView(R.id.reportText)
    TextView report;

    @BindView(R.id.round_image)
    RoundedImageView roundedImageView;


    public ViewHolderSignaler(View itemView) {
        super(itemView);
    }


    /**
     * Selected tiles get the round_corner_blue background with the first tint, and unselected
     * tiles get round_corner_gray with the second. SRC_IN replaces the icon's colors while keeping
     * its shape.
     */
    private void updateColors(){
        if (item.isSelected()){
            int colorWhite = Color.parseColor("#ffffff");
            resImage.setColorFilter(colorWhite,
                    android.graphics.PorterDuff.Mode.SRC_IN);
            roundedImageView.setImageResource(R.drawable.round_corner_blue);
        } else{
            roundedImageView.setImageResource(R.drawable.round_corner_gray);
            int colorWhite = Color.parseColor("#000000");
            resImage.setColorFilter(colorWhite,
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (SignalerItem) data;
        listener = (ReportProductListener) getListener();

        resImage.setImageResource(item.getImageResId());
        report.setText(item.getText());
        updateColors();
    }

    @OnClick(R.id.hover)
    void click(View view) {
        // Example with tiles 0 to 2 and tile 0 selected, tapping tile 2: index 0 is cleared and
        // notifyItemChanged(0) makes its holder rebind as unselected, then tile 2 is selected and
        // repainted here directly. Tapping the tile that is already selected clears it and then
        // reselects it, so the later rebind still shows it selected.
        for (int i=0; i<getItems().size(); i++){
            if (((Item) getItems().get(i)).isSelected()){
                ((Item) getItems().get(i)).setSelected(false);
                getAdapterRecycler().notifyItemChanged(i);
                break;
            }
        }
        item.setSelected(true);
        // Sends the tile's text, not its position.
        listener.onReportSelected(item.getText());
        updateColors();
    }
}
