/*
 * Builds one kind of row for every item, a ViewHolderPhotoGalleryHorizontal from
 * item_photo_gallery_horizontal; binding and the ItemClickListener come from GenericAdapter.
 */
package com.obdafen.renrabex.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obdafen.renrabex.ui.common.adapter.base.GenericAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.ItemClickListener;
import com.obdafen.renrabex.ui.photo_chooser.adapter.view_holders.ViewHolderPhotoGalleryHorizontal;

import java.util.List;

import ma.renrabex.R;

/**
 * The device's photos (PhotoItem) in a horizontal strip; sending one reports its position.
 */
public class PhotoGalleryAdapter extends GenericAdapter<ItemClickListener> {

    public PhotoGalleryAdapter(Context context, List<Item> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate does not attach the row to parent, leaving that to RecyclerView, but still uses
        // parent for layout params.
        return new ViewHolderPhotoGalleryHorizontal(inflate(parent, R.layout.item_photo_gallery_horizontal));
    }
}
