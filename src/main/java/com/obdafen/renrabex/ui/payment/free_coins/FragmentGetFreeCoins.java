/*
 * Shows the invite-friends reward screen. On activity creation it starts building a short Firebase
 * Dynamic Link that carries the current user's id. It then tints four milestone markers and
 * bubbles by the user's invited-friend count, and positions them along the progress bar once
 * layout is done. Tapping invite marks an invite as pending and shares the link through a system
 * chooser. If the link is still being built, the success callback shares it when it arrives, and a
 * failed build is retried on the next tap. The fields invitePending, shareLink and
 * linkCreationFailed are the state shared between the click handler and the asynchronous link
 * callbacks.
 */
package com.obdafen.renrabex.ui.payment.free_coins;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.progress_bar.ProgressViewInviteFriends;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import ma.renrabex.R;

public class FragmentGetFreeCoins extends BaseFragment {
    /**
     * Set by an invite tap; the success callback reads it to decide whether to share as soon as
     * the link arrives.
     */
    private boolean invitePending;
    /**
     * Short link text from the last successful build; it is null until then, and while null
     * shareInvite does nothing.
     */
    private String shareLink;
    /**
     * Set when link creation fails, so the next invite tap starts it again.
     */
    private boolean linkCreationFailed;
    /**
     * Each numbered milestone has a bubble container plus a Payed and a NotPayed child; every
     * branch in onActivityCreated makes exactly one child of each pair visible and hides the
     * other.
     */
    @BindView(R.id.buble1)
    View buble1;
    @BindView(R.id.buble1NotPayed)
    View buble1NotPayed;
    @BindView(R.id.buble1Payed)
    View buble1Payed;
    @BindView(R.id.buble2)
    View buble2;
    @BindView(R.id.buble2NotPayed)
    View buble2NotPayed;
    @BindView(R.id.buble2Payed)
    View buble2Payed;
    @BindView(R.id.buble3)
    View buble3;
    @BindView(R.id.buble3NotPayed)
    View buble3NotPayed;
    @BindView(R.id.buble3Payed)
    View buble3Payed;
    @BindView(R.id.buble4)
    View buble4;
    @BindView(R.id.buble4NotPayed)
    View buble4NotPayed;
    @BindView(R.id.buble4Payed)
    View buble4Payed;

    /**
     * Labels under the four milestones, filled with 10, 20, 30 and 40.
     */
    @BindView(R.id.friends1)
    TextView friends1;
    @BindView(R.id.friends2)
    TextView friends2;
    @BindView(R.id.friends3)
    TextView friends3;
    @BindView(R.id.friends4)
    TextView friends4;
    /**
     * Its x and width define the span along which the markers are placed.
     */
    @BindView(R.id.layoutProgress)
    View layoutProgress;
    @BindView(R.id.layoutView)
    View layoutView;
    @BindView(R.id.progress)
    ProgressViewInviteFriends progress;
    /**
     * Milestone markers; they are tinted green or white and moved horizontally by the posted
     * layout runnable.
     */
    @BindView(R.id.triangle1)
    ImageView triangle1;
    @BindView(R.id.triangle2)
    ImageView triangle2;
    @BindView(R.id.triangle3)
    ImageView triangle3;
    @BindView(R.id.triangle4)
    ImageView triangle4;

    /**
     * Runs when buildShortDynamicLink succeeds; the isAdded check keeps shareInvite from calling
     * getString and startActivity on a fragment that is no longer attached.
     */
    private void onShareLinkCreated(ShortDynamicLink shortDynamicLink) {
        shareLink = shortDynamicLink.getShortLink().toString();
        // Share right away if invite was tapped while the link was still being created.
        if (invitePending && isAdded()) {
            shareInvite();
        }
    }

    /**
     * Factory returning a new instance with an empty argument bundle.
     */
    public static FragmentGetFreeCoins refreshPlans() {
        Bundle bundle = new Bundle();
        FragmentGetFreeCoins fragmentFreePlans = new FragmentGetFreeCoins();
        fragmentFreePlans.setArguments(bundle);
        return fragmentFreePlans;
    }

    /**
     * Builds the deep link as the base URL plus "/?invitedby=" and the current user's id, then
     * wraps it in a short Dynamic Link under the configured domain with Android and iOS
     * parameters. The method returns at once; the result arrives later through one of the two
     * listeners.
     */
    private void createInviteLink() {
        String link = ApplicationController.deepLinkBaseUrl + "/" + "?" + "invitedby" + "=" +
                SessionManager.getInstance().getUser().getId();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix(ApplicationController.dynamicLinkDomain)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(ApplicationController.appPackageName)
                        .setMinimumVersion(50)
                        .build())

