/*
 * Shows a limit-reached card that invites the user to open a store and forwards its two button
 * clicks to the selling adapter listener. setDataOnView must run before either click does
 * anything, because it assigns both the listener and the item whose tag identifies the card to
 * dismiss.
 */
package com.obdafen.renrabex.ui.selling.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.selling.adapter.item.LimitAdsItem;
import com.obdafen.renrabex.ui.selling.adapter.SellingListenerAdapter;

import ma.renrabex.R;

public class ViewHolderHasLimitAds extends GenericViewHolder {

	/**
	 * Both fields stay null until setDataOnView assigns them from the holder's listener and the
	 * bound data.
	 */
	private SellingListenerAdapter listener;
	private LimitAdsItem item;


	@BindView(R.id.titleBtn)
	TextView titleBtnTextView;
	@BindView(R.id.topTitle)
	TextView topTitleTextView;
	@BindView(R.id.description)
	TextView descriptionTextView;


	@OnClick(R.id.btn)
	void buttonClick() {
		// With no listener set, the click is ignored.
		if (listener != null) {
			listener.onBecomeStoreClick();
		}
	}

	@OnClick(R.id.cancel_action)
	void cancel_actionClick() {
		if (listener != null) {
			// The item's tag tells the listener which card to remove.
			listener.onDismissItem(item.getTag_item());
		}
	}

	public ViewHolderHasLimitAds(View itemView) {
		super(itemView);
	}

	@Override
	public void setDataOnView(Context context, Object data) {
		super.setDataOnView(context, data);
		listener = (SellingListenerAdapter) getListener();
		item = (LimitAdsItem) data;

		// The label is chosen on every bind from the current session user: the free-trial text
		// when a store trial is available, otherwise the open-store text.
		titleBtnTextView.setText(SessionManager.getInstance().getUser().isStoreTrialAvailable() ?
				R.string.essayez_gratuitement_ : R.string.open_store_);

		// the online limit shown differs for cars and for other articles
		if (item.isVisible()) {
			// The number fills the format string, so the car branch shows 5 and the other branch
			// shows 15.
			topTitleTextView.setText(String.format(context.getString(R.string.vous_avez_atteint_la_limite_des_cars_en_ligne), 5));
			descriptionTextView.setText(R.string.ouvrez_votre_boutique_et_postez_nun_nombre_illimit_cars);
		} else {
			topTitleTextView.setText(String.format(context.getString(R.string.vous_avez_atteint_la_limite_des_articles_en_ligne), 15));
			descriptionTextView.setText(R.string.ouvrez_votre_boutique_et_postez_nun_nombre_illimit_d_articles);
		}

	}
}
