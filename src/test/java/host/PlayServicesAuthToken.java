package host;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the token service of Google Play services, a device app that can't run here:
 * GoogleAuthUtil.getToken answers a token of its own for the account it is asked about, the same
 * one each time for that account. (Registered for every test in robolectric.properties.)
 */
@Implements(GoogleAuthUtil.class)
public class PlayServicesAuthToken {

    @Implementation
    protected static String getToken(Context context, Account account, String scope) {
        return "ya29." + UUID.nameUUIDFromBytes((account.type + ":" + account.name).getBytes(StandardCharsets.UTF_8));
    }
}
