/*
 * A logout row. A tap reports the key "logout" to the SettingsItemListener. Each bind fills the
 * version line by formatting the version_app string with the installed package's versionName.
 */
package com.obdafen.renrabex.ui.profile_settings.adapter.view_holders;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.profile_settings.adapter.view_holders.listeners.SettingsItemListener;

import ma.renrabex.R;

public class ViewHolderSettingsLogout extends GenericViewHolder {

    @BindView(R.id.versionTitle)
    TextView versionTitle;
    private SettingsItemListener listener;

    public ViewHolderSettingsLogout(View itemView) {
        super(itemView);
    }

    @OnClick
    void click() {
        if (listener != null) listener.onItemClick("logout");
    }

    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        listener = (SettingsItemListener) getListener();
        try {
            // Flags 0 asks the package manager for basic package info only, looked up by the app's
            // own package name.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionTitle.setText(String.format(context.getString(R.string.version_app), packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the lookup throws, the line is still shown, formatted with "1.0" instead of the
            // installed version.
            versionTitle.setText(String.format(context.getString(R.string.version_app), "1.0"));
        }
    }
}
