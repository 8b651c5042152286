/*
 * Shows the product's photo grid inside a single list row, three columns wide, backed by a nested
 * ProductEditAdapter. setDataOnView takes a PhotosItem, builds the nested adapter once, then
 * rebuilds one ProductOptionItem per slot, labelling the filled slots from the photo list. Events
 * from the inner cells come back through a PositionListener: onEdit removes a photo and rebuilds,
 * onMove swaps photos, and onRemove is forwarded to the outer DefaultFeedListener. Drag-and-drop
 * runs through an ItemTouchHelper whose DragCallback is enabled only while a cell has been handed
 * over for dragging.
 */
package com.obdafen.renrabex.ui.product_create_edit.adapter.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.renrabex.baseutility.recyclerview_utils.utils.DragCallback;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.adapter.ProductEditAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.PositionListener;
import com.obdafen.renrabex.ui.feed.adapter.DefaultFeedListener;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.PhotosItem;
import com.obdafen.renrabex.ui.product_create_edit.adapter.items.ProductOptionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ma.renrabex.R;

public class ViewHolderCreateProductPhotos extends GenericViewHolder {

    private DragCallback dragCallback;
    private ItemTouchHelper itemTouchHelper;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;

    private ProductEditAdapter adapter;
    private DefaultFeedListener listener;
    /**
     * The nested adapter is handed this same list instance in setupAdapter, so rebuildItems
     * appends to it in place rather than replacing it.
     */
    private List<Item> items = new ArrayList<>();
    private PhotosItem photos;

    public ViewHolderCreateProductPhotos(View itemView) {
        super(itemView);
    }

    private void setupAdapter() {
        // Runs once per holder: a later bind keeps the adapter, layout manager and touch helper
        // already attached to the nested RecyclerView.
        if (adapter == null) {
            adapter = new ProductEditAdapter(items);
            recyclerView.setLayoutManager(RecyclerViewUtils.createGridLayoutManager(context, 3));
            recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
            recyclerView.setAdapter(adapter);

            dragCallback = new DragCallback(adapter);
            // Drag starts disabled; updateDragState turns it on when a cell hands itself over on
            // long press.
            dragCallback.setDragEnabled(false);
            itemTouchHelper = new ItemTouchHelper(dragCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);

            adapter.setTouchCallback(this::updateDragState);

            adapter.setListener(new PositionListener() {
                @Override
                public void onRemove(int position) {
                    // Reached when an empty slot is tapped; it is passed on to the outer listener
                    // as a header click with the key "photo".
                    listener.onHeaderClick("photo");
                }

                @Override
                public void onEdit(int position) {
                    try {
                        // Reached from a cell's delete button. The photo at the cell's position is
                        // removed, the grid is rebuilt from the shorter list, and the outer list
                        // is refreshed. Example: with count 3 and photos [a, b], deleting position
                        // 0 leaves [b], so slot 0 shows b and slots 1 and 2 are empty. Exceptions
                        // such as an out-of-range position are printed and ignored.
                        photos.getPhotos().remove(position);
                        rebuildItems();
                        listener.onRefresh();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onMove(int fromItemIndex, int toItemIndex) {
                    try {
                        // Keeps the photo list in the same order as the dragged cells. A swap with
                        // an index past the end of the photo list, such as a drag onto an empty
                        // slot, throws and is silently ignored.
                        Collections.swap(photos.getPhotos(), fromItemIndex, toItemIndex);
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onDelete(int item) {
                }
            });
        }
    }

    // Dragging is allowed only while a view holder has been handed over for dragging
    private void updateDragState(RecyclerView.ViewHolder viewHolder) {
        dragCallback.setDragEnabled(viewHolder != null);
    }

    private void rebuildItems() {
        // The adapter is cleared before new items are appended to the shared list.
        adapter.clearItems();
        // One cell per slot in photos.getCount(), not one per photo, so unfilled slots become
        // items with no label. Example: count 3 and photos [a] give the items a, empty, empty.
        for (int i = 0; i < photos.getCount(); i++) {
            ProductOptionItem photo = new ProductOptionItem();
            if (photos.getPhotos().size() > i) {
                photo.setLabel(photos.getPhotos().get(i));
            }
            items.add(photo);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks every cell whose label equals the photo as selected and stores position in it. The
     * loop does not stop at the first match, so duplicate labels are all marked.
     * ViewHolderProductEditPhoto.updateProgress reads the stored position as a percentage. The
     * cast holds because rebuildItems adds only ProductOptionItem.
     */
    public void selectPhoto(String photo, int position) {
        for (int i = 0; i < items.size(); i++) {
            ProductOptionItem item = (ProductOptionItem) items.get(i);
            if (item.getLabel() != null && item.getLabel().equals(photo)) {
                item.setSelected(true);
                item.setPosition(position);
            }
        }
        adapter.releasePhotoViews(recyclerView);
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        // Both casts are unchecked, so this holder must be given a DefaultFeedListener and a
        // PhotosItem.
        listener = (DefaultFeedListener) getListener();
        photos = (PhotosItem) data;
        this.context = context;

        // Order matters: context is stored first because setupAdapter needs it for the grid layout
        // manager, and the adapter must exist before rebuildItems clears and notifies it.
        setupAdapter();
        rebuildItems();

        listener.onRefresh();
    }
}
