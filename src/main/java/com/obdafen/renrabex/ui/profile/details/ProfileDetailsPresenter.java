/*
 * Shows and edits the signed-in account's profile as a list of rows, then sends each edit to the
 * server through ProfileDetailsRepository, which reports back through this presenter's listener
 * methods. buildMenu fills items from the user held here, with a store layout or a personal
 * layout, and remembers the top-bar item so later image updates can change it and ask the view to
 * redraw it. Edits change that user object in place and then start a request. On success
 * onUserUpdated stores the returned user in the session. Image uploads report progress and
 * completion under a field tag, "bg" for the cover and "avatar" otherwise, and completion then
 * saves the server-side file name.
 */
package com.obdafen.renrabex.ui.profile.details;

import com.obdafen.renrabex.model.ItemColor;
import com.obdafen.renrabex.models.Location;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileInfoItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.SectionItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ShopTopBarItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.TrialCountDownItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.UserDetailsTopBarItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;
import rx.subscriptions.CompositeSubscription;

public class ProfileDetailsPresenter extends BasePresenter implements ProfileDetailsRepository.ProfileUpdateListener {

    /**
     * Working copy read from the session. Update methods change it in place, and onUserUpdated
     * does not replace it; only reload re-reads it.
     */
    private User user;
    private ProfileDetailsView view;
    /**
     * Every repository request is added here, so unsubscribeAll can cancel any that are still
     * running.
     */
    private CompositeSubscription subscriptions3 = new CompositeSubscription();
    private List<Item> items = new ArrayList<>();
    /**
     * shopTopBarItem and avatarItem are only assigned by buildMenu, in its store and non-store
     * branches. Methods that touch them need buildMenu to have run first for the matching kind of
     * user.
     */
    private ShopTopBarItem shopTopBarItem;
    private UserDetailsTopBarItem avatarItem;
    private ProfileDetailsRepository repository;

    /**
     * The user is read once here. The menu is not built until buildMenu or reload is called.
     */
    ProfileDetailsPresenter(ProfileDetailsView view) {
        super(view);
        this.view = view;
        this.user = SessionManager.getInstance().getUser();

        repository = new ProfileDetailsRepository();
    }

    /**
     * Sends the whole store object, so every store field set on user is saved together.
     */
    private void saveStore() {
        subscriptions3.add(repository.updateStore(user.getStore(), this));
    }

    /**
     * Receives the name the server gave an uploaded image. For a store it becomes the store logo
     * and the store is saved. Otherwise it becomes the user avatar and the profile is saved.
     */
    private void saveLogo(String path) {
        if (user.isStore()) {
            user.getStore().setLogoImage(path);
            saveStore();
        } else {
            user.setAvatar(path);
            subscriptions3.add(repository.updateUser(user, this));
        }
    }

