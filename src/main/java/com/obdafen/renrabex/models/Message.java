/*
 * Models one chat message: text, image, voice and location fields, plus sender, recipient and
 * conversation links. A new message defaults to the text type and the new status. Two getters
 * substitute fallbacks for missing values, and one of them writes its fallback back into the
 * object, so reading a message can change its state.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.model.MessageStatus;

public class Message {

    private long audioDuration;
    private String content;
    private Conversation conversation;
    private String conversationId;
    private String creationDate;
    private String id;
    private String image;
    private String imageUrlToSend;
    private double latitude;
    private double longitude;
    private String tag;
    private String toUserId;
    /**
     * Starts as a text message, so an instance built without a type still has one. setType(null)
     * can still clear it.
     */
    private AutoMessageType type = AutoMessageType.TEXT_MSG;
    private String userId;
    /**
     * Every new message begins in the NEW status until setStatus changes it.
     */
    private MessageStatus status = MessageStatus.NEW;
    private String voice_message;
    private String voice_messageUrlToSend;

    public long getAudioDuration() {
        // An unset or zero duration reads as 1, so 0 gives 1 while 42 stays 42. Negative values
        // pass through unchanged.
        return  audioDuration == 0 ? 1 : audioDuration;
    }

    public String getContent() {
        return content;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrlToSend() {
        return imageUrlToSend;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getToUserId() {
        return toUserId;
    }

    public AutoMessageType getType() {
        return type;
    }

    public String getUserId() {
        // A null sender is replaced by the string "0" and stored in the field. Every later call
        // therefore sees "0" until setUserId sets another value.
        if(userId == null){
            userId = "0";
        }
        return userId;
    }

    public String getVoice_message() {
        return voice_message;
    }

    public String getVoice_messageUrlToSend() {
        return voice_messageUrlToSend;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The parameter named image fills imageUrlToSend, not the image field; the two values are kept
     * separately.
     */
    public void setImageUrlToSend(String image) {
        this.imageUrlToSend = image;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(AutoMessageType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoice_message(String voice_message) {
        this.voice_message = voice_message;
    }

    /**
     * Same pattern as setImageUrlToSend: the argument lands in voice_messageUrlToSend and leaves
     * voice_message untouched.
     */
    public void setVoice_messageUrlToSend(String voice_message) {
        this.voice_messageUrlToSend = voice_message;
    }

}
