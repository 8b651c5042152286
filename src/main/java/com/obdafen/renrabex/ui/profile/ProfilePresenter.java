/*
 * Builds the profile menu's item list from a User and fetches the signed-in user's profile from
 * the API, reporting back through ProfileView. The fragment calls setUser and then buildMenu;
 * buildMenu appends items to the list that getItems returns and finishes with updateItems.
 * loadUser sends a request only for a logged-in session and adds it to subscriptions, so
 * unsubscribeAll can cancel it. Its result goes to showUser, which in FragmentProfile leads back
 * to setUser and buildMenu.
 */
package com.obdafen.renrabex.ui.profile;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.CellSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileHeaderItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.TrialCountDownItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ProfilePresenter extends BasePresenter {

    private ProfileView view;
    /**
     * getItems returns this very list. buildMenu only appends to it, so clearing before a rebuild
     * is left to the caller.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Must be set through setUser before buildMenu, which dereferences it without a check.
     */
    private User user;

    ProfilePresenter(ProfileView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    void setUser(User user) {
        this.user = user;
    }

    /**
     * Order: optional trial countdown, header, selling, favorites, store or profile cells, wallet,
     * optional verify, settings. For example, an unverified non-store user with no trial gets 8
     * items, and a verified store user with no trial gets 6.
     */
    void buildMenu() {
        if (user.isStoreTrial()) {
            TrialCountDownItem trialCountDownItem = new TrialCountDownItem();
            trialCountDownItem.setTag_item("open_store");
            // Days left come from the session user's store info, not from the user field.
            trialCountDownItem.setDaysLeft(SessionManager.getInstance().getUser().getStoreInfo().getStoreExpiresIn());
            items.add(trialCountDownItem);

        }
        ProfileHeaderItem headerItem = new ProfileHeaderItem();
        items.add(headerItem);

        CellSettingsItem cellSellingItem = new CellSettingsItem();
        cellSellingItem.setCount(R.drawable.icon_selling);
        cellSellingItem.setSubtitle(view.getViewContext().getString(R.string.Selling));
        cellSellingItem.setHint("Selling");
        // With a count above 0, the plural form is picked by the count, which also fills the
        // format, e.g. 3 gives the quantity string for 3 with 3 inserted; 0 gives the fixed
        // no-articles string.
        cellSellingItem.setValue(user.getSellingCount() > 0 ? view.getViewContext()
                .getResources()
                .getQuantityString(R.plurals.Selling_description,
                        user.getSellingCount(),
                        user.getSellingCount()) : view.getViewContext()
                .getString(R.string.you_are_not_selling_articles));
        items.add(cellSellingItem);

        CellSettingsItem cellFavoritesItem = new CellSettingsItem();
        cellFavoritesItem.setCount(R.drawable.icon_favorites);
        cellFavoritesItem.setHint("favorites");
        cellFavoritesItem.setSubtitle(view.getViewContext().getString(R.string.Favorites));
        cellFavoritesItem.setValue(user.getFavoritesCount() > 0 ? view.getViewContext()
                .getResources()
                .getQuantityString(R.plurals.you_love_items,
                        user.getFavoritesCount(),
                        user.getFavoritesCount()) : view.getViewContext()
                .getString(R.string.no_favorite_articles));
        items.add(cellFavoritesItem);

        CellSettingsItem cellSettingsItem;
        // Store users get a single management cell. Other users get a profile cell added here and
        // an open-store cell added after the branch.
        if (user.isStore()) {
            cellSettingsItem = new CellSettingsItem();
            cellSettingsItem.setHint("profile_management");
            cellSettingsItem.setCount(R.drawable.icon_shop);
            cellSettingsItem.setSubtitle(view.getViewContext().getString(R.string.gestion_boutique));
            cellSettingsItem.setValue(view.getViewContext().getString(R.string.gerer_params_store));

        } else {
            CellSettingsItem cellProfileItem = new CellSettingsItem();
            cellProfileItem.setHint("profile_management");
            cellProfileItem.setCount(R.drawable.icon_profile);
            cellProfileItem.setSubtitle(view.getViewContext().getString(R.string.gestion_du_profil));
            cellProfileItem.setValue(view.getViewContext().getString(R.string.gerer_params_profil));
            items.add(cellProfileItem);
            cellSettingsItem = new CellSettingsItem();
            cellSettingsItem.setChecked(true);
            // The hint decides where the cell leads in FragmentProfile: "open_store_trial" opens
            // the store trial, while "open_store" opens plan selection.
            if (user.isStoreTrialAvailable()) {
                cellSettingsItem.setTextRes(R.drawable.round_corner_purple);
                cellSettingsItem.setIconRes(R.drawable.unlock_shop);
                cellSettingsItem.setTitle(view.getViewContext().getString(R.string.try_trial));
                cellSettingsItem.setHint("open_store_trial");
            } else {
                cellSettingsItem.setIconRes(R.drawable.unlock_shop);
                cellSettingsItem.setTextRes(R.drawable.round_corner_purple);
                cellSettingsItem.setTitle(view.getViewContext().getString(R.string.open_store_));
                cellSettingsItem.setHint("open_store");

            }
            cellSettingsItem.setCount(R.drawable.icon_shop);
            cellSettingsItem.setSubtitle(view.getViewContext().getString(R.string.open_store));
            cellSettingsItem.setValue(view.getViewContext().getString(R.string.open_store_description));

        }

        items.add(cellSettingsItem);

        CellSettingsItem cellWalletItem = new CellSettingsItem();
        cellWalletItem.setCount(R.drawable.icon_wallet);
        cellWalletItem.setHint("wallet");
        cellWalletItem.setSubtitle(view.getViewContext().getString(R.string.my_sold_babacash));
        cellWalletItem.setValue(view.getViewContext().getString(R.string.wallet_descripion));
        cellWalletItem.setEnabled(true);
        // The wallet cell's type is set from the session's total count rather than from the user.
        cellWalletItem.setType(SessionManager.getInstance().getTotalCount());
        items.add(cellWalletItem);


        // The verify cell is added only for users who are not yet verified.
        if (!user.isVerified()) {
            CellSettingsItem cellVerifyItem = new CellSettingsItem();
            cellVerifyItem.setCount(R.drawable.icon_verify);
            cellVerifyItem.setHint("Verify");
            cellVerifyItem.setSubtitle(view.getViewContext().getString(R.string.CompleteProfile));
            cellVerifyItem.setValue(view.getViewContext().getString(R.string.completed_user));
            cellVerifyItem.setChecked(true);
            cellVerifyItem.setTextRes(R.drawable.round_corner_green);
            cellVerifyItem.setTitle(view.getViewContext().getString(R.string.gain_trust));
            items.add(cellVerifyItem);
        }

        CellSettingsItem cellSettingsItem2 = new CellSettingsItem();
        cellSettingsItem2.setCount(R.drawable.icon_item_settings);
        cellSettingsItem2.setSubtitle(view.getViewContext().getString(R.string.Settings));
        cellSettingsItem2.setValue(view.getViewContext().getString(R.string.ChangeSettings));
        cellSettingsItem2.setHint("Settings");
        items.add(cellSettingsItem2);

        // The view is told once, after the whole list is built.
        view.updateItems();
    }

    void loadUser() {
        // Without a login, no request is sent and the view is never called.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        // The subscription is kept so unsubscribeAll, called from the fragment's onDestroyView,
        // can cancel a request still in flight.
        subscriptions.add(apiClient.execute(apiClient.getUserService().getMyProfile(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                // The cast assumes that getMyProfile delivers a User model.
                view.showUser((User) model);
            }
        }));
    }

    /**
     * The view contract that FragmentProfile implements; both calls come from this presenter.
     */
    public interface ProfileView extends ViewContract {
        void showUser(User user);

        void updateItems();
    }

}
