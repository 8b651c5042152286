/*
 * Feeds a RecyclerView from a list of Item objects that it shares with the base adapter. Each
 * PhotoItem gets a photo-gallery row and any other item gets a default row. View types are decided
 * per position and inflated in onCreateViewHolder. Each bind then gives the holder this adapter,
 * the current click listener and the item at that position.
 */
package com.obdafen.renrabex.ui.photo_chooser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.listeners.ItemClickListener;
import com.obdafen.renrabex.ui.photo_chooser.adapter.item.PhotoItem;
import com.obdafen.renrabex.ui.photo_chooser.adapter.view_holders.ViewHolderPhotoGallery;

import java.util.List;

import ma.renrabex.R;

public class PhotoChooserAdapter extends BaseRecyclerAdapter {
	private ItemClickListener listener;

	private List<Item> items;
	private Context context;

	public PhotoChooserAdapter(Context context, List<Item> items) {
		super(items);

		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemViewType(int position) {

		// Returns 1 for a PhotoItem and 0 otherwise. onCreateViewHolder switches on these same
		// values, so a new row type needs a case in both methods.
		Item currentItem = items.get(position);
		if (currentItem instanceof PhotoItem) {
			return 1;
		} else
			return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		switch (viewType) {
		case 1:

			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_photo_gallery, parent, false);
			return new ViewHolderPhotoGallery(view);

		default:

			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_default, parent, false);
			return new ViewHolderDefault(view);
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// The cast requires every holder created above to extend GenericViewHolder. The listener
		// is read at bind time, so a listener set later only reaches rows bound after that.
		GenericViewHolder genericHolder = (GenericViewHolder) holder;
		genericHolder.setAdapterRecycler(this);
		genericHolder.setListener(listener);
		genericHolder.setDataOnView(context, items.get(position));
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}
}
