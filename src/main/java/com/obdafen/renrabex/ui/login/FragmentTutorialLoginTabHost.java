/*
 * Runs the login entry screen: a logo intro, two horizontal image strips that scroll without end,
 * a terms line with tappable links, and buttons for Facebook, sign-up, log-in and guest access.
 * onActivityCreated creates the presenter first, then reads the arguments into it, wires Facebook,
 * builds both recyclers and the terms text, and asks Firebase for a device token. onLazyInitView
 * then picks one of two paths from the stored guest flag. If it is set, scrolling starts at once;
 * if not, the logo animation plays and its end starts the scrolling. Child-screen results and
 * showLoading lead to one of two outcomes: broadcast USER_SIGNED_IN with the saved guest action
 * and go back, or open the main tab host.
 */
package com.obdafen.renrabex.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.CustomLinearLayoutManager;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.renrabex.baseutility.utils.DimensionUtils;
import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.model.ValueHolder;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.social.SocialLoginManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.adapter.GridSpacingDecoration;
import com.obdafen.renrabex.ui.login.adapter.LeftMarginDecoration;
import com.obdafen.renrabex.ui.login.adapter.TutorialAdapter;
import com.obdafen.renrabex.ui.login.adapter.model.BigImageItem;
import com.obdafen.renrabex.ui.login.adapter.model.SmallImageItem;
import com.obdafen.renrabex.ui.login.dialogs.DialogProgressSocial;
import com.obdafen.renrabex.ui.login.register.FragmentRegisterTabHost;
import com.obdafen.renrabex.ui.login.register.username.FragmentUserName;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.obdafen.renrabex.utils.DebugLog;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ma.renrabex.R;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FragmentTutorialLoginTabHost extends BaseFragment implements LoginPresenter.LoginView {

    /**
     * Request codes given to startForResult and matched in onFragmentResult; the register and
     * log-in screens share 1003.
     */
    private static int REQUEST_USERNAME = 1002;
    private static int REQUEST_LOGIN = 1003;
    @BindView(R.id.text)
    TextView textView;
    /**
     * Timer started by startAutoScroll; null until scrolling begins, and cancelled in
     * onDestroyView.
     */
    private Subscription itemsSubscription;
    @BindView(R.id.signUpFacebook)
    Button facebookButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewBigItems;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerViewSmallItems;
    @BindView(R.id.logoLayout)
    View logoLayout;
    @BindView(R.id.titleText)
    View titleText;
    @BindView(R.id.bottomView)
    View bottomView;
    @BindView(R.id.logo)
    GifImageView logoImageView;
    private LoginPresenter presenter;
    private SocialLoginManager facebookManager;
    /**
     * Filled by readGuestArgument and sent with the USER_SIGNED_IN broadcast when a guest-flow
     * login ends; stays null when the argument was not given.
     */
    private ValueHolder guestLoginLastAction;
    /**
     * Backing lists handed to the adapters in the setup methods; they only grow, 500 items per
     * load call.
     */
    private List<Item> bigItems = new ArrayList<>();
    private List<Item> smallItems = new ArrayList<>();
    private DialogProgressSocial progressDialog;
    private TutorialAdapter bigItemsAdapter;
    private TutorialAdapter smallItemsAdapter;

    /**
     * The action is stored as a Gson string because a Bundle cannot hold the object itself; a null
     * action leaves the key absent, so readGuestArgument skips it.
     */
    public static FragmentTutorialLoginTabHost newInstance(boolean fromGuest, ValueHolder guestLoginLastAction) {
        Bundle args = new Bundle();
        args.putBoolean("fromGuest", fromGuest);
        if (guestLoginLastAction != null) {
            args.putString("guestLoginLastAction", new Gson().toJson(guestLoginLastAction));
        }
        FragmentTutorialLoginTabHost fragment = new FragmentTutorialLoginTabHost();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on presenter already existing, which holds because fetchFirebaseToken runs after the
     * presenter is created in onActivityCreated.
     */
    private void handleFirebaseToken(InstanceIdResult instanceIdResult) {
        String tokenValue = instanceIdResult.getToken();
        presenter.setDeviceToken(tokenValue);
    }

    /**
     * Appends 500 items whose image index cycles 0..5, reset after 5, so item j of a batch gets j
     * % 6. The cycle restarts on every call; a batch ends on index 1 (499 % 6) and the next starts
     * at 0. Only the new range, from the old size onward, is reported to the adapter.
     */
    private void loadBigItems() {
        int start = bigItems.size();
        int i = 0;
        for (int j = 0; j < 500; j++) {
            BigImageItem item = new BigImageItem();
            item.setImageId(getBigDrawable(i));
            bigItems.add(item);
            i++;
            if (i > 5) {
                i = 0;
            }
        }
        bigItemsAdapter.notifyItemRangeInserted(start, bigItems.size() - start);
    }

    /**
     * Same batching and 0..5 cycle as loadBigItems, feeding the small strip.
     */
    private void loadSmallItems() {
        int start = smallItems.size();
        int i = 0;
        for (int j = 0; j < 500; j++) {
            SmallImageItem item = new SmallImageItem();
            item.setImageId(getSmallDrawable(i));
            smallItems.add(item);
            i++;
            if (i > 5) {
                i = 0;
            }
        }
        smallItemsAdapter.notifyItemRangeInserted(start, smallItems.size() - start);
    }

    private void setupTermsText() {
        String privacy = getString(R.string.privacy_policy);
        String terms = getString(R.string.term_conditions);
        // Link ranges come from indexOf, so each span covers the first place the terms or privacy
        // string occurs in the joined text.
        String text = getString(R.string.agree_terms) + " " + terms + " & " + privacy + ".";
        SpannableString ss = new SpannableString(text);

        // Opens baseUrl + "/faq"; with no app to handle the view intent the exception is caught
        // and printed, so the tap does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationController.baseUrl + "/faq"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        ClickableSpan privacyclickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationController.baseUrl + "/privacy"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        int termsStart = text.indexOf(terms);
        int termsEnds = text.indexOf(terms) + terms.length();
        int privacyStart = text.indexOf(privacy);
        int privacyEnds = text.indexOf(privacy) + privacy.length();
        ss.setSpan(clickableSpan, termsStart, termsEnds, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacyclickableSpan, privacyStart, privacyEnds, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Underline and white colour reuse the link ranges so the tappable words stand out from
        // the rest of the text.
        ss.setSpan(new UnderlineSpan(), termsStart, termsEnds, 0);
        ss.setSpan(new UnderlineSpan(), privacyStart, privacyEnds, 0);
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), termsStart, termsEnds, 0);
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), privacyStart, privacyEnds, 0);

        textView.setText(ss);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Cancel and error both stop the button spinner and hide the progress dialog; error also shows
     * its message. Success hides the dialog but leaves the button loading, puts the access-token
     * string into the presenter through setEmail and calls registerWithEmail(null). If the
     * presenter then calls showEmailError, a username is requested, and its result calls
     * registerWithEmail again with that name.
     */
    private void setupFacebookLogin() {
        facebookManager = new SocialLoginManager();
        facebookManager.setFacebookCallback(new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                DebugLog.log("cancel", "fb");
                hideFacebookProgress();
                facebookButton.stopLoading();
            }

            @Override
            public void onError(FacebookException error) {
                facebookButton.stopLoading();
                hideFacebookProgress();
                // handle errors
                new DialogInfo(activity, error.getMessage(), null).show();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                hideFacebookProgress();

                presenter.setEmail(loginResult.getAccessToken().getToken());
                presenter.registerWithEmail(null);
            }
        });
        // Facebook results reach the manager through onActivityResult below.
        facebookManager.init(activity);
    }

    private void fetchFirebaseToken() {
        // The listener is tied to the activity's lifecycle; only success is handled, so on failure
        // no token is set.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, result -> {
            handleFirebaseToken(result);
        });
    }

    private void animateLogo() {
        // Runs through logoLayout.post, so the layout has been measured and getHeight is real.
        // nexY is the distance from the logo's final position down to screen centre, less the
        // status bar. For a 1920 px screen, a 400 px logo and a 72 px bar: 960 - 200 - 72 = 688,
        // so the logo starts 688 px lower and rises to its place in 1000 ms after a 1500 ms wait.
        if (isAdded()) {
            DisplayMetrics display = getResources().getDisplayMetrics();
            int headerHeight = DimensionUtils.getStatusBarHeight(activity);
            int nexY = display.heightPixels / 2 - logoLayout.getHeight() / 2 - headerHeight;
            TranslateAnimation anim = new TranslateAnimation(0.0F, 0.0F, nexY, 0.0F);

            anim.setInterpolator(new LinearInterpolator());
            anim.setStartOffset(1500);
            anim.setDuration(1000);
            anim.setFillAfter(true);//keeps the last frame after the animation
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Fades in the views hidden by setupLoginState, shows cancel and starts
                    // scrolling, so on this path the strips move only after about 2.5 s.
                    titleText.animate().alpha(1f).setDuration(500).start();
                    bottomView.animate().alpha(1f).setDuration(500).start();
                    cancelButton.setVisibility(View.VISIBLE);
                    startAutoScroll();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Set the animation on the view.
            logoLayout.startAnimation(anim);
        }

    }

    private void readGuestArgument() {
        // The flag is stored on the presenter, so it must exist first; Bundle.get tests whether
        // the key exists without caring about its type.
        if (getArguments() != null) {
            presenter.setLoading(getArguments().getBoolean("fromGuest"));
            if (getArguments().get("guestLoginLastAction") != null) {
                guestLoginLastAction = new Gson().fromJson(getArguments().getString("guestLoginLastAction"), ValueHolder.class);
            }
        }
    }

    /**
     * On the non-guest path, title and bottom go to alpha 0 so animateLogo can fade them in. On
     * the guest path only cancel is shown, since onLazyInitView starts the scrolling itself.
     */
    private void setupLoginState() {
        DebugLog.log("presenter.isFromGuest()", presenter.isLoading());
        if (!presenter.isLoading()) {
            titleText.setAlpha(0f);
            bottomView.setAlpha(0f);
            logoLayout.post(() -> animateLogo());
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void showFacebookProgress() {
        // Created once and reused; each show uses the same tag.
        if (progressDialog == null)
            progressDialog = DialogProgressSocial.newInstance(getString(R.string.connexion_sur_facebook), getString(R.string.connexion_sur_facebook_en_cours_veuillez_patienter));
        progressDialog.show(activity.getFragmentManager(), "progress_social");
    }

    private void hideFacebookProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Both lists are filled before the scroll targets their last items; an empty list would give a
     * target of -1. The subscription is kept so that onDestroyView() can stop it.
     */
    private void startAutoScroll() {
        loadBigItems();
        loadSmallItems();

        // timer emits once and completes after 500 ms, so the completion action scrolls both lists
        // toward their last items once, on the main thread.
        itemsSubscription = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                recyclerViewBigItems.smoothScrollToPosition(bigItems.size() - 1);
                recyclerViewSmallItems.smoothScrollToPosition(smallItems.size() - 1);
            }
        }).subscribe();
    }

    private void setupBigRecycler() {
        // 123 dp converted to pixels with the system density, used as the strip's left margin.
        int paddingFromStart = (int) (123 * Resources.getSystem().getDisplayMetrics().density);
        CustomLinearLayoutManager layoutManager = RecyclerViewUtils.createLayoutManager(activity, 9000);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        bigItemsAdapter = new TutorialAdapter(bigItems);
        recyclerViewBigItems.setLayoutManager(layoutManager);
        recyclerViewBigItems.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerViewBigItems.setAdapter(bigItemsAdapter);
        recyclerViewBigItems.addItemDecoration(new LeftMarginDecoration(paddingFromStart));
        // smoothScrollToPosition drives onScrolled; near the end this listener appends and
        // retargets, which keeps the strip moving indefinitely.
        recyclerViewBigItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the last visible item reaches the second-to-last index, 500 more items are appended and the
                // target moves to the new end. For example, at 500 items it triggers at 498, the
                // list grows to 1000, and the target becomes 999.
                if (layoutManager.findLastVisibleItemPosition() == bigItems.size() - 2) {
                    // onScrolled arrives on the main thread, so the block runs at once; after the
                    // append the size grows by 500 and the equality fails, so each boundary
                    // triggers only one load.
                    activity.runOnUiThread(() -> {
                        if (isAdded()) {
                            loadBigItems();
                            recyclerView.smoothScrollToPosition(bigItems.size() - 1);
                        }
                    });
                    DebugLog.log("is last can add ", "another item");
                }
            }
        });
    }

    private void setupSmallRecycler() {
        // 150 dp in pixels, given to the spacing decoration of the small strip.
        int paddingFromStart = (int) (150 * Resources.getSystem().getDisplayMetrics().density);
        CustomLinearLayoutManager layoutManagerSmall = RecyclerViewUtils.createLayoutManager(activity, 15000);
        layoutManagerSmall.setOrientation(RecyclerView.HORIZONTAL);
        smallItemsAdapter = new TutorialAdapter(smallItems);
        recyclerViewSmallItems.setLayoutManager(layoutManagerSmall);
        recyclerViewSmallItems.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerViewSmallItems.setAdapter(smallItemsAdapter);
        recyclerViewSmallItems.addItemDecoration(new GridSpacingDecoration(paddingFromStart));
        recyclerViewSmallItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same append-and-retarget rule as the big strip: at size - 2, load 500 more and
                // aim at the new last item.
                if (layoutManagerSmall.findLastVisibleItemPosition() == smallItems.size() - 2) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                loadSmallItems();
                                recyclerViewSmallItems.smoothScrollToPosition(smallItems.size() - 1);
                            }
                        }
                    });
                    DebugLog.log("is last can add ", "another item");
                }
            }
        });
    }

    /**
     * Maps 0..5 to six images; any other value keeps the first.
     */
    private int getBigDrawable(int i) {
        int drawable = R.drawable.view_pager_big_1;
        switch (i) {
            case 1:
                drawable = R.drawable.view_pager_big_2;
                break;
            case 2:
                drawable = R.drawable.view_pager_big_3;
                break;
            case 3:
                drawable = R.drawable.view_pager_big_4;
                break;
            case 4:
                drawable = R.drawable.view_pager_big_5;
                break;
            case 5:
                drawable = R.drawable.view_pager_big_6;
                break;
        }
        return drawable;
    }

    /**
     * Small-strip counterpart of getBigDrawable with the same 0..5 mapping and fallback.
     */
    private int getSmallDrawable(int i) {
        int drawable = R.drawable.view_pager_small_1;
        switch (i) {
            case 1:
                drawable = R.drawable.view_pager_small_2;
                break;
            case 2:
                drawable = R.drawable.view_pager_small_3;
                break;
            case 3:
                drawable = R.drawable.view_pager_small_4;
                break;
            case 4:
                drawable = R.drawable.view_pager_small_5;
                break;
            case 5:
                drawable = R.drawable.view_pager_small_6;
                break;
        }
        return drawable;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when scrolling never started; stopping it keeps the delayed scroll from touching
        // views that no longer exist.
        if (itemsSubscription != null && !itemsSubscription.isUnsubscribed()) {
            itemsSubscription.unsubscribe();
        }
        if (presenter != null) {
            presenter.unsubscribeAll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the activity result to the social login manager
        if (facebookManager != null) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results with null data are ignored, even when the result code is RESULT_OK.
        if (data != null) {
            // A chosen username retries registration with that name.
            if (requestCode == REQUEST_USERNAME && resultCode == Activity.RESULT_OK) {
                String userName = data.getString("username");
                presenter.registerWithEmail(userName);
            } else if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
                if (presenter.isLoading()) {
                    DebugLog.log("fromGuest send request", "true");
                    broadcast(AppConstants.USER_SIGNED_IN, guestLoginLastAction, FragmentTutorialLoginTabHost.class.getName());
                    goBack();
                } else {
                    start(FragmentMainTabHost.newInstance());
                }
            }
        }
    }

    @Override
    public void showErrors(List<Error> errors) {
        if (isAdded()) {
            // Messages are joined with no separator; an empty list shows the generic server error
            // instead.
            String error = "";
            if (errors.size() > 0) {
                for (Error key : errors) {
                    error = error.concat(key.getMessage());
                }
            } else error = getString(R.string.server_error);
            new DialogInfo(activity, error, null).show();
        }
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    @Override
    public void showEmailError() {
        if (isAdded()) {
            // Stops the Facebook spinner and asks for a username; the answer comes back under
            // REQUEST_USERNAME.
            facebookButton.stopLoading();
            startForResult(FragmentUserName.newInstance(), REQUEST_USERNAME);
        }
    }

    @Override
    public void showPhoneError() {

    }

    @Override
    public void showPasswordChangeRequired() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial_login;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onLazyInitView(Bundle state) {
        super.onLazyInitView(state);
        if (isAdded()) {
            if (presenter.isLoading()) {
                startAutoScroll();

                Glide.with(activity.getApplicationContext())
                        .load(R.drawable.logo_gif)
                        .into(logoImageView);
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                logoImageView.setImageResource(R.raw.logo);
                setupLoginState();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // Must come first: readGuestArgument, the callbacks and the token handler all use the
        // presenter.
        presenter = new LoginPresenter(this);
        // Stays hidden until the logo animation ends or the guest path shows it.
        cancelButton.setVisibility(View.GONE);
        readGuestArgument();
        setupFacebookLogin();
        setupBigRecycler();
        setupSmallRecycler();
        setupTermsText();
        fetchFirebaseToken();
    }

    @OnClick(R.id.cancelButton)
    void cancelButtonClick() {
        // If the feed has been viewed, just return; otherwise the presenter starts a guest login.
        if (LocalDataStore.getInstance().hasViewedFeed()) {
            goBack();
        } else {
            presenter.loginAsGuest();
        }
    }

    @OnClick(R.id.signUpButton)
    void signUpClick() {
        // The child gets the guest flag; its outcome comes back under REQUEST_LOGIN.
        startForResult(FragmentRegisterTabHost.newInstance(presenter.isLoading()), REQUEST_LOGIN);
    }

    @OnClick(R.id.logIn)
    void logInClick() {
        startForResult(FragmentLogIn.newInstance(presenter.isLoading()), REQUEST_LOGIN);
    }

    @OnClick(R.id.signUpFacebook)
    void logInFbClick() {
        // The spinner and dialog are shown before login; the Facebook callbacks undo them.
        facebookButton.startLoading();
        showFacebookProgress();
        facebookManager.loginWithFacebook(this);
    }

    @Override
    public void showLoading(boolean fromGuest) {
        if (isAdded()) {
            if (fromGuest) {
                DebugLog.log("fromGuest send request", "true");
                broadcast(AppConstants.USER_SIGNED_IN, guestLoginLastAction, FragmentTutorialLoginTabHost.class.getName());
                goBack();
            } else {
                start(FragmentMainTabHost.newInstance());
            }
        }
    }
}
