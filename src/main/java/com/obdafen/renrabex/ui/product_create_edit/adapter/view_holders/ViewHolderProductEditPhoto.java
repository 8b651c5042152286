/*
 * Shows one slot of the product photo grid: an image loaded from the item's label, a delete
 * button, and a loading overlay with a progress value. A slot counts as filled when its label is
 * non-empty. refreshImage and updateProgress switch between the delete button and the overlay
 * based on the item's selected flag and stored position. Taps and long presses go to the
 * PositionListener and the adapter's drag listener, and ItemTouchHelper selection highlights the
 * row.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.renrabex.baseutility.recyclerview_utils.utils.DragStartListener;
import com.renrabex.baseutility.recyclerview_utils.utils.ItemTouchViewHolder;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.ui.common.adapter.ProductEditAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.PositionListener;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressUploader;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ProductOptionItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ViewHolderProductEditPhoto extends GenericViewHolder implements ItemTouchViewHolder {

    @BindView(R.id.root)
    RelativeLayout relativeLayout;

    @BindView(R.id.image1)
    ImageView image;

    @BindView(R.id.loadingProgress1)
    ProgressUploader loadingProgress;

    @BindView(R.id.loadingView1)
    View loadingView;

    @BindView(R.id.deleteButton1)
    Button deleteButton;

    private PositionListener listener;
    private Context context;
    private ProductOptionItem item;

    public ViewHolderProductEditPhoto(View itemView) {
        super(itemView);
    }

    private void refreshImage() {
        if (item.getLabel() != null && item.getLabel().length() > 0) {
            ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(item.getLabel(), ImageSize.medium), image, R.drawable.place_holder);
            image.setVisibility(View.VISIBLE);

            // A selected item shows the loading overlay in place of the delete button; the grid
            // holder's selectPhoto sets that flag.
            if (!item.isSelected()) {
                loadingView.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
            }

        } else {
            image.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * ItemTouchHelper callback pair: the row is tinted light gray while it is held, and
     * onItemClear resets it to a transparent (0) background on release.
     */
    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }

    /**
     * Reads the item's position as a percentage. For example, 40 sets the bar to 40 and keeps the
     * overlay, while 100 or more hides the overlay and shows the delete button again. Here the
     * delete button becomes INVISIBLE and keeps its space, whereas refreshImage uses GONE.
     */
    public void updateProgress() {
        if (item.isSelected()) {
            if (item.getPosition() < 100) {
                loadingProgress.setPercent(item.getPosition());
                loadingView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @OnClick
    void deletePhoto1Click() {
        // The label is cleared and the slot is redrawn empty before the listener is told. In the
        // grid holder, onEdit then removes the photo at this layout position and rebuilds the
        // grid.
        item.setLabel(null);
        refreshImage();
        listener.onEdit(getLayoutPosition());
    }

    @OnLongClick
    boolean onLongClick() {
        DebugLog.log("DDD on long clicj", "here");
        ProductEditAdapter adapter = (ProductEditAdapter) getAdapterRecycler();
        DragStartListener dragStartListener = adapter.getTouchCallback();
        // Only a filled slot hands itself to the drag listener. An empty slot passes null, which
        // the grid holder's updateDragState turns into drag disabled.
        if (item.getLabel() != null && item.getLabel().length() > 0) {
            if (dragStartListener != null) {
                dragStartListener.onStartDrag(this);
            }
        } else {
            dragStartListener.onStartDrag(null);
        }

        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    @OnClick
    void photo1Click() {
        // A filled slot reports onDelete and an empty one onRemove. In the grid holder's
        // PositionListener, onDelete does nothing and onRemove forwards the "photo" header key.
        if (item.getLabel() != null && item.getLabel().length() > 0) {
            listener.onDelete(getLayoutPosition());
        } else {
            listener.onRemove(getLayoutPosition());
        }
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        this.context = context;
        item = (ProductOptionItem) data;
        // The cast requires the holder to be given a PositionListener.
        listener = (PositionListener) getListener();
        refreshImage();
    }
}
