/*
 * Binds a notification toggle row. It shows the item's title, sets the switch from the item's
 * enabled flag, and reports each user toggle to the SettingsToggleListener, using the item's
 * description as the key. The item is held in a field, so the switch callback always acts on the
 * item bound most recently.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.CustomColorSwitchCompat;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.NotificationSettingsItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsToggleListener;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ViewHolderNotificationSettings extends GenericViewHolder {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.switcher)
    CustomColorSwitchCompat switcher;
    private NotificationSettingsItem item;
    private SettingsToggleListener listener;

    public ViewHolderNotificationSettings(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        this.item = (NotificationSettingsItem) item;
        listener = (SettingsToggleListener) getListener();
        name.setText(this.item.getTitle());
        DebugLog.log("itemSettingsNotification ", this.item.isEnabled());

        // The old callback is removed before setChecked, so restoring the state of a reused row
        // does not fire the previous callback and flip an item.
        switcher.setOnCheckedChangeListener(null);
        switcher.setChecked(this.item.isEnabled());
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NotificationSettingsItem current = ViewHolderNotificationSettings.this.item;
                // Inverts the stored flag instead of copying isChecked; the two agree because
                // setChecked above set the switch to this same flag before the callback was
                // attached.
                current.setEnabled(!current.isEnabled());
                if (listener != null) listener.onToggleChanged(current.getDescription());
            }
        });
    }
}