    private void saveCover(String path) {
        user.getStore().setCoverImage(path);
        saveStore();
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Clears the cover image both on the store and on the top-bar item, and writes the user to the
     * session before the request starts. The later onUserUpdated then overwrites that session copy
     * with the server's user.
     */
    void updateThemeColor(ItemColor color) {
        user.getStore().setThemeColor(color);
        user.getStore().setCoverImage(null);
        SessionManager.getInstance().setUser(user);
        shopTopBarItem.setPhotoUrl(null);
        view.initLoadingView(indexOf(items, shopTopBarItem));
        subscriptions3.add(repository.updateThemeColor(user.getStore().getThemeColor(), this));
    }

    void updateLocation(Location location) {
        user.getStore().setLocation(location);
        saveStore();
    }

    /**
     * Only the session and the view get the server's user. The presenter's own user field keeps
     * the locally edited object.
     */
    @Override
    public void onUserUpdated(User user) {
        SessionManager.getInstance().setUser(user);
        view.showUser(user);
    }

    /**
     * Puts the local path into the top-bar item's name before uploading. This is the same property
     * buildMenu fills with the logo or avatar, so the row can show the new image while the upload
     * runs.
     */
    void updateAvatar(String path) {
        if (user.isStore()) {
            shopTopBarItem.setName(path);
            view.initLoadingView(indexOf(items, shopTopBarItem));
        } else {
            avatarItem.setName(path);
            view.initLoadingView(indexOf(items, avatarItem));
        }
        subscriptions3.add(repository.uploadAvatar(
                "avatar",
                path,
                this));
    }

    /**
     * Progress tagged "bg" goes into the shop item's badge count. Any other tag goes into the
     * background value of the store or avatar item. For example, uploadAvatar first reports
     * ("avatar", 0) for a non-store user, which sets avatarItem to 0 and redraws.
     */
    @Override
    public void onUploadProgress(String field, int progress) {
        if (field.equals("bg")) {
            shopTopBarItem.setBadgeCount(progress);
        } else {
            if (user.isStore()) {
                shopTopBarItem.setBackgroundRes(progress);
            } else {
                avatarItem.setBackgroundRes(progress);
            }
        }
        view.notifyItemChanged();
    }

    /**
     * Any tag other than "bg" is treated as a logo or avatar upload.
     */
    @Override
    public void onUploadComplete(String field, String path) {
        if (field.equals("bg")) {
            saveCover(path);
        } else {
            saveLogo(path);
        }
    }

    /**
     * Re-reads the session user, which may have been replaced by onUserUpdated, before rebuilding
     * every row.
     */
    void reload() {
        user = SessionManager.getInstance().getUser();
        buildMenu();
    }


    /**
     * Rebuilds items from scratch. A store user gets 10 rows: top bar, a section, view shop, plan,
     * quick replies, a section, name, about, terms, then address. Any other user gets 5 rows:
     * avatar bar, view profile, a section, name, then phone. When isStoreTrial is true, a
     * countdown row comes first.
     */
    void buildMenu() {
        items.clear();

        if (user.isStoreTrial()) {
            TrialCountDownItem countDownItem = new TrialCountDownItem();
            countDownItem.setTag_item("choose_store_plan");
            // The days left come from the session user, not from the presenter's user field.
            countDownItem.setDaysLeft(SessionManager.getInstance().getUser().getStoreInfo().getStoreExpiresIn());
            items.add(countDownItem);
        }

        // Set in either branch and appended only after the branch ends, so it is always the last
        // row.
        ProfileInfoItem accounItem = null;

        if (user.isStore()) {
            shopTopBarItem = new ShopTopBarItem();
            shopTopBarItem.setName(user.getStore().getLogoImage());
            shopTopBarItem.setPhotoUrl(user.getStore().getCoverImage());
            items.add(shopTopBarItem);

            SectionItem sectionItem1 = new SectionItem();
            sectionItem1.setTitle(view.getViewContext().getString(R.string.manage_store));
            items.add(sectionItem1);

            ProfileInfoItem infoItem = new ProfileInfoItem();
            infoItem.setIconRes(R.drawable.view_info);
            infoItem.setTitle(view.getViewContext().getString(R.string.view_my_shop));
            infoItem.setHint("profile");
            infoItem.setClickable(false);
            items.add(infoItem);

            ProfileInfoItem manageInfoItem;
            // A trial store is offered plan selection, and its hint matches the countdown row's
            // tag. Other stores get plan management.
            if (user.isStoreTrial()) {
                manageInfoItem = new ProfileInfoItem();
                manageInfoItem.setClickable(false);
                manageInfoItem.setIconRes(R.drawable.plan_icon_black);
                manageInfoItem.setTitle(view.getViewContext().getString(R.string.choose_plan_store));
                manageInfoItem.setHint("choose_store_plan");
            } else {
                manageInfoItem = new ProfileInfoItem();
                manageInfoItem.setClickable(false);
                manageInfoItem.setIconRes(R.drawable.plan_icon_black);
                manageInfoItem.setTitle(view.getViewContext().getString(R.string.manage_my_plan));
                manageInfoItem.setHint("store_plan");
            }
            items.add(manageInfoItem);

            ProfileInfoItem storeInfoItem = new ProfileInfoItem();
            storeInfoItem.setIconRes(R.drawable.quick_replies);
            storeInfoItem.setTitle(view.getViewContext().getString(R.string.edit_quick_replies));
            storeInfoItem.setHint("quick_replies");
            storeInfoItem.setClickable(false);
            items.add(storeInfoItem);

            SectionItem sectionItem2 = new SectionItem();
            sectionItem2.setTitle(view.getViewContext().getString(R.string.store_details));
            items.add(sectionItem2);

            ProfileInfoItem nameItem = new ProfileInfoItem();
            nameItem.setIconRes(R.drawable.store_name_icon);
            nameItem.setClickable(false);
            nameItem.setTitle(view.getViewContext().getString(R.string.shop_name));
            nameItem.setHint("store_name");
            items.add(nameItem);

            ProfileInfoItem aboutItem = new ProfileInfoItem();
            aboutItem.setIconRes(R.drawable.about_us_icon);
            aboutItem.setTitle(view.getViewContext().getString(R.string.about_store));
            aboutItem.setClickable(false);
            aboutItem.setHint("about_us");
            items.add(aboutItem);

            ProfileInfoItem termsItem = new ProfileInfoItem();
            termsItem.setIconRes(R.drawable.list);
            termsItem.setTitle(view.getViewContext().getString(R.string.term_conditions));
            termsItem.setClickable(false);
            termsItem.setHint("terms_conditions");
            items.add(termsItem);

            accounItem = new ProfileInfoItem();
            accounItem.setIconRes(R.drawable.address_icon);
            accounItem.setTitle(view.getViewContext().getString(R.string.address));
            accounItem.setHint("address");
            accounItem.setClickable(false);
        } else {
            avatarItem = new UserDetailsTopBarItem();
            avatarItem.setName(user.getAvatar());
            items.add(avatarItem);

            ProfileInfoItem infoItem = new ProfileInfoItem();
            infoItem.setIconRes(R.drawable.view_info);
            infoItem.setTitle(view.getViewContext().getString(R.string.view_my_profile));
            infoItem.setHint("profile");
            infoItem.setClickable(false);
            items.add(infoItem);

            SectionItem sectionItem2 = new SectionItem();
            sectionItem2.setTitle(view.getViewContext().getString(R.string.personal_info));
            items.add(sectionItem2);

            ProfileInfoItem nameItem = new ProfileInfoItem();
            nameItem.setClickable(false);
            nameItem.setIconRes(R.drawable.icon_nom);
            nameItem.setTitle(view.getViewContext().getString(R.string.name));

            // Name and phone rows get a value only when the user has one. Otherwise the value
            // stays unset.
            if (user.getUsername() != null)
                nameItem.setValue(user.getUsername());

            nameItem.setHint("user_name");
            items.add(nameItem);

            accounItem = new ProfileInfoItem();
            accounItem.setClickable(false);
            accounItem.setIconRes(R.drawable.icon_telephone);
            accounItem.setTitle(view.getViewContext().getString(R.string.phone));
            if (user.getPhoneNumber() != null)
                accounItem.setValue(user.getPhoneNumber());
            accounItem.setHint("phone");
        }

        items.add(accounItem);
        view.showMenu();
    }

    /**
     * The upload starts before the photo URL is set. Because uploadAvatar reports progress 0
     * synchronously, shopTopBarItem must already exist when this is called.
     */
    void updateCover(String path) {
        subscriptions3.add(repository.uploadAvatar(
                "bg",
                path,
                this));
        shopTopBarItem.setPhotoUrl(path);
        view.initLoadingView(indexOf(items, shopTopBarItem));
    }

    /**
     * Clears the local image and the item's name right away, without waiting for the server. The
     * server's reply still comes back through onUserUpdated.
     */
    void removeImages() {
        if (user.isStore()) {
            user.getStore().setLogoImage(null);
            subscriptions3.add(repository.removeLogoImage(this));
            shopTopBarItem.setName(null);
            view.initLoadingView(indexOf(items, shopTopBarItem));
        } else {
            user.setAvatar(null);
            subscriptions3.add(repository.clearAvatar(this));
            avatarItem.setName(null);
            view.initLoadingView(indexOf(items, avatarItem));
        }
    }

    /**
     * Calls the presenter makes on its screen. initLoadingView receives the position of the row
     * being changed.
     */
    public interface ProfileDetailsView extends ViewContract {

        void showUser(User user);

        void showMenu();

        void notifyItemChanged();

        void initLoadingView(int index);

    }

    /**
     * updateAbout, updateTerms and updateName each change one store field and then save the whole
     * store.
     */
    void updateAbout(String about) {
        user.getStore().setAboutStore(about);
        saveStore();
    }

    void updateTerms(String terms) {
        user.getStore().setTerms_conditions(terms);
        saveStore();
    }

    void updateName(String name) {
        user.getStore().setName(name);
        saveStore();
    }

    /**
     * clear() cancels this presenter's requests but leaves the container usable for later ones.
     */
    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();
        subscriptions3.clear();
    }
}
