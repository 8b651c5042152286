/*
 * Shows a full-width sheet pinned to the bottom of the screen that offers camera, photo and
 * location choices for a chat, plus cancel. Each choice closes the sheet first and then calls the
 * matching ChatOptionsListener method, while cancel only closes it. ButterKnife.bind in the
 * constructor hands the layout to DialogChatOptions_ViewBinding, which fills the two row fields
 * and attaches the click handlers.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ma.renrabex.R;

public class DialogChatOptions extends Dialog {

    @BindView(R.id.cameraLayout)
    View cameraLayout;

    @BindView(R.id.photoLayout)
    View photoLayout;

    private ChatOptionsListener listener;

    /**
     * When false, the camera and photo rows are set to GONE during construction, and the flag is
     * not read again after that.
     */
    private boolean showMediaOptions;

    public DialogChatOptions(Context context, boolean showMediaOptions, ChatOptionsListener listener) {
        super(context, R.style.ActivityDialogFromBottom);
        this.listener = listener;
        this.showMediaOptions = showMediaOptions;
        // The window setup has to come before setContentView, because requestFeature must be
        // called before any content is added.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_chat_options);
        // Binding must follow setContentView, since the lookups search the inflated layout;
        // cameraLayout and photoLayout stay null until this call.
        ButterKnife.bind(this);
        // The width comes from the full display width in pixels and is written, together with
        // bottom gravity, into the window's layout parameters.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = width;
        if(!showMediaOptions) {
            cameraLayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
        }
    }

    @OnClick
    void cancelClick() {
        dismiss();
    }

    @OnClick
    void cameraClick() {
        // dismiss runs before the callback, so the sheet is already closing when the listener acts
        // on the choice.
        dismiss();
        listener.onCameraSelected();
    }

    @OnClick
    void photoClick() {
        dismiss();
        listener.onPhotoSelected();
    }
    @OnClick
    void locationClick() {
        dismiss();
        listener.onLocationSelected();
    }

    public interface ChatOptionsListener {

        void onCameraSelected();

        void onPhotoSelected();

        void onLocationSelected();
    }
}
