// Stand-in for the Chartboost SDK: a location is there once cached, and showing it completes at once.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;

public class Chartboost {
    private static final HashSet<String> cached = new HashSet<String>();
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void cacheRewardedVideo(String location) {
        cached.add(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    /**
     * Calls the delegate at once with reward 0, whereas the real SDK first plays the video and
     * reports afterwards.
     */
    public static void showRewardedVideo(String location) {
        if (hasRewardedVideo(location)) {
            delegate.didCompleteRewardedVideo(location, 0);
        }
    }
}
