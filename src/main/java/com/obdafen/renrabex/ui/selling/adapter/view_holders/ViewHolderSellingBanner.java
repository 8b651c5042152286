/*
 * Shows a banner whose title names the current user's city, and forwards its cancel and add clicks
 * to the selling adapter listener set during setDataOnView.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.selling.adapter.SellingListenerAdapter;
import com.obdafen.renrabex.ui.selling.adapter.item.SellingBannerItem;

import ma.renrabex.R;

public class ViewHolderSellingBanner extends GenericViewHolder {

	private SellingListenerAdapter listener;
	private SellingBannerItem item;


	@BindView(R.id.title)
	TextView titleTextView;

	@OnClick(R.id.cancelBtn)
	void cancelClick() {
		if (listener != null) {
			// The tag tells the listener which banner item to remove.
			listener.onDismissItem(item.getTag_item());
		}
	}

	@OnClick(R.id.view)
	void addClick() {
		if (listener != null) {
			listener.onAddAdClick();
		}
	}

	public ViewHolderSellingBanner(View itemView) {
		super(itemView);
	}

	@Override
	public void setDataOnView(Context context, Object data) {
		super.setDataOnView(context, data);
		listener = (SellingListenerAdapter) getListener();
		item = (SellingBannerItem) data;

		// The city comes from the session user's location at bind time and fills the title's
		// format string.
		titleTextView.setText(String.format(context.getString(R.string.sellers_in_region_makes_money), SessionManager.getInstance().getUser().getLocation().getCity()));

	}
}
