package com.obdafen.renrabex.ui.profile_settings;

import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.InviteFriendsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.LogoutItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileInfoItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.SectionItem;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

/**
 * Builds the settings rows: the account section (e-mail, password), the privacy section (blocked
 * users, search alerts), the invitation and the logout row. Each row's hint is the key that
 * FragmentSettings opens its screen by.
 */
public class SettingsPresenter extends BasePresenter {

    private SettingsView view;
    private List<Item> items = new ArrayList<>();

    SettingsPresenter(SettingsView view) {
        super(view);
        this.view = view;
    }

    List<Item> getItems() {
        return items;
    }

    /**
     * Rebuilds the list in place from the session user, so the e-mail row shows the current one.
     */
    void buildItems() {
        items.clear();
        items.add(section(R.string.profile_account));
        ProfileInfoItem emailItem = row(R.drawable.icon_email, R.string.change_email, "change_email");
        emailItem.setValue(SessionManager.getInstance().getUser().getEmail());
        items.add(emailItem);
        items.add(row(R.drawable.hide_pass_icon, R.string.change_password, "change_password"));
        items.add(section(R.string.profile_privacy));
        items.add(row(R.drawable.icon_spam, R.string.profile_blocked_users, "blocked_users"));
        items.add(row(R.drawable.add_alert, R.string.profile_search_alerts, "search_alerts"));
        items.add(new InviteFriendsItem());
        items.add(new LogoutItem());
        view.showItems();
    }

    /**
     * Ends the session: the server forgets this device's push token, and the stored tokens and
     * user are cleared (SessionManager does both once the token is known).
     */
    void logout() {
        SessionManager.getInstance().fetchFcmToken();
    }

    private SectionItem section(int titleRes) {
        SectionItem section = new SectionItem();
        section.setTitle(view.getViewContext().getString(titleRes));
        return section;
    }

    private ProfileInfoItem row(int iconRes, int titleRes, String hint) {
        ProfileInfoItem row = new ProfileInfoItem();
        row.setIconRes(iconRes);
        row.setTitle(view.getViewContext().getString(titleRes));
        row.setHint(hint);
        // No completion badge: these rows only open their screens.
        row.setClickable(false);
        return row;
    }

    public interface SettingsView extends ViewContract {
        void showItems();
    }
}
