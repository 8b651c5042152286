/*
 * Carries a home-feed payload made of a featured part and a search part. Each part is stored
 * exactly as given and exposed through a plain getter and setter, with no defaults.
 */
package com.obdafen.renrabex.models;

public class HomeFeedResponse {

    private HomeFeedFeaturedResult featuredResult;
    private HomeFeedSearchResult searchResult;


    public HomeFeedFeaturedResult getFeaturedResult() {
        return featuredResult;
    }

    public HomeFeedSearchResult getSearchResult() {
        return searchResult;
    }

    public void setFeaturedResult(HomeFeedFeaturedResult featuredResult) {
        this.featuredResult = featuredResult;
    }

    public void setSearchResult(HomeFeedSearchResult searchResult) {
        this.searchResult = searchResult;
    }

}
