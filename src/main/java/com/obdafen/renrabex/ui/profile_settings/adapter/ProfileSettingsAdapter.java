/*
 * Feeds a mixed list of settings rows to a RecyclerView. getItemViewType turns each row's class
 * into an integer code, onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder hands the row to its holder along with this adapter, the current listener and
 * the stored context. updateVisibleHolders lets the screen refresh photo and top bar rows that
 * already have a holder on screen by calling update methods on those holders.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.CellSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.InviteFriendsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.LogoutItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.NotificationSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.PhotoSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileHeaderItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileInfoItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ShopTopBarItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.TopBarItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.TrialCountDownItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.UserDetailsTopBarItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderCellSettings;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderNotificationSettings;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderProfileHeader;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderSectionSettings;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderSettingsInviteFriends;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderSettingsLogout;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderSettingsPhoto;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderSettingsProfileInfo;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderTrialShopCountDown;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.ViewHolderUserDetailsTopBar;

import java.util.List;

import ma.renrabex.R;

public class ProfileSettingsAdapter extends BaseRecyclerAdapter {
    /**
     * Passed to each holder's setDataOnView on every bind.
     */
    private Context context;
    /**
     * The list also given to the superclass; getItemViewType, onBindViewHolder and
     * updateVisibleHolders all index into this field by adapter position, so its contents must
     * match what the RecyclerView was last notified about.
     */
    private List<Item> items;
    /**
     * Null until setListener is called; whatever it holds at bind time is what the holder
     * receives.
     */
    private ProfileSettingsListener listener;

    public ProfileSettingsAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * Tests the row's class in a fixed order and returns its code, which must match a case in
     * onCreateViewHolder. The top bar subclasses are tested by their own classes, so a TopBarItem
     * that is neither subclass, or any unknown item, falls through to 0 and gets the default
     * holder. Example: a ShopTopBarItem at position 2 yields 12.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ProfileHeaderItem) {
            return 9;
        } else if (items.get(position) instanceof TrialCountDownItem) {
            return 10;
        } else if (items.get(position) instanceof UserDetailsTopBarItem) {
            return 11;
        } else if (items.get(position) instanceof ShopTopBarItem) {
            return 12;
        } else if (items.get(position) instanceof CellSettingsItem) {
            return 1;
        } else if (items.get(position) instanceof SectionItem) {
            return 2;
        } else if (items.get(position) instanceof ProfileInfoItem) {
            return 3;
        } else if (items.get(position) instanceof NotificationSettingsItem) {
            return 4;
        } else if (items.get(position) instanceof LogoutItem) {
            return 5;
        } else if (items.get(position) instanceof InviteFriendsItem) {
            return 7;
        } else if (items.get(position) instanceof PhotoSettingsItem) {
            return 8;
        }
        // No branch returns 6; 0 is the fallback for unrecognised rows.
        return 0;
    }


    /**
     * Every inflate passes attachToRoot as false because RecyclerView adds the item view to the
     * parent itself. Inflating from the parent's context gives each row the parent's theme.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 9:
                return new ViewHolderProfileHeader(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_profile_header, parent, false));

            case 10:
                return new ViewHolderTrialShopCountDown(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_trial_shop_count_down, parent, false));

            case 11:
                return new ViewHolderUserDetailsTopBar(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_details_topbar, parent, false));

            // Shop top bars reuse the user details holder class with a different layout.
            // updateVisibleHolders casts the holder of every TopBarItem row to
            // ViewHolderUserDetailsTopBar, so codes 11 and 12 must both keep creating that class.
            case 12:
                return new ViewHolderUserDetailsTopBar(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_shop_details_topbar, parent, false));

            case 1:
                return new ViewHolderCellSettings(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cell_settings, parent, false));

            case 7:
                return new ViewHolderSettingsInviteFriends(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_invite, parent, false));

            case 8:
                return new ViewHolderSettingsPhoto(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_photo, parent, false));

            case 4:
                return new ViewHolderNotificationSettings(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_notification, parent, false));

            case 3:
                return new ViewHolderSettingsProfileInfo(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_profile_info, parent, false));

            case 5:
                return new ViewHolderSettingsLogout(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settings_logout, parent, false));

            case 2:
                return new ViewHolderSectionSettings(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_section_settings, parent, false));

            // Any code without its own case, 0 included, gets the default layout.
            case 0:
            default:
                return new ViewHolderDefault(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_default, parent, false));
        }
    }

    /**
     * Every holder is cast to GenericViewHolder, so each class created in onCreateViewHolder must
     * extend it or binding throws ClassCastException. The adapter and listener are set before
     * setDataOnView so the holder already has them while it fills its views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        genericViewHolder.setAdapterRecycler(this);
        genericViewHolder.setListener(listener);
        genericViewHolder.setDataOnView(context, items.get(position));
    }


    /**
     * Reaches only holders bound after this call; holders already on screen keep the listener they
     * got at their last bind.
     */
    public void setListener(ProfileSettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes the currently bound photo and top bar view holders.
     */
    public void updateVisibleHolders(RecyclerView recyclerView) {
        // Scans every row, but findViewHolderForAdapterPosition returns null for a position with
        // no laid-out holder, so only rows currently on screen are touched.
        for (int i = 0; i < items.size(); i++) {

            if (items.get(i) instanceof PhotoSettingsItem) {
                ViewHolderSettingsPhoto holder =
                        (ViewHolderSettingsPhoto) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.updateLoadingState();
                }
            }
            else if (items.get(i) instanceof TopBarItem) {
                ViewHolderUserDetailsTopBar holder =
                        (ViewHolderUserDetailsTopBar) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.updateAvatarLoading();
                    holder.updateBackgroundLoading();
                }
            }
        }
    }

}
