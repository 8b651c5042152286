package host;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the instance-ID service of Google Play services, a device app that can't run here.
 * The host (the tests and the start runner, on Robolectric) installs it on the device: a
 * "com.google.android.gms" package whose receiver answers the Firebase clients' token requests
 * (the broadcast and reply message they send to an older Play services) with a token of its own,
 * one per installation.
 */
public class PlayServicesInstanceId extends BroadcastReceiver {
    private static final String GMS = "com.google.android.gms";
    private static final String TOKEN_REQUEST = "com.google.iid.TOKEN_REQUEST";
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static void install(Application application) {
        PackageInfo gms = new PackageInfo();
        gms.packageName = GMS;
        // Older than 12000000, so the clients ask by broadcast.
        gms.versionCode = 11000000;
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(application.getPackageManager()).installPackage(gms);
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = GMS;
        receiver.activityInfo.name = PlayServicesInstanceId.class.getName();
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(TOKEN_REQUEST).setPackage(GMS), receiver);
        application.registerReceiver(new PlayServicesInstanceId(), new IntentFilter(TOKEN_REQUEST));
    }

    @Override
    public void onReceive(Context context, Intent request) {
        Messenger reply = request.getParcelableExtra("google.messenger");
        Intent answer = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        answer.putExtra("registration_id", request.getStringExtra("kid") + ":" + token);
        Message message = Message.obtain();
        message.obj = answer;
        try {
            reply.send(message);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
