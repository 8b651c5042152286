/*
 * Two lowercase media kinds, image and audio, spelled as name() returns them.
 */
package com.obdafen.renrabex.model;

public enum MediaType {
    image, audio;
}
