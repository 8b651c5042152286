/*
 * Row model for one chat message in the conversation list. View holders read it to pick the bubble
 * shape, avatar, date line, delivery and read marks, upload progress and audio playback state. The
 * audio holder also writes back to it: it flips the playing flag on each play tap and stores the
 * upload percent as progress arrives. So the item carries per-row UI state between binds as well
 * as the message itself.
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter.item;

import com.obdafen.renrabex.model.Alignment;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class MessageItem extends Item {

    private boolean fromMe = false;
    /**
     * Starts as top, which is also the shape the audio holder uses for any alignment other than
     * bottom, center or single.
     */
    private Alignment position = Alignment.top;
    /**
     * Starts as an empty Message rather than null, so getMessage returns a non-null value unless
     * setMessage is given null.
     */
    private Message message = new Message();

    private int uploadPercent;
    /**
     * Defaults to true, so upload progress stays hidden until a caller marks the item as still
     * uploading.
     */
    private boolean uploaded = true;
    private User user;
    private boolean showDate, showAvatar, read, sent, error, highlighted;
    private boolean playing, loading;
    /**
     * The audio holder treats a playbackPosition of zero as no progress, and measures
     * playedSeconds against the audio duration to fill the progress bar.
     */
    private int playedSeconds, playbackPosition;

    public Message getMessage() {
        return message;
    }

    public void setUploadPercent(int uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    public void setPosition(Alignment position) {
        this.position = position;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setFromMe(boolean fromMe) {
        this.fromMe = fromMe;
    }

    public void setPlayedSeconds(int playedSeconds) {
        this.playedSeconds = playedSeconds;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isFromMe() {
        return fromMe;
    }

    public Alignment getPosition() {
        return position;
    }

    public void setPlaybackPosition(int playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public int getUploadPercent() {
        return uploadPercent;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getPlayedSeconds() {
        return playedSeconds;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public int getPlaybackPosition() {
        return playbackPosition;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public User getUser() {
        return user;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSent() {
        return sent;
    }

    public boolean hasError() {
        return error;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
