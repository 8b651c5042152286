/*
 * Holds a store's profile (about text, cover and logo image references, location, name, phone,
 * terms) as a plain bean, and turns its theme color into a drawable resource id. The color starts
 * as PURPLE when the object is built through its constructor, so a store that never had a color
 * set still resolves to a background. getResTheme is the only derived value; every other accessor
 * stores or returns its field unchanged.
 */
package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.ItemColor;

import ma.renrabex.R;

public class Store {
    private String aboutStore;
    private String coverImage;
    private Location location;
    private String logoImage;
    private String name;
    private String phoneNumber;
    private boolean storeAutoRenew;
    private String terms_conditions;
    /**
     * PURPLE maps to theme_bg_4 in getResTheme, the same drawable as its default branch.
     */
    private ItemColor themeColor = ItemColor.PURPLE;

    public String getAboutStore() {
        return this.aboutStore;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public Location getLocation() {
        return this.location;
    }

    public String getLogoImage() {
        return this.logoImage;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Each of the six listed colors picks its own background; for example RED gives theme_bg_3 and
     * GREEN gives theme_bg_6. Any other constant falls to theme_bg_4. After setThemeColor(null)
     * this call throws NullPointerException, because a switch on a null enum does.
     */
    public int getResTheme() {
        switch (getThemeColor()) {
            case WHITE:
                return R.drawable.theme_bg_1;
            case BLUE:
                return R.drawable.theme_bg_2;
            case RED:
                return R.drawable.theme_bg_3;
            case PURPLE:
                return R.drawable.theme_bg_4;
            case ORANGE:
                return R.drawable.theme_bg_5;
            case GREEN:
                return R.drawable.theme_bg_6;
            default:
                return R.drawable.theme_bg_4;
        }
    }

    public String getTerms_conditions() {
        return this.terms_conditions;
    }

    public ItemColor getThemeColor() {
        return this.themeColor;
    }

    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTerms_conditions(String terms_conditions) {
        this.terms_conditions = terms_conditions;
    }

    public void setThemeColor(ItemColor themeColor) {
        this.themeColor = themeColor;
    }
}
