package com.obdafen.renrabex.utils.version;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.storage.LocalDataStore;

import java.util.Map;

/**
 * Asks the backend for the app's published version. When it is newer than this one, tells the
 * listener: forced when this version is older than the oldest one still served; an optional
 * update the user already put off (LocalDataStore.saveVersionUpdate) is not offered again.
 */
public class VersionChecker {

    public interface OnUpdateListener {
        void onUpdate(boolean forceUpdate, String version);
    }

    private final Activity activity;
    private OnUpdateListener listener;

    private VersionChecker(Activity activity) {
        this.activity = activity;
    }

    public static VersionChecker with(Activity activity) {
        return new VersionChecker(activity);
    }

    public VersionChecker setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        ApiManager api = ApiManager.getInstance();
        api.execute(api.getUserService().getAppVersion(), null, new ApiCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> versions) {
                String current = currentVersion();
                String latest = versions.get("version");
                if (latest == null || current == null || compare(latest, current) <= 0) {
                    return;
                }
                boolean forced = versions.get("minVersion") != null && compare(current, versions.get("minVersion")) < 0;
                if (forced || !LocalDataStore.getInstance().isVersionUpdate(latest)) {
                    listener.onUpdate(forced, latest);
                }
            }
        }, RequestFlags.hiddenState());
    }

    private String currentVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Compares dotted versions part by part: 2.10 is newer than 2.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** The part's leading digits: "7-beta" is 7. */
    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