                .setIosParameters(new DynamicLink.IosParameters.Builder(ApplicationController.appPackageName)
                        .setAppStoreId("1228061204")
                        .setMinimumVersion("2.1.1")
                        .build())
                .buildShortDynamicLink()
                .addOnFailureListener(new OnFailureListener() {
                    // On failure the stack trace is printed and shareLink stays null, so the next
                    // invite tap starts link creation again.
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        linkCreationFailed = true;
                    }
                })
                .addOnSuccessListener((OnSuccessListener<ShortDynamicLink>)
                        shortDynamicLink -> onShareLinkCreated(shortDynamicLink));
    }

    /**
     * Opens a system chooser with the link as plain text; a tap before the link is ready does
     * nothing here and relies on invitePending to share later.
     */
    private void shareInvite() {
        if (shareLink != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_with));

            startActivity(shareIntent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_free_coins;
    }

    /**
     * Bound to the back_button view by the generated binding.
     */
    @OnClick
    void backClick() {
        goBack();
    }

    /**
     * Starts link creation before the view setup below, so the request runs while the screen is
     * being filled in.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        createInviteLink();

        // Place each marker and its bubble at its quarter of the progress bar once the layout is measured.
        layoutView.post(new Runnable() {
            @Override
            public void run() {
                // Example: layoutProgress at x 0 with width 400 and a triangle 20 wide gives 0 +
                // 400 - 300 - 10 = 90, centering the marker on the 100 px quarter; width / 4 is
                // integer division, so a width of 402 also yields 300.
                triangle1.setX(layoutProgress.getX() + layoutProgress.getWidth() -
                        (layoutProgress.getWidth() / 4) * 3 - triangle1.getWidth() / 2);
                // Puts the bubble's right edge on the triangle's right edge, so each bubble
                // extends to the left of its marker.
                buble1.setX(triangle1.getX() + triangle1.getWidth() - buble1.getWidth());
                triangle2.setX(layoutProgress.getX() + layoutProgress.getWidth() -
                        (layoutProgress.getWidth() / 4) * 2 - triangle2.getWidth() / 2);
                buble2.setX(triangle2.getX() + triangle2.getWidth() - buble2.getWidth());
                triangle3.setX(layoutProgress.getX() + layoutProgress.getWidth() -
                        (layoutProgress.getWidth() / 4) * 1 - triangle3.getWidth() / 2);
                buble3.setX(triangle3.getX() + triangle3.getWidth() - buble3.getWidth());

                // The fourth marker is centered on the right end of the bar.
                triangle4.setX(layoutProgress.getX() + layoutProgress.getWidth() -
                        triangle4.getWidth() / 2);
                buble4.setX(triangle4.getX() + triangle4.getWidth() - buble4.getWidth());
            }
        });

        // Milestones are cumulative: for counts from 0 up, each branch turns the first count / 10
        // markers green, capped at 4, and leaves the rest white. For example, 25 falls in the
        // 20–29 branch and greens markers 1 and 2. Counts below 10, including negatives, take the
        // final all-white branch.
        int invitedFriendsCount = SessionManager.getInstance().getUser().getInvitedFriendsCount();
        if (invitedFriendsCount >= 10 && invitedFriendsCount < 20) {
            // SRC_IN keeps the image's alpha shape and replaces its colors with the given tint.
            triangle1.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle2.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            triangle3.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            triangle4.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

            buble1.setBackgroundResource(R.drawable.corner_free_green);
            buble2.setBackgroundResource(R.drawable.corner_free_white);
            buble3.setBackgroundResource(R.drawable.corner_free_white);
            buble4.setBackgroundResource(R.drawable.corner_free_white);

            buble1Payed.setVisibility(View.VISIBLE);
            buble1NotPayed.setVisibility(View.GONE);
            buble2Payed.setVisibility(View.GONE);
            buble2NotPayed.setVisibility(View.VISIBLE);
            buble3Payed.setVisibility(View.GONE);
            buble3NotPayed.setVisibility(View.VISIBLE);
            buble4Payed.setVisibility(View.GONE);
            buble4NotPayed.setVisibility(View.VISIBLE);
        } else if (invitedFriendsCount >= 20 && invitedFriendsCount < 30) {
            triangle1.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle2.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle3.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            triangle4.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

            buble1.setBackgroundResource(R.drawable.corner_free_green);
            buble2.setBackgroundResource(R.drawable.corner_free_green);
            buble3.setBackgroundResource(R.drawable.corner_free_white);
            buble4.setBackgroundResource(R.drawable.corner_free_white);

            buble1Payed.setVisibility(View.VISIBLE);
            buble1NotPayed.setVisibility(View.GONE);
            buble2Payed.setVisibility(View.VISIBLE);
            buble2NotPayed.setVisibility(View.GONE);
            buble3Payed.setVisibility(View.GONE);
            buble3NotPayed.setVisibility(View.VISIBLE);
            buble4Payed.setVisibility(View.GONE);
            buble4NotPayed.setVisibility(View.VISIBLE);
        } else if (invitedFriendsCount >= 30 && invitedFriendsCount < 40) {

            triangle1.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle2.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle3.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle4.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

            buble1.setBackgroundResource(R.drawable.corner_free_green);
            buble2.setBackgroundResource(R.drawable.corner_free_green);
            buble3.setBackgroundResource(R.drawable.corner_free_green);
            buble4.setBackgroundResource(R.drawable.corner_free_white);

            buble1Payed.setVisibility(View.VISIBLE);
            buble1NotPayed.setVisibility(View.GONE);
            buble2Payed.setVisibility(View.VISIBLE);
            buble2NotPayed.setVisibility(View.GONE);
            buble3Payed.setVisibility(View.VISIBLE);
            buble3NotPayed.setVisibility(View.GONE);
            buble4Payed.setVisibility(View.GONE);
            buble4NotPayed.setVisibility(View.VISIBLE);
        } else if (invitedFriendsCount >= 40) {

            triangle1.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle2.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle3.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);
            triangle4.setColorFilter(Color.parseColor("#43DD7C"), PorterDuff.Mode.SRC_IN);

            buble1.setBackgroundResource(R.drawable.corner_free_green);
            buble2.setBackgroundResource(R.drawable.corner_free_green);
            buble3.setBackgroundResource(R.drawable.corner_free_green);
            buble4.setBackgroundResource(R.drawable.corner_free_green);

            buble1Payed.setVisibility(View.VISIBLE);
            buble1NotPayed.setVisibility(View.GONE);
            buble2Payed.setVisibility(View.VISIBLE);
            buble2NotPayed.setVisibility(View.GONE);
            buble3Payed.setVisibility(View.VISIBLE);
            buble3NotPayed.setVisibility(View.GONE);
            buble4Payed.setVisibility(View.VISIBLE);
            buble4NotPayed.setVisibility(View.GONE);
        } else {
            triangle1.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            triangle2.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            triangle3.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            triangle4.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);

            buble1.setBackgroundResource(R.drawable.corner_free_white);
            buble2.setBackgroundResource(R.drawable.corner_free_white);
            buble3.setBackgroundResource(R.drawable.corner_free_white);
            buble4.setBackgroundResource(R.drawable.corner_free_white);

            buble1Payed.setVisibility(View.GONE);
            buble1NotPayed.setVisibility(View.VISIBLE);
            buble2Payed.setVisibility(View.GONE);
            buble2NotPayed.setVisibility(View.VISIBLE);
            buble3Payed.setVisibility(View.GONE);
            buble3NotPayed.setVisibility(View.VISIBLE);
            buble4Payed.setVisibility(View.GONE);
            buble4NotPayed.setVisibility(View.VISIBLE);
        }

        // The bar's maximum equals the last milestone, 40, and its count is read again from
        // SessionManager.
        progress.setMaxCount(40);
        progress.setCount(SessionManager.getInstance().getUser().getInvitedFriendsCount());
        // _count_friends is a format string taking one integer; the four values match the
        // thresholds tested above.
        friends1.setText(String.format(getString(R.string._count_friends), 10));
        friends2.setText(String.format(getString(R.string._count_friends), 20));
        friends3.setText(String.format(getString(R.string._count_friends), 30));
        friends4.setText(String.format(getString(R.string._count_friends), 40));
    }

    @OnClick
    void inviteClick() {
        invitePending = true;
        if (linkCreationFailed) {
            // Cleared before retrying so a second tap during the retry does not start another
            // request; the failure listener sets it again if this attempt also fails.
            linkCreationFailed = false;
            createInviteLink();
        }
        shareInvite();
    }
}
