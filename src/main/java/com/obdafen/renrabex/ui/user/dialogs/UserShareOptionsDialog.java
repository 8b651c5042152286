/*
 * Shows a short option list for a user profile and reports the chosen action through
 * ShareOptionsListener. A share entry is always added, labelled for a store or for a profile. When
 * the profile is not the signed-in user's, one more entry offers either block or unblock,
 * depending on isBlocked. Each entry carries a code string that the click handler maps back to a
 * callback.
 */
package com.obdafen.renrabex.ui.user.dialogs;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;
import com.obdafen.renrabex.ui.common.dialogs.base.DialogOption;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class UserShareOptionsDialog extends DialogOption {

    /**
     * Callbacks for the options; only one of onBlock or onUnblock is offered at a time.
     */
    public interface ShareOptionsListener {
        void onShare();

        void onBlock();

        void onUnblock();
    }

    public UserShareOptionsDialog(Context context, User user, boolean isBlocked, View cardViewItemLayout, ShareOptionsListener listener) {
        super(context, cardViewItemLayout);

        List<Item> items = new ArrayList<>();

        NameCodeItem nameCodeItem = new NameCodeItem();
        nameCodeItem.setName(user.isStore() ? getContext().getString(R.string.share_store):getContext().getString(R.string.share_user_profile));
        nameCodeItem.setCode("share");
        items.add(nameCodeItem);

        // Your own profile gets only the share entry, so you cannot block yourself.
        if(!user.getId().equals( SessionManager.getInstance().getUser().getId()))
        {
            if(isBlocked)
            {
                nameCodeItem = new NameCodeItem();
                nameCodeItem.setName(getContext().getString(R.string.unblock_user));
                nameCodeItem.setCode("un_block");
            }
            else
            {
                nameCodeItem = new NameCodeItem();
                nameCodeItem.setName(getContext().getString(R.string.block_user_profile));
                nameCodeItem.setCode("block");
            }

            items.add(nameCodeItem);
        }

        showItems(items);

        setItemListener(new TextItemClickListener() {
            @Override
            public void itemClick(int pos, String code) {
                // The dialog closes before dispatching, and a null listener means the choice is
                // ignored; any code other than the three listed does nothing.
                dismiss();
                switch (code){
                    case "share":{
                        if(listener!=null)
                            listener.onShare();
                        break;
                    }
                    case "block":{
                        if(listener!=null)
                            listener.onBlock();
                        break;
                    }
                    case "un_block":{
                        if(listener!=null)
                            listener.onUnblock();
                        break;
                    }

                }
            }
        });
    }
}
