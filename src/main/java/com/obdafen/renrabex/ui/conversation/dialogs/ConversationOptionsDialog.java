/*
 * Builds a popup menu of conversation actions anchored to a view and routes the chosen entry to a
 * ConversationOptionsListener. The constructor assembles NameCodeItem rows, each pairing a
 * localized label with a fixed code string, and hands them to the DialogOption base through
 * showItems. It then registers a click listener that closes the dialog and dispatches on the code.
 * The quick-replies row depends on the current session user's setting, and the block row depends
 * on the two flags; each code set here must match a switch label, or a tap only closes the dialog.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.content.Context;
import android.view.View;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.items.NameCodeItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.listeners.TextItemClickListener;
import com.obdafen.renrabex.ui.common.dialogs.base.DialogOption;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ConversationOptionsDialog extends DialogOption {

    /**
     * cannotBlock drops the block row entirely; isBlocked matters only when cannotBlock is false.
     * For example, cannotBlock=false and isBlocked=true gives four rows: security, delete, quick
     * replies, unblock.
     */
    public ConversationOptionsDialog(Context context, boolean cannotBlock, boolean isBlocked, View targetView, ConversationOptionsListener listener) {
        super(context, targetView);

        List<Item> lines = new ArrayList<>();

        NameCodeItem securityAdvice = new NameCodeItem();
        securityAdvice.setName(getContext().getString(R.string.security_adive));
        securityAdvice.setCode("security");
        lines.add(securityAdvice);

        NameCodeItem delete = new NameCodeItem();
        delete.setName(getContext().getString(R.string.delete_conversation));
        delete.setCode("delete");
        lines.add(delete);

        NameCodeItem quickReplies;
        // Offers the opposite of the current state: with quick replies on the row is "hide",
        // otherwise "show". The session's user is dereferenced directly, so one must be set when
        // the dialog is built.
        if (SessionManager.getInstance().getUser().getQuickRepliesIsOn()) {
            quickReplies = new NameCodeItem();
            quickReplies.setName(getContext().getString(R.string.hide_quick_replies));
            quickReplies.setCode("hide");
        } else {
            quickReplies = new NameCodeItem();
            quickReplies.setName(getContext().getString(R.string.show_quick_replies));
            quickReplies.setCode("show");
        }
        lines.add(quickReplies);

        if (!cannotBlock) {
            NameCodeItem blockUnblock;
            if (isBlocked) {
                blockUnblock = new NameCodeItem();
                blockUnblock.setName(getContext().getString(R.string.unblock_user));
                blockUnblock.setCode("unblock_user");
            } else {
                blockUnblock = new NameCodeItem();
                blockUnblock.setName(getContext().getString(R.string.block_user));
                blockUnblock.setCode("block_user");
            }
            lines.add(blockUnblock);
        }

        // Rows are passed in the order they were added, with the optional block row last.
        showItems(lines);

        setItemListener(new TextItemClickListener() {
            @Override
            public void itemClick(int itemPosition, String itemCode) {
                // Dismissal happens before dispatch, so the dialog closes even when the listener
                // is null or the code matches no case.
                dismiss();

                switch (itemCode) {
                    case "delete":
                        if (listener != null) {
                            listener.onDelete();
                        }
                        break;
                    case "hide":
                        if (listener != null) {
                            listener.onHideQuickReplies();
                        }
                        break;
                    case "show":
                        if (listener != null) {
                            listener.onShowQuickReplies();
                        }
                        break;
                    case "block_user":
                        if (listener != null) {
                            listener.onBlockUser();
                        }
                        break;
                    case "unblock_user":
                        if (listener != null) {
                            listener.onUnblockUser();
                        }
                        break;
                    case "security":
                        if (listener != null) {
                            listener.onSecurityAdvice();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each click triggers at most one callback, after the dialog is dismissed. Only one of show or
     * hide, and at most one of block or unblock, is offered per dialog.
     */
    public interface ConversationOptionsListener {
        void onDelete();

        void onShowQuickReplies();

        void onHideQuickReplies();

        void onBlockUser();

        void onUnblockUser();

        void onSecurityAdvice();
    }
}
