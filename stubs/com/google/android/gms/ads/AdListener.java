package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads client (play-services-ads 8.4.0, whose served build does not run
 * beside the Google Play services 16 libraries here): the ad service is not rebuilt. What an ad
 * view tells about its ad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
