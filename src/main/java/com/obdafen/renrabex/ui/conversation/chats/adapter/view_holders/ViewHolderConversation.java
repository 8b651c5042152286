package com.obdafen.renrabex.ui.conversation.chats.adapter.view_holders;

import swipe.helper.SwipeableViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.model.BoostLevel;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.conversation.chats.adapter.ConversationListener;
import com.obdafen.renrabex.ui.conversation.chats.adapter.items.ConversationItem;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import ma.renrabex.R;

/**
 * Conversation row. Swiping reveals the delete button. In selection mode the content shifts right
 * to show a check column.
 */
public class ViewHolderConversation extends GenericViewHolder implements SwipeableViewHolder {

    @BindView(R.id.productImage)
    ImageView image;
    @BindView(R.id.name_prod)
    TextView productTextView;
    @BindView(R.id.name)
    TextView username;
    @BindView(R.id.message_last)
    TextView message;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.countmessage)
    TextView countmessage;
    @BindView(R.id.cout_view)
    View cout_view;
    @BindView(R.id.checked)
    ImageView checked;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.isSellView)
    View isSellView;
    @BindView(R.id.checkLayout)
    View checkLayout;
    @BindView(R.id.delete_button)
    View delete_button;
    @BindView(R.id.boostView)
    View boostView;
    @BindView(R.id.iconRocket)
    ImageView iconRocket;
    @BindView(R.id.titleBoost)
    TextView titleBoostTextView;
    @BindView(R.id.boostButton)
    Button boostButton;
    @BindView(R.id.assistantView)
    View assistantView;

    private ConversationListener listener;
    private ConversationItem item;
    private Product product;
    private User partner;

    /**
     * Cached width of the check column. It stays 0 until checkLayout has been measured after its
     * first layout.
     */
    private int checkWidth;

    public ViewHolderConversation(View view) {
        super(view);
    }

    /**
     * Toggles selection, redraws, then notifies. Does nothing while no listener is set.
     */
    @OnClick(R.id.checked)
    void itemCheckClick() {
        if (listener != null) {

            item.setSelected(!item.isSelected());
            updateCheckState();
            listener.onItemCheck(getLayoutPosition());
        }
    }

    /**
     * In selection mode, contentView shifts right by the check column width. Otherwise X resets to
     * 0, so a recycled row does not stay shifted.
     */
    private void updateCheckState() {
        if (item.isForSelecting()) {
            DebugLog.log("checked.getWidth()", checkLayout.getWidth());

            // Once the column has measured, say 48px, later binds set X to 48 directly without
            // posting.
            if (checkWidth > 0)
                contentView.setX(checkWidth);
            else {
                // The check column width is only known once it has been laid out
                checkLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        checkWidth = checkLayout.getWidth();
                        contentView.setX(checkWidth);
                    }
                });

            }
            if (item.isSelected()) {
                checked.setImageResource(R.drawable.checked);
            } else checked.setImageResource(R.drawable.unckeced);
        } else {
            contentView.setX(0);
        }
    }

    /**
     * In selection mode a tap toggles selection, the same as the check box. Otherwise it opens the
     * conversation.
     */
    @OnClick(R.id.contentView)
    void itemClick() {
        if (listener != null) {
            if (item.isForSelecting()) {
                item.setSelected(!item.isSelected());
                updateCheckState();
                listener.onItemCheck(getLayoutPosition());
                DebugLog.log("selected ", getLayoutPosition());
            } else listener.onItemClick(getLayoutPosition());
        }

    }

    @OnClick(R.id.delete_button)
    void delete_buttonClick() {
        if (listener != null) {
            listener.onDeleteClick(getLayoutPosition());
        }
    }

    /**
     * Branches on the product from the most recent bind, using the same rule that chose the button
     * style.
     */
    @OnClick(R.id.boostButton)
    void boostClick() {
        if (listener != null) {
            if(product.getBoostType()== BoostLevel.none)
                listener.onBoostClick(getLayoutPosition(),product);
            else
                listener.onBoostUpdate(getLayoutPosition(),product);
        }
    }

    /**
     * item, listener and product are stored here for the click handlers to use. updateCheckState
     * runs last because it reads item.
     */
    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (ConversationItem) object;
        listener = (ConversationListener) getListener();
        product = item.getConversation().getProduct();
        partner = item.getConversation().getPartner();

        // Needs at least one image URL. An empty list throws IndexOutOfBoundsException.
        ImageLoader.getInstance().loadWithPlaceholder(context, ImageUrls.buildImageUrl(product.getImageURLs().get(0), ImageSize.small), image, R.drawable.place_holder);

        productTextView.setText(product.getTitle());
        // Store partners show the store name instead of the username.
        if(partner.isStore()){
            username.setText(partner.getStore().getName());
        }else
        username.setText(partner.getUsername());
        if (partner.isAssistant()) {
            assistantView.setVisibility(View.VISIBLE);
        } else {
            assistantView.setVisibility(View.GONE);
        }

        // Voice, location and image messages show a localized label with an icon. Any other type
        // shows the raw content.
        if (item.getConversation().getLastMessage()!=null){
            message.setVisibility(View.VISIBLE);
            if(item.getConversation().getLastMessage().getType()== AutoMessageType.VOICE_MESSAGE) {
                message.setText(String.format(context.getString(R.string.voice_message), "\uD83C\uDFA4"));
            }else if(item.getConversation().getLastMessage().getType()== AutoMessageType.LOCATION){

                message.setText(String.format(context.getString(R.string.location_message), "\uD83D\uDCCD"));

            }else if(item.getConversation().getLastMessage().getType()== AutoMessageType.IMAGE){

                message.setText(String.format(context.getString(R.string.image_message), "\uD83D\uDCF7"));

            }
            else message.setText(item.getConversation().getLastMessage().getContent());

        }
        else message.setVisibility(View.GONE);
        time.setText(FormatUtils.formatRelativeDate(context, item.getConversation().getLastModifiedDate()));
        // The count text is always set, but the badge is visible only when the count is above
        // zero.
        countmessage.setText(String.valueOf(item.getConversation().getUnreadMessages()));
        if (item.getConversation().getUnreadMessages() > 0)
            cout_view.setVisibility(View.VISIBLE);
        else cout_view.setVisibility(View.GONE);


        if (product.getProductStatus() == AdStatus.SOLD)
            isSellView.setVisibility(View.VISIBLE);
        else isSellView.setVisibility(View.GONE);

        // Boost controls are shown only to the owner of an unsold product
        if (product.getOwnerId() != null && product.getOwnerId().equals(SessionManager.getInstance().getUser().getId())&&product.getProductStatus()!=AdStatus.SOLD) {
            // An unboosted product gets white text on a filled button, and a boosted one gets blue
            // text on a bordered button.
            if (product.getBoostType() == BoostLevel.none) {
                iconRocket.setImageResource(R.drawable.rocket_boost_white);
                titleBoostTextView.setText(R.string.sell_hight);
                titleBoostTextView.setTextColor(Color.parseColor("#ffffff"));
                boostButton.setBackgroundResource(R.drawable.round_corner_blue_boost_convers);
            } else {
                iconRocket.setImageResource(R.drawable.blue_rocket);
                titleBoostTextView.setText(R.string.boosted);
                titleBoostTextView.setTextColor(Color.parseColor("#3AC2F1"));
                boostButton.setBackgroundResource(R.drawable.round_corner_blue_border_boost_convers);
            }
            // For assistant conversations the controls are hidden with INVISIBLE, which keeps
            // their space in the layout.
            if(!partner.isAssistant())
                boostView.setVisibility(View.VISIBLE);
            else boostView.setVisibility(View.INVISIBLE);
        } else boostView.setVisibility(View.INVISIBLE);

        updateCheckState();

    }

    /**
     * The swipe stops once the delete button is fully revealed. Reverse swipe is disabled by the 0
     * below.
     */
    @Override
    public float getSwipeLimit() {
        return delete_button.getMeasuredWidth();
    }

    @Override
    public float getReverseSwipeLimit() {
        return 0;
    }

    /**
     * Only the inner content view moves during a swipe, leaving the delete button underneath.
     */
    @Override
    public View getSwipeView() {
        return content;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }

    @Override
    public void onSwipeOpened() {

    }

    @Override
    public void onSwipeClosed() {

    }
}
