/*
 * Three lowercase actions, in ordinal order view, edit and move.
 */
package com.obdafen.renrabex.model;

public enum ListingAction {
    view,
    edit,
    move
}
