/*
 * Builds share content for a seller profile and passes it to the common share dialog. The link is
 * the base URL followed by /MA/seller/ and the user's id, and it serves as both the text body and
 * the deep link. Title and description always use the same formatted string, chosen by whether the
 * profile belongs to the signed-in user and whether it is a store. The image, the name and the
 * label depend only on whether it is a store.
 */
package com.obdafen.renrabex.ui.user.dialogs;

import android.support.v4.app.FragmentActivity;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.dialogs.share.DialogCustomShare;

import ma.renrabex.R;

public class UserShareDialog extends DialogCustomShare {
    public UserShareDialog(FragmentActivity activity,User user) {
        super(activity);

        String title;
        String description;
        String textBody;
        String deepLinkUri;
        StringBuilder url = new StringBuilder();
        url.append(ApplicationController.baseUrl).append("/MA/seller/").append(user.getId());

        // Compares with the session user, so a signed-in user must exist; for your own store the
        // template gets the store name and the link, for your own plain profile only the link.
        if (user.getId().equals(SessionManager.getInstance().getUser().getId())){
            if (!user.isStore()){
                title = String.format(activity.getString(R.string.ne_ratez_mes_articles),url.toString());
                description = String.format(activity.getString(R.string.ne_ratez_mes_articles),url.toString());
                textBody = url.toString();
                deepLinkUri = url.toString();
            }else {
                title = String.format(activity.getString(R.string.ne_rate_les_bon_affaires),user.getStore().getName(),url.toString());
                description = String.format(activity.getString(R.string.ne_rate_les_bon_affaires),user.getStore().getName(),url.toString());
                textBody = url.toString();
                deepLinkUri = url.toString();

            }
        }
        else {
            // For another seller, a store fills the template with its store name and a plain user
            // with the username, each followed by the link.
            if (user.isStore()){
                title = String.format(activity.getString(R.string.user_propose_articles_sur),user.getStore().getName(),url.toString());
                description = String.format(activity.getString(R.string.user_propose_articles_sur),user.getStore().getName(),url.toString());

            }else {
                title = String.format(activity.getString(R.string.username_propose_des_articles),user.getUsername(),url.toString());
                description = String.format(activity.getString(R.string.username_propose_des_articles),user.getUsername(),url.toString());
            }
            textBody = url.toString();
            deepLinkUri = url.toString();
        }
        // Email sharing is offered only for non-store users.
        boolean showEmail = !user.isStore();

        String imageUrl = "";
        String shareUserProfile = "";
        String NameUsername = "";
        if (user.isStore()){
            imageUrl = user.getStore().getLogoImage();
            shareUserProfile = activity.getString(R.string.share_store);
            NameUsername = user.getStore().getName();
        }
        else {
            imageUrl = user.getAvatar();
            shareUserProfile = activity.getString(R.string.share_user_profile);
            NameUsername = user.getUsername();
        }


        setShareContent(activity,title, description,textBody,deepLinkUri,NameUsername,null,imageUrl,showEmail,shareUserProfile);
    }
}
