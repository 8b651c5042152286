/*
 * Draws the wallet header from the session's current user, not from the bound item. It shows the
 * coin amount as text and a purple or blue gradient depending on whether the user is a store. Its
 * back and whatIsWalletButton buttons send fixed tags to the listener's header action.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.wallet.adapter.WalletListener;

import ma.renrabex.R;

public class ViewHolderTopHeader extends GenericViewHolder {

    @BindView(R.id.coins)
    TextView textView;

    @BindView(R.id.topGradient)
    View topGradient;

    private WalletListener listener;

    public ViewHolderTopHeader(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object o) {
        super.setDataOnView(context, o);
        listener = (WalletListener) getListener();
        // The user is read on every bind, so a rebind shows the current amount.
        textView.setText(String.valueOf(SessionManager.getInstance().getUser().getAmount()));

        if(SessionManager.getInstance().getUser().isStore())
            topGradient.setBackgroundResource(R.drawable.gradien_purple);
        else
            topGradient.setBackgroundResource(R.drawable.gradient_blue);
    }

    /**
     * The same listener method also receives item tags from button and cell rows, so item tags
     * must differ from "back" and "what_is_wallet" for the listener to tell them apart.
     */
    @OnClick(R.id.back_button)
    void backClick() {
        if (listener != null) {
            listener.onTopHeaderAction("back");
        }
    }

    @OnClick(R.id.whatIsWalletButton)
    void whatIsWalletButtonClick() {
        if (listener != null) {
            listener.onTopHeaderAction("what_is_wallet");
        }
    }
}
