/*
 * Ten message kinds, and valueOf needs the exact uppercase name or throws.
 */
package com.obdafen.renrabex.model;

public enum AutoMessageType {
    TEXT_HELLO,
    LOCATION,
    TEXT_MSG,
    IMAGE,
    VOICE_MESSAGE,
    ASSISTANT_START,
    REPOST,
    MARK_AS_SOLD,
    LATER,
    POST_ANOTHER_AD
}
