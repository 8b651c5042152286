/*
 * Draws the profile header from the session's current user rather than from the adapter item. It
 * shows the coin amount as text and sets a purple or a blue gradient, depending on whether the
 * user is a store. A tap reports the fixed key "wallet" to the SettingsValueListener.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsValueListener;

import ma.renrabex.R;

public class ViewHolderProfileHeader extends GenericViewHolder {

    @BindView(R.id.coins)
    TextView coinsTextView;

    @BindView(R.id.topGradient)
    View topGradient;
    private SettingsValueListener listener;

    public ViewHolderProfileHeader(View itemView) {
        super(itemView);
    }

    @OnClick
    void click() {
        // The listener is stored only in setDataOnView, so a tap before the first bind is ignored.
        if (listener != null) listener.onValueChanged("wallet");
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        listener = (SettingsValueListener) getListener();
        // Expects SessionManager to hold a user at bind time; the item argument is only passed on
        // to the base class.
        User user = SessionManager.getInstance().getUser();
        coinsTextView.setText(String.valueOf(user.getAmount()));
        if (user.isStore()) {
            topGradient.setBackgroundResource(R.drawable.gradien_purple);
        } else {
            topGradient.setBackgroundResource(R.drawable.gradient_blue);
        }
    }
}
