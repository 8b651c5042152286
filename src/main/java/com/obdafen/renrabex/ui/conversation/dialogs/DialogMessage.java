/*
 * Pops up a small transparent menu with copy and report options next to a message view, positioned
 * from the anchor's on-screen coordinates. The constructor sets up the window and binds the views,
 * then posts the positioning step, because that step needs the menu's own laid-out height. A tap
 * on either option closes the menu and then calls the matching MessageListener method.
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

import com.renrabex.baseutility.utils.DimensionUtils;

import ma.renrabex.R;

public class DialogMessage extends Dialog {

    @BindView(R.id.root)
    View root;

    @BindView(R.id.copy)
    View copy;

    @BindView(R.id.report)
    View report;
    private MessageListener listener;

    /**
     * The two flags work in opposite senses: report is hidden when hideReportOption is true, and
     * copy is hidden when showCopyOption is false.
     */
    private boolean hideReportOption;
    private boolean showCopyOption;

    public DialogMessage(Context context, boolean hideReportOption, boolean showCopyOption, View anchorView, MessageListener listener) {
        super(context, R.style.ActivityDialog);
        this.listener = listener;
        this.hideReportOption = hideReportOption;
        this.showCopyOption = showCopyOption;
        setUp(context, anchorView);
    }

    private void setUp(Context context, View anchorView) {
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            getWindow().setDimAmount(0.1f);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_messages);
        ButterKnife.bind(this);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // With START|TOP gravity, wlp.x and wlp.y act as offsets from the top-left corner, and
        // positionWindow fills them in.
        wlp.gravity = Gravity.START | Gravity.TOP;

        int[] location = new int[2];
        // The anchor's position is captured now, during construction, so a later move of the
        // anchor does not move the menu.
        anchorView.getLocationOnScreen(location);
        int anchorViewLocation_Y = location[1];
        int anchorViewLocation_X = location[0];
        // Posting to root delays positioning until root has been laid out, because before that
        // root.getHeight() would be zero.
        root.post(() -> positionWindow(wlp, anchorViewLocation_Y, anchorViewLocation_X));

        if (hideReportOption) report.setVisibility(View.GONE);
        if (!showCopyOption) copy.setVisibility(View.GONE);
    }

    /**
     * The status-bar height is taken off the screen y of the anchor. For example, an anchor top at
     * 800, a status bar of 60 and a menu height of 200 give wlp.y = 800 - 60 - 200 + 5 = 545, so
     * the menu's bottom edge sits at 745, five pixels past 740.
     */
    private void positionWindow(WindowManager.LayoutParams wlp, int anchorViewLocation_Y, int anchorViewLocation_X) {
        // place the dialog just above the anchor view
        wlp.y = anchorViewLocation_Y - DimensionUtils.getStatusBarHeight(getContext()) - root.getHeight() + 5;
        wlp.x = anchorViewLocation_X;
        getWindow().setAttributes(wlp);
    }

    @OnClick
    void copyClick() {
        // The menu is dismissed before the listener runs, so the copy or report action starts with
        // the popup already closing.
        dismiss();
        listener.onCopy();
    }

    @OnClick
    void reportClick() {
        dismiss();
        listener.onReport();
    }

    public interface MessageListener {
        void onCopy();
        void onReport();
    }
}
