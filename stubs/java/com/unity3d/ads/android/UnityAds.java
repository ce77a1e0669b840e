// Stand-in for the Unity Ads SDK: init completes a fetch at once, and show plays a video through.
package com.unity3d.ads.android;

import android.app.Activity;

import java.util.HashMap;

public class UnityAds {
    private static IUnityAdsListener listener;
    private static String zone;

    public static void setTestMode(boolean testMode) {
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        // The fetch completes inside init here; the real SDK fetches over the network and reports
        // later.
        listener.onFetchCompleted();
    }

    public static void changeActivity(Activity activity) {
    }

    public static void setZone(String zone) {
        UnityAds.zone = zone;
    }

    public static boolean canShow() {
        return listener != null;
    }

    public static boolean show(HashMap<String, Object> options) {
        if (!canShow()) {
            return false;
        }
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted(zone, false);
        listener.onHide();
        return true;
    }
}
