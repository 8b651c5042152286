/*
 * Chat input bar that uses one button both to send typed text and to record a voice note, and that
 * slides an attachment area open or shut. Text changes and focus drive toggleAddLayout, which
 * resizes layoutAdd and swaps the action icon; the animating flag drops any request made while a
 * resize is still running. With the field empty, pressing the send button shows the record overlay
 * and starts a VoiceRecorder. Releasing hands the clip to SendOptionsListener.onSendAudio, while a
 * slide to the left or a cancelled gesture discards it. Text, photo, camera and collapse events
 * also go to the listener, which the host sets with setListener; the host also sets
 * setFragmentActivity before any recording.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.ResizeAnimation;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.voice_recorder.VoiceRecorder;

import ma.renrabex.R;

public class ChatSendOptionsView extends RelativeLayout {
    @BindView(R.id.button)
    Button sendButton;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.layoutAdd)
    LinearLayout layoutAdd;
    @BindView(R.id.iconButton)
    ImageView iconButton;
    @BindView(R.id.layoutRecord)
    View layoutRecord;
    @BindView(R.id.timerText)
    TextView timerTextView;
    @BindView(R.id.slideLayout)
    View slideLayout;
    @BindView(R.id.bigMicButton)
    View bigMicButton;
    /**
     * Both fields carry the photoIcon annotation here, but ChatSendOptionsView_ViewBinding assigns
     * actionIcon from R.id.actionIcon and photoIcon from R.id.photoIcon.
     */
    @BindView(R.id.photoIcon)
    ImageView actionIcon, photoIcon;
    /**
     * True while the field holds at least one character. Only onTextChanged sets it, and it
     * decides whether the send button sends text or records audio.
     */
    private boolean hasText;
    /**
     * Starts true. toggleAddLayout sets it false in its collapse==true branch and true in the
     * other branch, and actionButtonClick reads it to choose between onRecordStart and
     * collapseAddLayout.
     */
    private boolean addLayoutCollapsed = true;
    /**
     * Target width for the shrink-back resize. It stays 140 until updateAddLayoutWidth replaces it
     * with the measured pixel width of layoutAdd, about a second after creation.
     */
    private int addLayoutWidth = 140;
    private int iconSize = (int) (34 * Resources.getSystem().getDisplayMetrics().density);
    /**
     * Guard for toggleAddLayout: it is set when a resize starts and cleared in that resize's
     * onAnimationEnd, so calls made in between are dropped, not queued. collapseAddLayout neither
     * checks nor sets it.
     */
    private boolean animating = false;
    private VoiceRecorder audioRecorder;
    /**
     * Latest elapsed time from the recorder's tick listener. It is reset to 0 on each start, and a
     * clip reaches the listener only when this is above 0.
     */
    private long recordDuration;
    /**
     * Set once the record overlay starts hiding, so a second hide (for example ACTION_UP after a
     * slide-cancel) skips the fade and only discards.
     */
    private boolean recordHidden;
    /**
     * Optional outside area whose touches collapse the attachment area; it is supplied through
     * setLayoutInfo.
     */
    private RelativeLayout infoLayout;
    private FragmentActivity fragmentActivity;
    /**
     * Inflates and binds inside the constructor, so every bound view exists before any setter is
     * called.
     */
    public ChatSendOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Tick callback from VoiceRecorder: it stores the elapsed value for stopRecording and shows
     * it, formatted, in timerTextView.
     */
    private void showDuration(long duration) {
        recordDuration = duration;
        timerTextView.setText(FormatUtils.formatDuration(duration));
    }

    /**
     * Gaining focus runs the collapse==true branch of toggleAddLayout and losing focus runs the
     * other branch, so focus alone opens or shuts the attachment area.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        toggleAddLayout(hasFocus);
    }

    /**
     * Both branches build a 300 ms ResizeAnimation for layoutAdd and start it on this view. The
     * true branch targets width 0, switches to the arrow icon and marks the area not collapsed.
     * The false branch targets addLayoutWidth, restores the plus icon and marks the area
     * collapsed.
     */
    private void toggleAddLayout(boolean collapse) {
        if (animating)
            return;

        animating = true;
        if (collapse) {
            // Lets the text field grow with its content while this branch runs; collapseAddLayout
            // later pins it back to its minimum height.
            editText.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
            final ResizeAnimation resize = new ResizeAnimation(layoutAdd, 0, null);
            resize.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            resize.setDuration(300);

            startAnimation(resize);
            actionIcon.setImageResource(R.drawable.chat_arrow);
            addLayoutCollapsed = false;

            // The listener is told about the change, and the photo icon is reset to its idle
            // image, only when a listener is set.
            if (listener != null){
                listener.onAddOpened();
                photoIcon.setImageResource(R.drawable.chat_photo);
            }
        } else {
            final ResizeAnimation resize = new ResizeAnimation(layoutAdd, addLayoutWidth, null);
            resize.setDuration(300);
            resize.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(resize);
            actionIcon.setImageResource(R.drawable.chat_plus_icon);
            addLayoutCollapsed = true;
        }
    }

    /**
     * Touch handler for the send button, active only while the field is empty. It always returns
     * false, so the debounced click listener still receives the tap and sendButtonClick can send
     * text.
     */
    private boolean onSendTouch(View view, MotionEvent motionEvent) {
        if (hasText)
            return false;

        switch (motionEvent.getAction()) {
            // Press starts recording and shows the overlay; release hides the overlay and keeps
            // the clip.
            case MotionEvent.ACTION_DOWN:
                DebugLog.log("action", "down");
                showRecordView();
                break;
            case MotionEvent.ACTION_UP:
                hideRecordView(false);
                DebugLog.log("action", "up");
                break;
            case MotionEvent.ACTION_MOVE:
                DebugLog.log("action", "move");
                // sliding the mic all the way to the left cancels the recording
                if (slideLayout.getX() < 20) {
                    hideRecordView(true);
                    break;
                }
                // The drag follows the finger only while it is more than 100 px from the right
                // screen edge. On a 1080 px wide screen, rawX 1000 leaves slideLayout in place,
                // while rawX 500 moves it at once (duration 0) to x = 500 - slideLayout width +
                // half the mic width.
                int screen = getContext().getResources().getDisplayMetrics().widthPixels;
                if (screen - motionEvent.getRawX() > 100)
                slideLayout.animate()
                        .x(motionEvent.getRawX() - slideLayout.getWidth() + bigMicButton.getWidth() / 2)
                        .setDuration(0)
                        .start();
                break;
            // A cancelled gesture, such as the parent taking over the touch, discards the clip
            // just as a full slide does.
            case MotionEvent.ACTION_CANCEL:
                DebugLog.log("action", "cancel");
                hideRecordView(true);
                break;
            default:
                DebugLog.log("action", "defaul");
                break;
        }

        return false;
    }

    /**
     * Inflation and binding must come first, because each later setup step touches bound views.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.chat_bottom_view, this, true);
        ButterKnife.bind(this, view);
        scheduleLayoutMeasure();
        setupEditText();
        setupSendTouch();
    }

    /**
     * The first call fades the overlay out over 300 ms. When the fade ends, it puts slideLayout
     * back at the right edge, hides the overlay and stops the recorder, keeping the clip unless
     * cancel is true. Any later call before the next showRecordView skips the animation and stops
     * without keeping anything.
     */
    private void hideRecordView(boolean cancel) {
        if (!recordHidden) {
            recordHidden = true;
            layoutRecord.animate()
                    .alpha(0)
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Resetting x only after the fade keeps the jump out of sight.
                            slideLayout.setX(getContext().getResources().getDisplayMetrics().widthPixels - slideLayout.getWidth());
                            slideLayout.invalidate();
                            layoutRecord.setVisibility(INVISIBLE);
                            stopRecording(!cancel);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        } else stopRecording(false);
    }

    /**
     * Measurement waits one second so layoutAdd has been laid out; until then addLayoutWidth keeps
     * its default.
     */
    private void scheduleLayoutMeasure() {
        new Handler().postDelayed(this::measureAddLayout, 1000);
    }

    /**
     * Stops the current recorder, if there is one. The file path and recordDuration go to
     * onSendAudio only when save is true, an output file exists and at least one tick was
     * reported.
     */
    private void stopRecording(boolean save) {
        if (audioRecorder != null) {
            audioRecorder.stop(save);
            if (save && audioRecorder.getOutputFile() != null && recordDuration > 0) {
                listener.onSendAudio(audioRecorder.getOutputFile().getPath(),recordDuration);
                DebugLog.log("Send Audio","the path is"+audioRecorder.getOutputFile()+" totalDuration "+recordDuration);
            }
        }
    }

    private void setupEditText() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change; the animating guard in toggleAddLayout drops the calls
                // that arrive mid-resize.
                toggleAddLayout(charSequence.length() > 0);
                // Icon and hasText follow whether the field is empty: any character switches to
                // send mode, and clearing the field goes back to the microphone.
                if (charSequence.length() > 0) {
                    iconButton.setImageResource(R.drawable.chat_send);
                    hasText = true;
                } else {
                    iconButton.setImageResource(R.drawable.chat_microphone);
                    hasText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText.setOnFocusChangeListener(this::onFocusChanged);
        // Caps input at AppConstants.MAX_LONG_TEXT_LENGTH characters; this array replaces any
        // filters the field already had.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppConstants.MAX_LONG_TEXT_LENGTH)});
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupLayoutTouch() {
        // A touch-down anywhere on infoLayout collapses the attachment area, and returning false
        // lets infoLayout and its children still handle the touch. Nothing is attached when no
        // layout was given.
        if (infoLayout != null)
            infoLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                        collapseAddLayout();
                    return false;
                }
            });
    }

    /**
     * Shrinks layoutAdd back to addLayoutWidth over 300 ms without using the animating guard, and
     * pins the text field to its minimum height at once. When the resize ends, it clears focus
     * from the field, which runs onFocusChanged with false. It then calls onCollapse followed by
     * onAddOpened and resets the photo icon.
     */
    private void collapseAddLayout() {
        final ResizeAnimation resize = new ResizeAnimation(layoutAdd, addLayoutWidth, null);
        resize.setDuration(300);
        resize.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (editText.isFocused()) {
                    Rect rect = new Rect();
                    editText.getGlobalVisibleRect(rect);

                    editText.clearFocus();
                }
                if(listener!=null){
                   listener.onCollapse();
                }
                if (listener != null){
                    listener.onAddOpened();
                    photoIcon.setImageResource(R.drawable.chat_photo);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(resize);
        editText.getLayoutParams().height=editText.getMinHeight();
        DebugLog.log("mihehght",editText.getMinHeight());


    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSendTouch() {
        sendButton.setOnTouchListener(this::onSendTouch);
    }

    /**
     * Shows and fades in the record overlay, then starts a fresh recording. Any exception from
     * these steps is printed and swallowed, leaving the overlay in whatever state it had reached.
     */
    private void showRecordView() {
        DebugLog.log("show ", "showViewRecord");
        try {

            // Cleared before anything else, so the next hideRecordView runs its full fade-and-save
            // path.
            recordHidden = false;
            layoutRecord.setVisibility(VISIBLE);
            layoutRecord.animate()
                    .alpha(1)
                    .setDuration(300)
                    .setListener(null)
                    .start();

            startRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each press gets a new VoiceRecorder whose ticks feed showDuration. It is started with the
     * activity given to setFragmentActivity, which is null if that was never called.
     */
    private void startRecording() {
        recordDuration = 0;
        audioRecorder = new VoiceRecorder();
        audioRecorder.setTickListener(this::showDuration);
        audioRecorder.start(fragmentActivity);
    }

    private void measureAddLayout() {
        // Posting to layoutAdd runs the width read after any layout pass already queued on it.
        layoutAdd.post(this::updateAddLayoutWidth);
    }

    private void updateAddLayoutWidth() {
        addLayoutWidth = layoutAdd.getWidth();
    }

    public void focusEditText() {
        // Requesting focus also fires onFocusChanged, which runs toggleAddLayout with true.
        editText.requestFocus();
    }

    /**
     * Bound to R.id.actionButton: while the area is collapsed it asks the listener to start
     * recording, otherwise it shrinks the area back.
     */
    @OnClick
    void actionButtonClick() {
        if (addLayoutCollapsed)
            listener.onRecordStart();
        else
            collapseAddLayout();
    }

    @OnClick
    void cameraButtonClick() {
        if (listener != null)
            listener.onCameraClick();
    }

    public EditText getEditText() {
        return editText;
    }

    @OnClick
    void photoButtonClick() {
        // The photo icon switches to its active image only when a listener is present to receive
        // the click.
        if (listener != null){
            photoIcon.setImageResource(R.drawable.chat_photo_active);
            listener.onPhotoClick();
        }
    }

    /**
     * Sends only when there is text. Clearing the field afterwards fires onTextChanged, which
     * restores the microphone icon and sets hasText to false.
     */
    @OnClick
    void sendButtonClick() {
        if (listener != null && hasText) {
            listener.onSendText(editText.getText().toString());
            editText.setText("");
        }
    }

    public void setConversation(Conversation conversation) {
        // The attachment area is shown only when the product's owner id is non-null and equals the
        // signed-in user's id; otherwise it is GONE and takes no space.
        layoutAdd.setVisibility(conversation.getProduct().getOwnerId() != null &&
                conversation.getProduct().getOwnerId().equals(SessionManager.getInstance().getUser().getId()) ? VISIBLE : GONE);
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Stores the layout and attaches its touch listener at once; a later call also attaches the
     * listener to the new layout.
     */
    public void setLayoutInfo(RelativeLayout infoLayout) {
        this.infoLayout = infoLayout;
        setupLayoutTouch();
    }

    /**
     * Receives every outgoing action of the bar; it is set with setListener.
     */
    private SendOptionsListener listener;

    public void setListener(SendOptionsListener listener) {
        this.listener = listener;
    }

    /**
     * Events the bar raises: text and audio to send, photo and camera picks, the attachment area
     * opening or collapsing, and a record request from the action button.
     */
    public interface SendOptionsListener {
        void onCollapse();
        void onSendText(String text);
        void onSendAudio(String path,long recorderTime);

        void onPhotoClick();

        void onAddOpened();

        void onRecordStart();

        void onCameraClick();
    }
}
