/*
 * Shows one chat conversation about a product: a paged, bottom-anchored message list, the send
 * bar, gallery and location pickers, quick replies, similar-product suggestions and block or
 * report dialogs. The fragment is the passive view of MessagesPresenter: user input goes to
 * presenter methods, and the presenter answers through the MessagesView callbacks, most of which
 * do nothing once isActive() is false. The presenter must exist before any view is built, so it is
 * created in onCreate, arguments and the list are set up in onViewCreated, and chat connection,
 * the remaining widgets and the first fetch follow in onLazyInitView. renderConversation derives
 * every panel's visibility from the presenter's current conversation and reruns after selling,
 * blocking, unblocking or reactivation. Back and message taps made while the keyboard is open are
 * stored as a PendingAction and replayed in refreshPlans.
 */
package com.obdafen.renrabex.ui.conversation.messages;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.RecyclerViewController;
import com.renrabex.baseutility.recyclerview_utils.listener.RefreshListener;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.ActionCallback;
import com.obdafen.renrabex.analytics.AnalyticsTracker;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.events.ConnectionEvent;
import com.obdafen.renrabex.storage.LocalDataStore;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.model.AdStatus;
import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.GeoLocation;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.ui.blocked_users.dialogs.DialogBlockUser;
import com.obdafen.renrabex.ui.blocked_users.dialogs.DialogUnBlockUser;
import com.obdafen.renrabex.ui.common.AppNavigator;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.common.dialogs.callback.DialogCallback;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.conversation.dialogs.ConversationOptionsDialog;
import com.obdafen.renrabex.ui.conversation.dialogs.DialogChatOptions;
import com.obdafen.renrabex.ui.conversation.dialogs.DialogMessage;
import com.obdafen.renrabex.ui.conversation.dialogs.DialogReportMessage;
import com.obdafen.renrabex.ui.conversation.dialogs.DialogSecurityAdvice;
import com.obdafen.renrabex.ui.conversation.dialogs.DialogShareLocation;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessageListener;
import com.obdafen.renrabex.ui.conversation.messages.adapter.MessagesAdapter;
import com.obdafen.renrabex.ui.conversation.messages.views.AssistantOptionsView;
import com.obdafen.renrabex.ui.conversation.messages.views.BottomGallery;
import com.obdafen.renrabex.ui.conversation.messages.views.ChatSendOptionsView;
import com.obdafen.renrabex.ui.conversation.messages.views.ConversationNavigationBar;
import com.obdafen.renrabex.ui.conversation.messages.views.QuickAnswersView;
import com.obdafen.renrabex.ui.conversation.messages.views.SimillarsView;
import com.obdafen.renrabex.ui.product_profile.dialogs.DialogMarkAsSold;
import com.obdafen.renrabex.ui.simillar_products.popup.FragmentPopupSimillars;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.obdafen.renrabex.utils.image.ImagePicker;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class FragmentConversationMessages extends BaseFragment
        implements MessagesPresenter.MessagesView {

    /**
     * Handle from the keyboard visibility listener, kept so onDestroy can unregister it; it stays
     * null until onLazyInitView runs.
     */
    private Unregistrar keyboardWatcherHandle;
    /**
     * Paging wrapper around the RecyclerView; its page and page size drive each history request in
     * loadMore.
     */
    private RecyclerViewController pagingAdapter;
    private MessagesAdapter messagesAdapter;
    private MessagesPresenter presenter;
    private PendingAction pendingAction;
    /**
     * True while the keyboard is visible, set through setActionsVisible by the keyboard listener;
     * while true, back and message taps are deferred instead of run at once.
     */
    private boolean choiceMode;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.optionsView)
    View optionsView;
    @BindView(R.id.chatOptionsView)
    ChatSendOptionsView chatOptionsView;
    @BindView(R.id.navigation)
    ConversationNavigationBar navigation;
    @BindView(R.id.bottomGallery)
    BottomGallery bottomGallery;
    @BindView(R.id.similarView)
    SimillarsView similarView;
    @BindView(R.id.layoutInfo)
    RelativeLayout layoutInfo;
    @BindView(R.id.quickAnswersView)
    QuickAnswersView quickAnswersView;
    @BindView(R.id.assistantOptions)
    AssistantOptionsView assistantOptions;
    @BindView(R.id.youBlockedView)
    View youBlockedView;
    @BindView(R.id.userBlockedView)
    View userBlockedMeView;

    /**
     * View the message options menu anchors to; set in selectMessage before the presenter is asked
     * for options, then read in showMessageMenu, so it must be assigned first.
     */
    private View anchorView;

    /**
     * Broadcast receiver registered in onViewCreated; only the MARKED_SOLD action is handled, and
     * its value must be the JSON form of a Product, which Gson parses before the presenter is told
     * the product sold. Other actions are ignored.
     */
    private ActionCallback productReceiver = new ActionCallback() {
        @Override
        public void Receive(Context context, String action, String name, String value) {
            if (action.equals(AppConstants.MARKED_SOLD)) {
                presenter.onProductSold(new Gson().fromJson(value, Product.class));
            }
        }
    };


    // Action deferred until the keyboard is hidden: type 0 goes back, type 1 opens the message menu.
    class PendingAction {

        /**
         * Used only when type is 1; a type 0 action is built with position 0 and a null view.
         */
        private int position;
        private View view;
        private int type;

        PendingAction(int type, int position, View view) {
            this.position = position;
            this.view = view;
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public View getView() {
            return view;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * Builds the fragment with only the non-null ids in its arguments, so readArguments can tell
     * which one was given. For example newInstance(null, "p1") stores just productId, and the
     * presenter receives "p1" through setCursor.
     */
    public static FragmentConversationMessages newInstance(String conversationId, String productId) {
        Bundle bundle = new Bundle();
        if (conversationId != null)
            bundle.putString("conversationId", conversationId);
        if (productId != null)
            bundle.putString("productId", productId);
        FragmentConversationMessages fragment = new FragmentConversationMessages();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the anchor first because the presenter answers through showMessageMenu, which places
     * the popup on anchorView.
     */
    private void selectMessage(int position, View view) {
        anchorView = view;
        presenter.showMessageOptions(position);
    }


    private void applyAssistantOption(AutoMessageType autoMessageType, String content) {
        presenter.sendTypedMessage(autoMessageType, content);
    }

    private void sendLocation(GeoLocation location) {

        presenter.sendLocation(location);
    }

    /**
     * Requires a product with at least one image URL, since the first one is passed as the preview
     * image.
     */
    private void openProduct(Product product) {
        AppNavigator.getInstance().openProductProfile(activity, product.getBid(), product.getImageURLs().get(0), true);
    }


    /**
     * Called with the keyboard state; hiding the keyboard (false) also asks the presenter to
     * schedule a sync.
     */
    private void setActionsVisible(boolean visible) {
        choiceMode = visible;
        if (!visible) {
            presenter.scheduleSync();
        }
    }


    /**
     * A conversation id takes priority: when present it goes to setSearchQuery, and the productId
     * argument is ignored. With neither argument the presenter gets setCursor(null).
     */
    private void readArguments() {
        if (getArguments() != null) {
            if (getArguments().get("conversationId") != null) {
                presenter.setSearchQuery(getArguments().getString("conversationId"));
            } else {
                presenter.setCursor(getArguments().getString("productId"));
            }
        }
    }

    /**
     * Must run after readArguments and after the presenter exists, because the adapter is built
     * over the presenter's own message item list.
     */
    private void setupRecyclerView() {
        pagingAdapter = new RecyclerViewController();

        LinearLayoutManager layoutManager = RecyclerViewUtils.createLayoutManager(getContext(), false);
        // Reverse layout stacks items from the bottom of the screen, so the first adapter item
        // sits at the bottom and older pages appear above it.
        layoutManager.setReverseLayout(true);
        messagesAdapter = new MessagesAdapter(getContext(), presenter.getMessageItems());
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        recyclerView.setLayoutManager(layoutManager);
        pagingAdapter.init(activity, recyclerView, messagesAdapter);
        pagingAdapter.setLoadingLayout(R.layout.layout_loading, R.id.root, R.id.loading_view);
        // Paging callback from the controller; it fetches the next page with no separate loading
        // view.
        pagingAdapter.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                loadMore(null);
            }
        });
        messagesAdapter.setListener(new MessageListener() {
            // This adapter callback opens the partner's profile, but only when a conversation is
            // loaded and neither side has blocked the other, the same rule userClick applies.
            @Override
            public void onLoadMore() {

                if (presenter.getConversation() != null) {
                    if (presenter.getConversation().isBlockedByPartner() || presenter.getConversation().isBlockedByMe()) {

                        return;
                    }
                    openPartnerProfile();
                }
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.stopPlayback(position);
            }

            @Override
            public void onItemPlayRequested(int position) {
                presenter.onItemSelected(position);
            }

            // Taps outside the presenter's valid index range are ignored. While the keyboard is
            // open the tap becomes a type 1 PendingAction and the keyboard is hidden;
            // selectMessage then runs later in refreshPlans with the stored position and view.
            @Override
            public void onItemClicked(View view, int position) {
                if (presenter.isValidIndex(position)) {

                    if (choiceMode) {
                        pendingAction = new PendingAction(1, position, view);
                        hideKeyboard();
                        return;
                    }
                    selectMessage(position, view);
                }
            }

            @Override
            public void onMessageSelected(Message message) {

                GeoLocation geoLocation = new GeoLocation();
                geoLocation.setLat(message.getLatitude());
                geoLocation.setLon(message.getLongitude());
                try {
                    String url = (message.getUserId() != null
                            && message.getUserId().equals(SessionManager.getInstance().getUser().getId())
                            ? SessionManager.getInstance().getUser() : message.getConversation().getPartner()).getAvatar();

                    String action = ImageUrls.buildImageUrl(url, ImageSize.medium);
                    (new DialogShareLocation(activity, geoLocation, action, null)).show();
                } catch (Exception e) {

                }


            }

            @Override
            public void onTextSent(String url) {

                ArrayList<String> items = new ArrayList<String>();
                items.add(url);
                AppNavigator.getInstance().openGalleryImages(activity, null, items);
            }
        });
    }

    private void setupQuickAnswers() {
        quickAnswersView.setListener(this::sendQuickAnswer);
    }

    private void setupSimilars() {
        similarView.setListener(this::openProduct);
    }

    private void setupAssistantOptions() {
        assistantOptions.setListener(this::applyAssistantOption);
    }

    private void openPartnerProfile() {

        AppNavigator.getInstance().showUserProfileById(activity, presenter.getConversation().getPartner().getId());
    }

    /**
     * Precondition: the presenter holds a conversation with a product and partner, all
     * dereferenced without checks. Product status picks the input area first: PUBLISHED shows the
     * send bar or the assistant options, SOLD hides the send bar and shows either assistant
     * options or similar products; any other status leaves these views as they were. The blocked
     * checks run afterwards so they can hide the send bar whatever the status chose. Example:
     * SOLD, human partner, blocked by me gives send bar gone, similar products visible, the "you
     * blocked" banner visible.
     */
    private void renderConversation() {
        chatOptionsView.setConversation(presenter.getConversation());
        similarView.setConversation(presenter.getConversation());


        if (presenter.getConversation().getProduct().getProductStatus() == AdStatus.PUBLISHED) {
            if (presenter.getConversation().getPartner().isAssistant()) {
                optionsView.setVisibility(View.GONE);
                assistantOptions.setVisibility(View.VISIBLE);
            } else {
                assistantOptions.setVisibility(View.GONE);
                optionsView.setVisibility(View.VISIBLE);
                // A non-null presenter cursor focuses the text field and raises the keyboard so
                // the user can type straight away.
                if (presenter.getCursor() != null) {
                    chatOptionsView.focusEditText();
                    showKeyboard(chatOptionsView.getEditText());
                }
            }
        } else if (presenter.getConversation().getProduct().getProductStatus() == AdStatus.SOLD) {
            optionsView.setVisibility(View.GONE);
            if (presenter.getConversation().getPartner().isAssistant()) {
                assistantOptions.setVisibility(View.VISIBLE);
                similarView.setVisibility(View.GONE);
            } else {
                assistantOptions.setVisibility(View.GONE);
                // Product metadata is loaded only for a sold product with a human partner, the
                // case in which similar products are shown.
                presenter.loadProductMeta();
                similarView.setVisibility(View.VISIBLE);
            }
        }

        if (presenter.getConversation().isBlockedByPartner()) {
            userBlockedMeView.setVisibility(View.VISIBLE);
            youBlockedView.setVisibility(View.GONE);
            optionsView.setVisibility(View.GONE);
        } else if (presenter.getConversation().isBlockedByMe()) {
            userBlockedMeView.setVisibility(View.GONE);
            youBlockedView.setVisibility(View.VISIBLE);
            optionsView.setVisibility(View.GONE);
        } else {
            userBlockedMeView.setVisibility(View.GONE);
            youBlockedView.setVisibility(View.GONE);
        }

        navigation.setViews(presenter.getConversation());
    }

    /**
     * Wires the send bar's events to presenter sends and to the picker dialogs; photo and record
     * actions also hide the keyboard or open extra options.
     */
    private void setupChatOptions() {
        chatOptionsView.setLayoutInfo(layoutInfo);
        chatOptionsView.setListener(new ChatSendOptionsView.SendOptionsListener() {
            @Override
            public void onCollapse() {
                hideKeyboard();
            }

            @Override
            public void onSendText(String text) {
                presenter.sendText(text);
            }

            @Override
            public void onSendAudio(String path, long duration) {

                presenter.sendVoiceMessage(path, duration);
            }

            @Override
            public void onPhotoClick() {
                hideKeyboard();
                bottomGallery.openGallery();
            }

            @Override
            public void onAddOpened() {
                bottomGallery.collapseGallery();
            }

            @Override
            public void onRecordStart() {

                // Starting a record opens the chat options dialog rather than sending anything.
                showChatOptions();
            }

            @Override
            public void onCameraClick() {

                openFilePicker();
            }
        });
        chatOptionsView.setFragmentActivity(activity);
    }

    /**
     * Picking a thumbnail sends it as an image; the gallery button instead opens the system
     * gallery picker.
     */
    private void setupBottomGallery() {
        bottomGallery.setListener(new BottomGallery.GalleryListener() {
            @Override
            public void onGalleryClicked() {
                openGallery();
            }

            @Override
            public void onImageSelected(String image) {
                presenter.sendImage(image);
            }
        });
    }

    private void openGallery() {

        // The picked result goes to sendPickedText, which passes it to presenter.sendImage.
        ImagePicker.pickFromGallery(activity, this::sendPickedText);
    }

    /**
     * Does nothing until the conversation and its product are loaded. The dialog is told whether
     * the current user owns the product by comparing the product's owner id with the session user
     * id.
     */
    private void showChatOptions() {

        if (presenter.getConversation() == null) return;

        if (presenter.getConversation().getProduct() == null) return;

        (new DialogChatOptions(activity,
                (presenter.getConversation().getProduct().getOwnerId().equals(SessionManager.getInstance().getUser().getId())),
                new DialogChatOptions.ChatOptionsListener() {
                    @Override
                    public void onCameraSelected() {
                        openFilePicker();
                    }

                    @Override
                    public void onPhotoSelected() {
                        openGallery();
                    }

                    @Override
                    public void onLocationSelected() {
                        shareLocation();
                    }
                })).show();
    }

    private void openFilePicker() {

        // The camera result is passed to sendTextAndTrack, which also ends in presenter.sendImage.
        ImagePicker.pickFromCamera(activity, this::sendTextAndTrack);
    }

    /**
     * Opens the location dialog in pick mode: no location or avatar, and a callback that sends the
     * chosen location.
     */
    private void shareLocation() {

        (new DialogShareLocation(activity, null, null, this::sendLocation)).show();
    }

    private void confirmBlockUser() {
        presenter.blockPartner();
    }

    /**
     * The block only happens after the user confirms in the dialog.
     */
    private void showBlockUserDialog() {

        DialogBlockUser dialog = DialogBlockUser.newInstance();
        dialog.setListener(new DialogBlockUser.BlockConfirmListener() {
            @Override
            public void onConfirm() {
                confirmBlockUser();
            }
        });

        dialog.show(activity.getFragmentManager(), "block_user");
    }

    private void showUnblockUserDialog() {

        DialogUnBlockUser dialog = DialogUnBlockUser.newInstance();
        dialog.setListener(new DialogUnBlockUser.UnblockConfirmListener() {
            @Override
            public void onConfirm() {

                presenter.unblockPartner();
            }
        });

        dialog.show(activity.getFragmentManager(), "unblock_user");
    }


    private void setupKeyboardWatcher() {
        // The listener receives the keyboard's visibility as a boolean and forwards it to
        // setActionsVisible.
        keyboardWatcherHandle = KeyboardVisibilityEvent.registerEventListener(activity,
                this::setActionsVisible);
    }

    private void showInviteDialog() {

        AppNavigator.getInstance().openPhotoChooser(activity, AppConstants.PHOTO_LIMIT, false, null);
    }

    /**
     * The toast is shown even when the clipboard service is unavailable and nothing was copied. It
     * is built from the Facebook SDK's application context instead of the activity.
     */
    private void copyToClipboard(String message) {

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.message_copied), message);
        if (clipboard != null)
            clipboard.setPrimaryClip(clip);
        Toast toast = Toast.makeText(FacebookSdk.getApplicationContext(), R.string.message_copied, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 50, 50);
        toast.show();
    }

    /**
     * The view argument chooses the loading indicator: the first load passes loadingView, later
     * pages from the paging listener pass null. The request uses the paging controller's current
     * page and page size.
     */
    private void loadMore(View view) {
        setLoadingView(view);
        presenter.sendLocationUpdate(pagingAdapter.getPage(), pagingAdapter.getPageSize());
    }

    /**
     * Passes the product id chosen in the mark-as-sold dialog to the presenter.
     */
    private void sendText(String productId) {

        presenter.markAsSold(productId);
    }

    /**
     * Reads both block flags from the loaded conversation so the menu can offer block or unblock;
     * the conversation must be non-null here. Deleting calls presenter.reportConversation, and the
     * quick replies options toggle the presenter's setting.
     */
    private void showConversationMenu(View view) {
        new ConversationOptionsDialog(activity, presenter.getConversation().isBlockedByPartner(),
                presenter.getConversation().isBlockedByMe(), view, new ConversationOptionsDialog.ConversationOptionsListener() {
            @Override
            public void onDelete() {
                presenter.reportConversation();
            }

            @Override
            public void onShowQuickReplies() {
                presenter.setQuickRepliesEnabled(true);
            }

            @Override
            public void onHideQuickReplies() {
                presenter.setQuickRepliesEnabled(false);
            }

            @Override
            public void onBlockUser() {
                showBlockUserDialog();
            }

            @Override
            public void onUnblockUser() {
                showUnblockUserDialog();
            }

            @Override
            public void onSecurityAdvice() {
                DialogSecurityAdvice popup = DialogSecurityAdvice.newInstance();
                popup.show(activity.getFragmentManager(), "security_advice");
            }
        }).show();
    }

    /**
     * Camera result handler: passes the result to the presenter as an image to send.
     */
    private void sendTextAndTrack(String text) {

        presenter.sendImage(text);

        DebugLog.log("", "");
    }

    private void sendPickedText(String text) {

        presenter.sendImage(text);
        DebugLog.log("", "");
    }

    /**
     * Quick answer taps go through the presenter's throttled text send.
     */
    private void sendQuickAnswer(String quickAnswer) {
        presenter.sendTextThrottled(quickAnswer);
    }


    /**
     * Event bus registration is scoped to the host activity and paired with onStop, so connection
     * events only arrive while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusActivityScope.getDefault(activity).register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    /**
     * Audio playback is stopped whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();


        presenter.stopAudio();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter's subscriptions before the keyboard listener is unregistered.
        super.onDestroy();
        presenter.unsubscribeAll();
        // Null when the view never reached onLazyInitView, so there is nothing to unregister.
        if (keyboardWatcherHandle != null)
            keyboardWatcherHandle.unregister();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    /**
     * The presenter is created here, before any view method, because onViewCreated and every
     * listener depend on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MessagesPresenter(this, new MessagesRepository());
    }

    /**
     * The send bar stays hidden until renderConversation decides, from product status and block
     * state, whether to show it.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        setLoadingView(loadingView);
        optionsView.setVisibility(View.GONE);
        registerReceiver(productReceiver);
        readArguments();
        setupRecyclerView();
    }

    /**
     * Connects the chat before the first fetch; the fetch result reaches showConversation, which
     * then loads the first message page.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.connectChat();
        setupChatOptions();
        setupBottomGallery();
        presenter.fetchMessages();
        setupKeyboardWatcher();
        setupQuickAnswers();
        setupSimilars();
        setupAssistantOptions();
    }

    /**
     * While the keyboard is open, going back becomes a type 0 PendingAction and the keyboard is
     * hidden first; refreshPlans later performs goBack.
     */
    @OnClick(R.id.back_button)
    void backClick() {
        if (choiceMode) {
            pendingAction = new PendingAction(0, 0, null);
            hideKeyboard();
        } else {
            goBack();
        }
    }

    /**
     * Returns early without a loaded conversation or partner phone number. The call is tracked
     * first, then ACTION_DIAL opens the dialer with the number filled in rather than placing the
     * call; when no app handles the intent the exception is only printed.
     */
    @OnClick(R.id.callButton)
    void callClick(View view) {
        if (presenter.getConversation() == null) return;
        if (presenter.getConversation().getPartner().getPhoneNumber() == null) return;

        AnalyticsTracker.getInstance().trackCallLead();


        String uri = presenter.getConversation().getPartner().getPhoneNumber();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", uri, null));

        try {

            startActivity(intent);
        } catch (ActivityNotFoundException activityException) {
            activityException.printStackTrace();
        }
    }


    /**
     * Needs a loaded conversation whose product has at least one image URL, since the first is
     * passed as the preview image.
     */
    @OnClick(R.id.productImage)
    void productClick(View view) {
        if (presenter.getConversation() == null) return;



        AppNavigator.getInstance().openProductProfile(activity,
                presenter.getConversation().getProduct().getBid(),
                presenter.getConversation().getProduct().getImageURLs().get(0), true);
    }


    @OnClick(R.id.menu)
    void menuClick(View view) {
        showConversationMenu(view);
    }

    /**
     * Asks the presenter for product details; the success dialog appears through showInProgress.
     */
    @OnClick(R.id.reactivate)
    void reactivateClick(View view) {
        presenter.loadProductDetails();
    }

    @OnClick(R.id.unblock)
    void unblockClick(View view) {
        showUnblockUserDialog();
    }


    /**
     * Profile access is refused when either side has blocked the other.
     */
    @OnClick(R.id.userIcon)
    void userClick(View view) {
        if (presenter.getConversation() == null) return;
        if (presenter.getConversation().isBlockedByPartner() || presenter.getConversation().isBlockedByMe()) {


            return;
        }
        openPartnerProfile();
    }

    /**
     * Renders from the presenter's conversation. Assistant partners get the last message for their
     * option buttons, while human partners have their role actions loaded; then the first page of
     * messages is requested with the main loading view and everything is marked read.
     */
    @Override
    public void showConversation(Conversation conversation) {
        if (isActive()) {
            renderConversation();

            if (presenter.getConversation().getPartner().isAssistant()) {

                assistantOptions.setLastMessage(presenter.getConversation().getLastMessage());
            } else {
                presenter.loadRoleActions();
            }


            loadMore(loadingView);

            presenter.markAllRead();
        }
    }

    /**
     * Only the assistant options use the message, to choose the buttons shown next.
     */
    @Override
    public void showMessage(Message message) {
        if (isActive()) {
            assistantOptions.setLastMessage(message);
        }
    }

    @Override
    public void showMenu() {
        
    }

    /**
     * Shows nothing when stateMenu is false. Otherwise the popup is anchored on anchorView, set by
     * selectMessage; reporting first asks for confirmation, and on confirm the presenter loads
     * user data for that message id, while "later" does nothing.
     */
    @Override
    public void showMessageMenu(final Message message, boolean stateMenu,
                                boolean isReported, boolean isOwnMessage) {
        if (!stateMenu) {
            return;
        }
        new DialogMessage(activity, isReported, isOwnMessage, anchorView, new DialogMessage.MessageListener() {
            @Override
            public void onCopy() {
                copyToClipboard(message.getContent());
            }

            @Override
            public void onReport() {
                DialogReportMessage popup = DialogReportMessage.newInstance();
                popup.setListener(new DialogReportMessage.ReportListener() {
                    @Override
                    public void onReport() {

                        presenter.loadUserData(message.getId());
                    }

                    @Override
                    public void onLater() {

                    }
                });
                popup.show(activity.getFragmentManager(), "report_message_dialog");
            }
        }).show();
    }

    /**
     * Merges the new page into the presenter's item list through the paging controller, then tells
     * the presenter whether more pages remain.
     */
    @Override
    public void showItems(List<Item> messageList, int status) {
        if (isActive()) {
            pagingAdapter.addItems(presenter.getMessageItems(), messageList,
                    status, false);

            presenter.refreshAll(pagingAdapter.hasMorePages());
        }
    }

    @Override
    public void showQuickRepliesSection() {
        if (isActive()) {
            quickAnswersView.setItems(presenter.getQuickReplyItems());
        }
    }

    @Override
    public void showProductsSection() {
        if (isActive()) {
            similarView.setItems(presenter.getProductItems());
        }
    }

    /**
     * Lets the host read the presenter's conversation id.
     */
    public String getConversationId() {
        return presenter.getConversationId();
    }

    @Override
    public void onProductSoldUi() {
        if (isActive()) {
            renderConversation();
        }
    }

    /**
     * Opens a popup of products similar to the conversation's product; closing it marks the
     * conversation as visited in local storage. Nothing opens when no conversation is loaded.
     */
    @Override
    public void showOffline() {
        if (presenter.getConversation() != null) {
            AppNavigator.getInstance().showSimilarProducts(activity, null,
                    presenter.getConversation().getProduct().getBid(), new FragmentPopupSimillars.DismissListener() {
                        @Override
                        public void onDismiss() {
                            LocalDataStore.getInstance().markConversationVisited(presenter.getConversation().getId());
                        }
                    });
        }
    }

    /**
     * Only reconnects on a connected event; disconnections are ignored here.
     */
    @Subscribe
    public void onConnectionEvent(ConnectionEvent event) {
        if (event.isConnected()) {
            presenter.reconnectChat();
        }
    }

    @Override
    public void openPostAd() {
        if (isActive()) {
            // The post-ad gate (login, location) runs first, and the photo chooser opens once it passes.
            AppNavigator.getInstance().requireLocationPermission(activity, this::showInviteDialog);
        }
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    /**
     * Runs and clears the deferred action stored by backClick or onItemClicked: type 0 goes back,
     * type 1 opens the stored message's options. Clearing it ensures each stored tap runs at most
     * once.
     */
    @Override
    public void refreshPlans() {

        if (pendingAction != null) {
            if (pendingAction.getType() == 0) {
                goBack();
            } else if (pendingAction.getType() == 1) {
                selectMessage(pendingAction.getPosition(), pendingAction.getView());
            }
            pendingAction = null;
        }
    }

    /**
     * Shows the reactivation success dialog and re-renders on dismissal so the panels reflect the
     * product's new status.
     */
    @Override
    public void showInProgress() {

        (new DialogInfo(activity, getString(R.string.succesful_reactivated_product), new DialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                renderConversation();
            }
        })).show();
    }

    @Override
    public void showBlocked() {
        if (isActive()) {
            renderConversation();
        }
    }

    @Override
    public void showUnblocked() {
        if (isActive()) {
            renderConversation();
        }
    }

    @Override
    public void showUserUpdated() {
        if (isActive()) {

            quickAnswersView.updateVisibility();
        }
    }

    /**
     * The adapter finds the row for updateId in the recycler view and updates its media progress
     * in place.
     */
    @Override
    public void updateProgress(int updateId, int progress) {

        if (isActive()) {
            messagesAdapter.updateMediaProgress(recyclerView, updateId, progress);
        }
    }

    /**
     * Rebinds just the row at position rather than the whole list.
     */
    @Override
    public void initLoadingView(int position) {
        if (isActive()) {
            messagesAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshAudioProgress() {
        if (isActive()) {
            messagesAdapter.stopAudioPlayback(recyclerView);
        }
    }

    @Override
    public void refreshList() {
        if (isActive()) {
            messagesAdapter.refreshItems();
        }
    }

    /**
     * Broadcasts the removal with the conversation so other screens can react, then closes this
     * screen.
     */
    @Override
    public void refreshConversation(Conversation conversation) {
        if (isActive()) {

            broadcast(AppConstants.DELETE_CONVERSATION, conversation, FragmentConversationMessages.class.getName());
            goBack();
        }
    }

    /**
     * The message argument is not shown; instead a mark-as-sold dialog opens, and the id the user
     * picks is sent through sendText to presenter.markAsSold.
     */
    @Override
    public void showError(String mssg) {

        if (isActive()) {

            DialogMarkAsSold dialog = DialogMarkAsSold.newInstance();
            dialog.setListener(this::sendText);
            dialog.show(activity.getFragmentManager(), "mark_sold");
        }
    }

    /**
     * Broadcasts the conversation under the unread count action and posts a badges event so unread
     * counters elsewhere refresh.
     */
    @Override
    public void updateConversationRead(Conversation conversation) {
        if (isActive()) {
            broadcast(AppConstants.UNREAD_COUNT_MESSAGES,
                    conversation, FragmentConversationMessages.class.getName());
            AppNavigator.getInstance().postBadgesEvent(activity, true);
        }
    }

    /**
     * Only for a loaded conversation about a product the user does not own, the presenter
     * schedules an offline check when the fragment detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter.getConversation() != null && !presenter.isOwnProduct()) {
            presenter.scheduleOfflineCheck();
        }
    }

    /**
     * Called for the product owner; similar offers are hidden on the similar products panel.
     */
    @Override
    public void showOwnProductActions() {
        if (isActive()) {
            similarView.hideSimilarOffers();
        }
    }
}
