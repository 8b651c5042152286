/*
 * Six uppercase colors whose ordinals run from WHITE at 0 to ORANGE at 5.
 */
package com.obdafen.renrabex.model;

public enum ItemColor {
    WHITE,
    GREEN,
    BLUE,
    RED,
    PURPLE,
    ORANGE;
}
