package host;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the short-link service of Firebase Dynamic Links, reached through Google Play
 * services, which can't run here: buildShortDynamicLink answers a short link of its own on the
 * link's domain for the long link the builder makes, and keeps which long link each short one
 * stands for. (Registered for every test in robolectric.properties.)
 */
@Implements(DynamicLink.Builder.class)
public class DynamicLinkShortener {
    private static final Map<Uri, Uri> LONG_LINKS = new ConcurrentHashMap<>();

    @RealObject
    private DynamicLink.Builder builder;

    /** The long link that a short link answered here stands for, or null. */
    public static Uri longLink(Uri shortLink) {
        return LONG_LINKS.get(shortLink);
    }

    @Implementation
    protected Task<ShortDynamicLink> buildShortDynamicLink() {
        Uri longLink = builder.buildDynamicLink().getUri();
        String domain = longLink.buildUpon().clearQuery().build().toString();
        Uri shortLink = Uri.parse((domain.contains("://") ? domain : "https://" + domain) + "/"
                + UUID.randomUUID().toString().substring(0, 8));
        LONG_LINKS.put(shortLink, longLink);
        return Tasks.forResult(new ShortDynamicLink() {
            public Uri getShortLink() {
                return shortLink;
            }

            public Uri getPreviewLink() {
                return shortLink.buildUpon().appendQueryParameter("d", "1").build();
            }

            public List<? extends Warning> getWarnings() {
                return Collections.emptyList();
            }
        });
    }
}
