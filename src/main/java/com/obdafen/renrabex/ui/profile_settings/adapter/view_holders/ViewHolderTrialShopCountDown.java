/*
 * Shows the remaining free-trial days in a shop settings row and reports taps on it. setDataOnView
 * stores the bound item and the listener, then sets a plural label chosen by the day count. click
 * is wired by the generated binding and forwards the item's tag to the listener.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.text_views.TextViewStyled;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.TrialCountDownItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;

import ma.renrabex.R;

public class ViewHolderTrialShopCountDown extends GenericViewHolder {


        @BindView(R.id.name)
        TextViewStyled textView;
        private TrialCountDownItem item;
        private SettingsItemListener listener;

        public ViewHolderTrialShopCountDown(View itemView) {
            super(itemView);
        }

        @OnClick
        void click() {
            if (listener != null){
                // Listener and item are both assigned in setDataOnView, so a non-null listener
                // means item is set.
                listener.onItemClick(item.getTag_item());
            }
        }

        @Override
        public void setDataOnView(Context context, Object data) {
            super.setDataOnView(context, data);
            listener = (SettingsItemListener) getListener();
            item = (TrialCountDownItem) data;
            // The day count is passed twice: first to pick the plural form, such as 1 against 3
            // days, then as the number inserted into the text.
            textView.setText(context.getResources().getQuantityString(R.plurals.essai_gratuit, item.getDaysLeft(), item.getDaysLeft()));
        }

}
