/*
 * Groups a product's chat, like and view counts (today, week, total) with a list of per-boost
 * entries. All values are stored as given, and no totals are computed here.
 */
package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

public class ProductStatistics {

    private int chats;
    private int likes;
    /**
     * Starts as an empty list, so getStatistics returns a non-null list until setStatistics
     * replaces it, possibly with null.
     */
    private List<ProductBoostInfo> statistics = new ArrayList<>();
    private int todayViews;
    /**
     * Nothing here checks that todayViews and weekViews stay below totalViews.
     */
    private int totalViews;

    private int weekViews;

    public int getChats() {
        return chats;
    }

    public int getLikes() {
        return likes;
    }

    public List<ProductBoostInfo> getStatistics() {
        return statistics;
    }

    public int getTodayViews() {
        return todayViews;
    }

    public int getTotalViews() {
        return totalViews;
    }

    public int getWeekViews() {
        return weekViews;
    }

    public void setChats(int chats) {
        this.chats = chats;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setStatistics(List<ProductBoostInfo> statistics) {
        this.statistics = statistics;
    }

    public void setTodayViews(int todayViews) {
        this.todayViews = todayViews;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }

    public void setWeekViews(int weekViews) {
        this.weekViews = weekViews;
    }

}
