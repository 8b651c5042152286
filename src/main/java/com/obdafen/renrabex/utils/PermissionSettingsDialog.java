/*
 * Shows a non-cancelable alert listing denied runtime permissions by readable name. One button
 * opens the app's permission settings through AndPermission's SettingService, and the other
 * cancels that service. The stored context supplies the names, the message string and the dialog's
 * host.
 */
package com.obdafen.renrabex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

import ma.renrabex.R;

/**
 * Dialog permission settings.
 */
public final class PermissionSettingsDialog {

    private final Context context;

    public PermissionSettingsDialog(Context context) {
        this.context = context;
    }

    /**
     * Lists the denied permissions and offers to open the permission settings.
     */
    public void showPermissionDeniedDialog(List<String> deniedPermissions) {
        // The library turns the permission strings into display names, which are joined one per
        // line as the message resource's format argument.
        List<String> permissionNames = Permission.transformText(context, deniedPermissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        
        // One SettingService is obtained up front so both buttons act on the same instance.
        final SettingService settingService = AndPermission.permissionSetting(context);

        // With cancel disabled, the dialog closes only through one of its two buttons, so execute
        // or cancel is called each time it is dismissed.
        new AlertDialog.Builder(context).setCancelable(false)
                .setMessage(message)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settingService.execute();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settingService.cancel();
                    }
                })
                .show();
    }
}
