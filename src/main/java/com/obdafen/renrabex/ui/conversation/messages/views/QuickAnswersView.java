/*
 * Strip of quick-reply suggestions. It inflates its layout, builds a QuickAnswersAdapter over a
 * list it owns, and forwards a tapped answer's text to QuickAnswerListener.onSend. The strip is
 * visible only while the signed-in user has quick replies turned on.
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
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.conversation.messages.adapter.QuickAnswersAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class QuickAnswersView extends RelativeLayout{

    @BindView(R.id.recyclerViewQuickAnswers)
    RecyclerView recyclerViewQuickAnswers;
    private QuickAnswersAdapter adapter ;
    /**
     * Shared with the adapter, so whatever this list holds is what the adapter shows after a
     * notify.
     */
    private List<Item> items = new ArrayList<>();
    private QuickAnswerListener listener ;
    public QuickAnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.assistant_options_view, this, true);
        ButterKnife.bind(this, view);
        setupRecycler();
    }
    public void setListener(QuickAnswerListener listener) {
        this.listener = listener;
    }

    private void setupRecycler() {
        // 5 dp converted to pixels for the item spacing, for example 10 px at density 2.
        int margin = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        adapter = new QuickAnswersAdapter(getContext(),items);
        recyclerViewQuickAnswers.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerViewQuickAnswers.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), true));
        recyclerViewQuickAnswers.addItemDecoration(new LinearSpacingWithEdges(margin));
        recyclerViewQuickAnswers.setAdapter(adapter);
        // A tap is forwarded only when a listener has been set; typed quick answers are ignored by
        // this view.
        adapter.setListener(new com.obdafen.renrabex.ui.conversation.messages.adapter.QuickAnswerListener() {
            @Override
            public void onQuickAnswerClicked(String message) {
                if (listener!=null)
                    listener.onSend(message);
            }

            @Override
            public void onQuickAnswerTyped(String message, AutoMessageType messageType) {

            }
        });
        updateVisibility();

    }
    /**
     * Public so the host can re-read the user's quick-replies setting after it changes; GONE
     * removes the strip's space entirely.
     */
    public void updateVisibility() {
        recyclerViewQuickAnswers.setVisibility(SessionManager.getInstance().getUser().getQuickRepliesIsOn()?
                VISIBLE : GONE);
    }
    /**
     * Appends to the existing items instead of replacing them, so calling it twice with the same
     * list shows each answer twice.
     */
    public void setItems(List<Item> items) {
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public interface QuickAnswerListener {
        void onSend(String message);
    }
}
