/*
 * Model for a heading row: ViewHolderWelcome shows the title in titleColor, and shows the subtitle
 * only when it is non-null and non-empty.
 */
package com.obdafen.renrabex.ui.login.adapter.model;

import android.support.v4.content.ContextCompat;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

import ma.renrabex.R;

public class WelcomeItem extends Item {

    private String title;
    private String subtitle;

    private int titleColor;

    /**
     * The title color defaults to the app's white color resource, read from the application
     * context, until setTitleColor replaces it.
     */
    public WelcomeItem() {
        this.titleColor = ContextCompat.getColor(ApplicationController.getAppContext(), R.color.white);
    }

    public String getTitle() {
        return title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
