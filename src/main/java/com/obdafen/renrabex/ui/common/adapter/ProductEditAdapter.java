package com.obdafen.renrabex.ui.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obdafen.renrabex.ui.common.adapter.base.GenericAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.PositionListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders.ViewHolderProductEditPhoto;
import com.renrabex.baseutility.recyclerview_utils.utils.DragStartListener;
import com.renrabex.baseutility.recyclerview_utils.utils.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

import ma.renrabex.R;

/**
 * The photo slots of a product being posted or edited (ProductOptionItem). A filled slot can be
 * dragged onto another one: the two change places and the listener hears of the move.
 */
public class ProductEditAdapter extends GenericAdapter<PositionListener> implements ItemTouchHelperAdapter {

    private DragStartListener touchCallback;

    public ProductEditAdapter(List<Item> items) {
        super(null, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolderProductEditPhoto(inflate(parent, R.layout.item_product_edit_photo));
    }

    public DragStartListener getTouchCallback() {
        return touchCallback;
    }

    public void setTouchCallback(DragStartListener touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * Swaps the two slots; a swap across other slots moves the second one back to where the
     * first was, so the list shows what the items hold.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (Math.abs(toPosition - fromPosition) > 1)
            notifyItemMoved(toPosition > fromPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        if (listener != null)
            listener.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Shows the upload progress stored on the slots that are on screen.
     */
    public void releasePhotoViews(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ViewHolderProductEditPhoto)
                ((ViewHolderProductEditPhoto) holder).updateProgress();
        }
    }
}
