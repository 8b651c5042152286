/*
 * Custom layout showing a list of quick action buttons chosen from the type of the last message.
 * The constructor inflates the layout, binds views and wires a RecyclerView to a
 * QuickAnswersAdapter built over the items list held here. setLastMessage rebuilds that list in
 * place and notifies the adapter. When the adapter reports a typed quick answer, it is forwarded
 * to the OnSendListener together with its AutoMessageType.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.ui.conversation.messages.adapter.QuickAnswerListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.QuickAnswersAdapter;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageActionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class AssistantOptionsView extends RelativeLayout {

    @BindView(R.id.recyclerViewQuickAnswers)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;

    /**
     * Handed to the adapter at setup and afterwards only cleared and refilled, never reassigned.
     */
    private List<Item> items = new ArrayList<>();

    private QuickAnswersAdapter adapter;
    /**
     * Null until setListener is called; typed answers arriving before then are dropped by the null
     * check below.
     */
    private OnSendListener listener;

    public AssistantOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.assistant_options_view, this, true);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        // 5dp converted to pixels with the system display density, e.g. 10 px on a density-2.0
        // screen; the cast truncates any fraction.
        int spacing = (int) (5 * Resources.getSystem().getDisplayMetrics().density);

        adapter = new QuickAnswersAdapter(getContext(), items);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), true));
        recyclerView.addItemDecoration(new LinearSpacingWithEdges(spacing));
        recyclerView.setAdapter(adapter);
        // Typed answers reach the listener as type first, then text, matching
        // OnSendListener.onSend.
        adapter.setListener(new QuickAnswerListener() {

            @Override
            public void onQuickAnswerClicked(String answer) {

            }

            @Override
            public void onQuickAnswerTyped(String answer, AutoMessageType type) {
                if (listener != null) {
                    listener.onSend(type, answer);
                }
            }
        });
    }

    /**
     * Rebuilds the actions from scratch on every call: all four items are created each time and
     * only those allowed by the last message's type are added. lastMessage must be non-null, since
     * its type is read directly.
     */
    public void setLastMessage(Message lastMessage) {

        items.clear();
        MessageActionItem repostMessageAction = new MessageActionItem();
        repostMessageAction.setLabel(getContext().getString(R.string.repost_annonce));
        repostMessageAction.setAction(AutoMessageType.REPOST);

        MessageActionItem markAsSoldMessageAction = new MessageActionItem();
        markAsSoldMessageAction.setLabel(getContext().getString(R.string.mark_as_sold));
        markAsSoldMessageAction.setAction(AutoMessageType.MARK_AS_SOLD);

        MessageActionItem laterMessageAction = new MessageActionItem();
        laterMessageAction.setLabel(getContext().getString(R.string.later));
        laterMessageAction.setAction(AutoMessageType.LATER);

        MessageActionItem postAnotherAdMessageAction = new MessageActionItem();
        postAnotherAdMessageAction.setLabel(getContext().getString(R.string.post_another_ad));
        postAnotherAdMessageAction.setAction(AutoMessageType.POST_ANOTHER_AD);

        // REPOST shows no actions and hides view. MARK_AS_SOLD offers only post-another-ad. LATER
        // offers repost and mark-as-sold. Any other type offers all three. Each call makes view
        // visible again for every type other than REPOST.
        this.view.setVisibility(View.VISIBLE);
        if (lastMessage.getType() == AutoMessageType.REPOST) {
            this.view.setVisibility(View.GONE);
        } else if (lastMessage.getType() == AutoMessageType.MARK_AS_SOLD) {
            items.add(postAnotherAdMessageAction);
        } else if (lastMessage.getType() == AutoMessageType.LATER) {
            items.add(repostMessageAction);
            items.add(markAsSoldMessageAction);
        } else {
            items.add(repostMessageAction);
            items.add(markAsSoldMessageAction);
            items.add(laterMessageAction);
        }

        // A full refresh is used because the list can shrink, grow or change entirely between
        // calls, e.g. from three actions to one after a MARK_AS_SOLD message.
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the action type together with the answer text of a typed quick answer.
     */
    public interface OnSendListener {

        void onSend(AutoMessageType type, String message);
    }
}
