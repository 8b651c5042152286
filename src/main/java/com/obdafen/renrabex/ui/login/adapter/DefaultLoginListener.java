/*
 * Gives LoginListener no-op bodies, so subclasses override only the callbacks they need.
 */
package com.obdafen.renrabex.ui.login.adapter;

public class DefaultLoginListener implements LoginListener {
    @Override
    public void onTextChanged(String text) {

    }

    public void onFieldsChanged(String text, String id) {

    }

    public void onStateChanged(boolean canPick, String type) {

    }
}
