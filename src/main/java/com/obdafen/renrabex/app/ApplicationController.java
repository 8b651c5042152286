package com.obdafen.renrabex.app;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

/**
 * The application. Its addresses are settings: each is read from a system property and falls
 * back to the backend on this machine (see README).
 */
public class ApplicationController extends Application {

    public static final String appPackageName = "ma.renrabex";

    /** Base of the REST API, for Retrofit. */
    public static final String BASE_URL = setting("renrabex.baseUrl", "http://localhost:8080/");

    /** Base of the web pages and images. */
    public static final String baseUrl = BASE_URL.replaceAll("/+$", "");

    /** The STOMP websocket. */
    public static final String socketUrl = setting("renrabex.socketUrl", "ws://localhost:8081/ws");

    /** Links shared to invite friends open the app at this address. */
    public static final String deepLinkBaseUrl = baseUrl;

    public static final String dynamicLinkDomain = setting("renrabex.dynamicLinkDomain", "localhost");

    private static ApplicationController instance;

    private static String setting(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The Firebase project comes from the google_* settings in the resources.
        FirebaseApp.initializeApp(this);
        // The Facebook app comes from facebook_app_id in the manifest.
        FacebookSdk.sdkInitialize(this);
    }

    public static ApplicationController getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
