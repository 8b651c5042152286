/*
 * Shows one PhotoItem in a single-selection strip. Tapping the image clears every selected item in
 * the owning adapter and marks this one, which switches its image to a transformed load and
 * reveals a send button. Pressing send reports the layout position to the listener obtained at
 * bind time, then clears the selection again. The item list is reached through
 * getAdapterRecycler(), so the adapter must be set on the holder before any tap.
 */
package com.obdafen.renrabex.ui.photo_chooser.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.ItemClickListener;
import com.obdafen.renrabex.ui.photo_chooser.adapter.item.PhotoItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import ma.renrabex.R;

public class ViewHolderPhotoGalleryHorizontal extends GenericViewHolder {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.sendButton)
    View sendButton;


    private Context context;
    private ItemClickListener listener;

    @OnClick
    void click() {
        deselectAll();
        // deselectAll has already cleared this item if it was selected, so this toggle always ends
        // with the item selected.
        item.setSelected(!item.isSelected());
        refreshImage();
    }


    private PhotoItem item;
    public ViewHolderPhotoGalleryHorizontal(View itemView) {
        super(itemView);
    }


    private void refreshImage()
    {
        if (item.isSelected()) {
            sendButton.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadTransformed(context, item.getImagePath(), imageView, 25, R.drawable.place_holder);
        }
        else {
            sendButton.setVisibility(View.GONE);
            ImageLoader.getInstance().loadWithPlaceholder(context, item.getImagePath(), imageView, R.drawable.place_holder);
        }
    }

    private void deselectAll()
    {
        for (int index = 0; index < getAdapterRecycler().getItems().size(); index++)
        {
            if (((Item) getAdapterRecycler().getItems().get(index)).isSelected()) {
                ((Item) getAdapterRecycler().getItems().get(index)).setSelected(false);
                // Each row that changed is notified, so the adapter rebinds it and its
                // refreshImage hides that row's send button.
                getAdapterRecycler().notifyItemChanged(index);
            }
        }
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);

        item = (PhotoItem) object;
        this.context = context;
        listener = (ItemClickListener) getListener();

        refreshImage();


    }

    @OnClick
    void sendButtonClick() {
        listener.itemClick(getLayoutPosition());
        deselectAll();
    }

}
