/*
 * Feeds a RecyclerView of notification rows from a list of Item objects, choosing a layout and
 * view holder by the runtime class of each item. getItemViewType turns the item at a position into
 * an integer, onCreateViewHolder turns that integer back into an inflated layout wrapped in a
 * matching holder, and onBindViewHolder gives the holder this adapter, the current listener and
 * the item. The integers in the two methods must stay paired, or a row falls through to the
 * default layout. recycleAdvertisement lets a caller rebind an advert row that is already laid
 * out.
 */
package com.obdafen.renrabex.ui.notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.items.AdItem;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.common.adapter.view_holders.ViewHoderAdversting;
import com.obdafen.renrabex.ui.notification.adapter.items.DateItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.AlertItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserVasExpiredItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.WalletToppedUpItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.WalletToppedUpCoinsItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserBecomeShopItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.CongratulationPostFirstTimeItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.CongratulationSoldItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.FacebookUserJoinedItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.FacebookUserPostedAdItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.InvitedFriendsReceivedTokensItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.LimitActive15AdsItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.LimitActiveFirstAdItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.LimitActiveAdsItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostActive30DaysItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostActive7DaysItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostModeratedBadItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.PostModeratedGoodItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.SearchAlertItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserBoughtVasItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserLikedPostItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserLoweredPostPriceItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserMarkedSoldItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas12DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas3DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserPostedButNotByVas7DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserReactivatedPostItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell10MinItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell1DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell2HItem;
import com.obdafen.renrabex.ui.notification.adapter.items.alerts.UserRegisteredButNotSell3DItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.AccountNotVerifiedItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.AccountVerifiedItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.InviteFriendsCoinsItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.StoreExpiredItem;
import com.obdafen.renrabex.ui.notification.adapter.items.groups.UserRegisteredButNotSell7DItem;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.DateViewHolder;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHoderInvitedFriendsReceivedTokens;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderAddMoreDetailsSellFaster;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderCongratulationPostFirstTime;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderCongratulationSoldItem;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderFacebookUserJoined;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderFacebookUserPostedAd;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderGeneric;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderLimitActive15Ads;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderLimitActive1Ad;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderPostActive30Days;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderPostActive7Days;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderPostModeratedBad;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderPostModeratedGood;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderSearchResultsFound;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserBecomeShop;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserBoughtVas;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserLikedPost;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserLoweredPostPrice;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserMarkedSold;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserPostedButNotByVas12D;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserPostedButNotByVas3D;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserPostedButNotByVas7D;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserReactivatedPost;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserRegisterdButNotSell10Min;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserRegisterdButNotSell1D;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserRegisterdButNotSell2H;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserRegisterdButNotSell3D;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserRegistered;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderUserVasExpired;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderWalletTopedUp;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.activity.ViewHolderWalletTopedUpCoins;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion.ViewHolderAcountNotVerified;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion.ViewHolderAcountVerifiedCoinsEarned;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion.ViewHolderInviteFriendsCoins;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion.ViewHolderStoreExpired;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion.ViewHolderUserRegisterdButNotSell7D;

import java.util.List;

import ma.renrabex.R;

public class NotificationAdapter extends BaseRecyclerAdapter {
    /**
     * Passed to each holder's setDataOnView; layouts are inflated from the parent's context
     * instead, so this one is used only when binding.
     */
    private Context context;
    /**
     * Held by reference, not copied: it is the same list given to the constructor and to
     * BaseRecyclerAdapter, and every position lookup in this class reads it. Edits made to that
     * list elsewhere show up here at once, so the RecyclerView must be notified of them or
     * positions and view types fall out of step.
     */
    private List<Item> items;
    /**
     * Null until setListener is called; onBindViewHolder passes whatever this holds at that
     * moment, so rows bound before setListener receive null.
     */
    private DefaultNotificationListener listener;

    /**
     * Stores both arguments as given and sets no listener, so setListener has to be called before
     * the first bind if rows are to get one.
     */
    public NotificationAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }


    // Each item class gets its own view type; unknown items fall back to 0
    @Override
    public int getItemViewType(int position) {
        // Branches are tested top to bottom and the first instanceof match wins, so an item whose
        // class extends a type tested earlier gets the earlier number. For example, anything that
        // is an AlertItem and none of the types above it returns 18, and a branch below it for a
        // subclass of AlertItem could never be reached. A null element matches no instanceof test
        // and returns 0. Each call looks the item up again with items.get, which throws for a
        // position outside the list.
        if (items.get(position) instanceof FacebookUserPostedAdItem) {
            return 3;
        } else if (items.get(position) instanceof FacebookUserJoinedItem) {
            return 5;
        } else if (items.get(position) instanceof UserLikedPostItem) {
            return 6;
        } else if (items.get(position) instanceof UserReactivatedPostItem) {
            return 7;
        } else if (items.get(position) instanceof UserLoweredPostPriceItem) {
            return 8;
        } else if (items.get(position) instanceof UserMarkedSoldItem) {
            return 9;
        } else if (items.get(position) instanceof UserRegisteredItem) {
            return 10;
        } else if (items.get(position) instanceof PostActive7DaysItem) {
            return 11;
        } else if (items.get(position) instanceof PostActive30DaysItem) {
            // 17 is out of sequence with its neighbours; the number only has to agree with case 17
            // in onCreateViewHolder, so where a branch sits in this chain and which number it
            // returns are independent.
            return 17;
        } else if (items.get(position) instanceof PostModeratedGoodItem) {
            return 12;
        } else if (items.get(position) instanceof PostModeratedBadItem) {
            return 13;
        } else if (items.get(position) instanceof CongratulationPostFirstTimeItem) {
            return 14;
        } else if (items.get(position) instanceof CongratulationSoldItem) {
            return 15;
        } else if (items.get(position) instanceof SearchAlertItem) {
            return 16;
        } else if (items.get(position) instanceof AlertItem) {
            // Catch-all for any AlertItem not matched by an earlier branch; onCreateViewHolder
            // draws type 18 with the add-more-details layout.
            return 18;
        } else if (items.get(position) instanceof UserBecomeShopItem) {
            return 19;
        } else if (items.get(position) instanceof UserRegisteredButNotSell10MinItem) {
            return 20;
        } else if (items.get(position) instanceof UserRegisteredButNotSell2HItem) {
            return 21;
        } else if (items.get(position) instanceof UserRegisteredButNotSell1DItem) {
            return 22;
        } else if (items.get(position) instanceof UserRegisteredButNotSell3DItem) {
            return 23;
        } else if (items.get(position) instanceof UserPostedButNotByVas3DItem) {
            return 24;
        } else if (items.get(position) instanceof UserPostedButNotByVas7DItem) {
            return 25;
        } else if (items.get(position) instanceof UserPostedButNotByVas12DItem) {
            return 26;
        } else if (items.get(position) instanceof UserBoughtVasItem) {
            return 27;
        } else if (items.get(position) instanceof UserVasExpiredItem) {
            return 28;
        } else if (items.get(position) instanceof WalletToppedUpItem) {
            return 29;
        } else if (items.get(position) instanceof StoreExpiredItem) {
            return 30;
        } else if (items.get(position) instanceof AccountVerifiedItem) {
            return 31;
        } else if (items.get(position) instanceof AccountNotVerifiedItem) {
            return 32;
        } else if (items.get(position) instanceof InviteFriendsCoinsItem) {
            return 33;
        } else if (items.get(position) instanceof UserRegisteredButNotSell7DItem) {
            return 34;
        } else if (items.get(position) instanceof AdItem) {
            // recycleAdvertisement relies on this pairing: it casts the holder at any AdItem
            // position to ViewHoderAdversting, which is what case 35 creates.
            return 35;
        } else if (items.get(position) instanceof InvitedFriendsReceivedTokensItem) {
            return 36;
        } else if (items.get(position) instanceof DateItem) {
            // Example: a list holding a DateItem then an AdItem gives types 37 and 35, so position
            // 0 is built from item_header_notification as a DateViewHolder and position 1 from the
            // advert layout as a ViewHoderAdversting.
            return 37;
        } else if (items.get(position) instanceof WalletToppedUpCoinsItem) {
            return 38;
        } else if (items.get(position) instanceof LimitActiveAdsItem) {
            return 39;
        } else if (items.get(position) instanceof LimitActiveFirstAdItem) {
            return 40;
        } else if (items.get(position) instanceof LimitActive15AdsItem) {
            return 41;
        } else {
            // Reached by any other Item class and by null entries; 0 has no case of its own and
            // lands in the default branch of onCreateViewHolder.
            return 0;
        }

    }


    /**
     * Every case inflates with the RecyclerView as parent and attachToRoot false: the parent
     * supplies layout params for the row's root view, while attaching is left to RecyclerView,
     * which expects a new holder's view to be unattached. Each case returns at once, so nothing
     * falls through. Whatever is returned must be a GenericViewHolder, since onBindViewHolder
     * casts to that without checking.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Cases are keyed by the numbers getItemViewType returns and are not in numeric order;
        // adding an item type means adding a branch there and a case here with the same number,
        // and a number missing on either side sends rows to the default layout.
        switch (viewType) {

            case 3:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_facebook_user_posted_ad, parent, false);
                return new ViewHolderFacebookUserPostedAd(itemView);
            case 5:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_facebook_user_joined, parent, false);
                return new ViewHolderFacebookUserJoined(itemView);
            case 6:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_liked_post, parent, false);
                return new ViewHolderUserLikedPost(itemView);
            case 7:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_reactivated_post, parent, false);
                return new ViewHolderUserReactivatedPost(itemView);
            case 8:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_lowered_post_price, parent, false);
                return new ViewHolderUserLoweredPostPrice(itemView);
            case 9:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_marked_sold, parent, false);
                return new ViewHolderUserMarkedSold(itemView);
            case 10:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_registered, parent, false);
                return new ViewHolderUserRegistered(itemView);
            case 11:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_post_active_7days, parent, false);
                return new ViewHolderPostActive7Days(itemView);
            // Sits after 11 to follow the branch order above; the order of cases in a switch has
            // no effect on which one runs.
            case 17:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_post_active_30days, parent, false);
                return new ViewHolderPostActive30Days(itemView);
            case 12:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_post_moderated_good, parent, false);
                return new ViewHolderPostModeratedGood(itemView);
            case 13:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_post_moderated_bad, parent, false);
                return new ViewHolderPostModeratedBad(itemView);
            case 14:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_congratulation_post_first_time, parent, false);
                return new ViewHolderCongratulationPostFirstTime(itemView);
            case 15:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_congratulation_sold_item, parent, false);
                return new ViewHolderCongratulationSoldItem(itemView);
            case 16:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_results_found, parent, false);
                return new ViewHolderSearchResultsFound(itemView);
            // Type 18 covers every AlertItem not caught earlier, so all such rows share this
            // layout and ViewHolderAddMoreDetailsSellFaster.
            case 18:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_add_more_details_sell_faster, parent, false);
                return new ViewHolderAddMoreDetailsSellFaster(itemView);
            case 19:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_become_shop, parent, false);
                return new ViewHolderUserBecomeShop(itemView);
            case 20:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_registered_but_not_sell_10_min, parent, false);
                return new ViewHolderUserRegisterdButNotSell10Min(itemView);
            case 21:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_registered_but_not_sell_2_h, parent, false);
                return new ViewHolderUserRegisterdButNotSell2H(itemView);
            case 22:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_registered_but_not_sell_1_d, parent, false);
                return new ViewHolderUserRegisterdButNotSell1D(itemView);
            case 23:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_registered_but_not_sell_3_d, parent, false);
                return new ViewHolderUserRegisterdButNotSell3D(itemView);
            case 24:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_posted_but_not_by_vas_3_d, parent, false);
                return new ViewHolderUserPostedButNotByVas3D(itemView);
            case 25:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_posted_but_not_by_vas_7_d, parent, false);
                return new ViewHolderUserPostedButNotByVas7D(itemView);
            case 26:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_posted_but_not_by_vas_12_d, parent, false);
                return new ViewHolderUserPostedButNotByVas12D(itemView);
            case 27:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_bought_vas, parent, false);
                return new ViewHolderUserBoughtVas(itemView);
            case 28:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_vas_expired, parent, false);
                return new ViewHolderUserVasExpired(itemView);
            case 29:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wallet_toped_up, parent, false);
                return new ViewHolderWalletTopedUp(itemView);
            case 30:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_store_expired, parent, false);
                return new ViewHolderStoreExpired(itemView);
            // AccountVerifiedItem rows, type 31, are built with
            // ViewHolderAcountVerifiedCoinsEarned on the item_acount_verified layout.
            case 31:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_acount_verified, parent, false);
                return new ViewHolderAcountVerifiedCoinsEarned(itemView);

            case 32:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_verify_account, parent, false);
                return new ViewHolderAcountNotVerified(itemView);
            case 33:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_invite_friends_coins, parent, false);
                return new ViewHolderInviteFriendsCoins(itemView);
            case 34:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_registered_but_not_sell_7_d, parent, false);
                return new ViewHolderUserRegisterdButNotSell7D(itemView);

            // Advert rows; recycleAdvertisement later looks up holders created here by position
            // and calls bindAd on them.
            case 35:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_notification_adversting, parent, false);
                return new ViewHoderAdversting(itemView);
            case 36:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_notification_invited_friends, parent, false);
                return new ViewHoderInvitedFriendsReceivedTokens(itemView);
            case 37:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_header_notification, parent, false);
                return new DateViewHolder(itemView);
            // Reuses item_wallet_toped_up, the same layout as case 29, but with
            // ViewHolderWalletTopedUpCoins, so the two wallet item types share one view structure
            // and differ only in the holder that fills it.
            case 38:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wallet_toped_up, parent, false);
                return new ViewHolderWalletTopedUpCoins(itemView);
            // LimitActiveAdsItem rows are bound by ViewHolderGeneric, while the first-ad and
            // 15-ads variants below get holders of their own.
            case 39:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_limit_active_ads, parent, false);
                return new ViewHolderGeneric(itemView);
            case 40:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_limit_active_first_ad, parent, false);
                return new ViewHolderLimitActive1Ad(itemView);
            case 41:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_limit_active_15_ads, parent, false);
                return new ViewHolderLimitActive15Ads(itemView);
            // Handles 0 and any number without a case, showing item_default through
            // ViewHolderDefault.
            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_default, parent, false);
                return new ViewHolderDefault(itemView);
        }

    }

    /**
     * Runs each time a row is shown or rebound; since holders are reused across positions and item
     * types of the same number, the adapter, listener and data are all handed over again on every
     * bind rather than once at creation.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: a holder from onCreateViewHolder that is not a GenericViewHolder throws
        // ClassCastException here.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        // The adapter and listener are given before setDataOnView, so the holder already has both
        // when it fills its views.
        viewHolder.setAdapterRecycler(this);
        // Passes the current field, which is null if setListener has not been called yet.
        viewHolder.setListener(listener);
        // The item comes from the same list and position getItemViewType read, which keeps the
        // holder's class and the item's class paired as long as the list is not changed without
        // notifying the adapter.
        viewHolder.setDataOnView(context, items.get(position));

    }

    /**
     * Rebinds the advert at one adapter position if it is laid out. visiblePosition must be a
     * valid index into items, or List.get throws; a position holding any other item type is
     * ignored.
     */
    public void recycleAdvertisement(RecyclerView mainRecycler, int visiblePosition) {
        if (items.get(visiblePosition) instanceof AdItem) {
            // findViewHolderForAdapterPosition returns null when no holder for that position is
            // currently laid out; the cast holds because AdItem maps to type 35, which builds a
            // ViewHoderAdversting.
            ViewHoderAdversting mainNotificationViewHolder = (ViewHoderAdversting) mainRecycler.findViewHolderForAdapterPosition(visiblePosition);
            // Nothing happens for an advert row that is not laid out; only an existing holder gets
            // bindAd.
            if (mainNotificationViewHolder != null)
                mainNotificationViewHolder.bindAd();
        }
    }

    /**
     * Holders receive the listener only in onBindViewHolder, so rows already on screen are not
     * given the new one until they are bound again.
     */
    public void setListener(DefaultNotificationListener notificationListener) {
        this.listener = notificationListener;
    }
}
