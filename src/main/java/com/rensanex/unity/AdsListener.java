/*
 * Connects Unity Ads to the activity lifecycle and also serves as its event listener. onCreate
 * initializes the SDK with this object, onResume points the SDK at the current activity, and
 * onFetchCompleted marks ads as ready. Zone checks and shows proceed only when ads are ready and
 * the zone is listed in UnityConfig, and they select that zone on the SDK first. An empty zone
 * falls back to "rewardedVideoZone". Finished videos are reported to native code with their
 * skipped flag.
 */
package com.rensanex.unity;

import android.app.Activity;
import android.content.Intent;

import com.rensanex.common.ActivityObserver;
import com.rensanex.common.VideoAdsJNI;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.HashMap;

public class AdsListener extends ActivityObserver implements IUnityAdsListener
{
    /**
     * Set once the SDK reports a completed fetch and never reset here, not even by onFetchFailed.
     */
    private boolean adsReady = false;
    
    @Override
    public void onCreate(Activity activity)
    {
        UnityAds.setTestMode(UnityConfig.testMode);
        UnityAds.init(activity, UnityConfig.id, this);
    }

    @Override
    public void onResume(Activity activity)
    {
        UnityAds.changeActivity(activity);
    }

    @Override
    public void onPause(Activity activity)
    {
    }
    
    @Override
    public void onDestroy(Activity activity)
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    public void onHide() {
    }
    
    public void onShow() {
    }
    
    public void onVideoStarted() {
    }
    
    public void onVideoCompleted(String itemKey, boolean skipped) {
        // itemKey is dropped; native code receives only whether the video was skipped.
        VideoAdsJNI.videoCompleted(skipped);
    }
    
    public void onFetchCompleted() {
        adsReady = true;
    }
    
    public void onFetchFailed() {
    }
    
    public boolean canShowZone(String zone) {
        boolean canShow = false;
        if (zone.isEmpty()) {
            canShow = canShow();
        } else if (adsReady && UnityConfig.allZones.contains(zone)) {
            // setZone changes SDK-wide state, so a check leaves this zone selected for any later
            // show.
            UnityAds.setZone(zone);
            canShow = UnityAds.canShow();
        }
        return canShow;
    }
            
    public boolean showZone(String zone) {
        boolean didShow = false;
        if (zone.isEmpty()) {
            didShow = show();
        } else if (adsReady && UnityConfig.allZones.contains(zone)) {
            UnityAds.setZone(zone);
            HashMap<String, Object> optionsMap = new HashMap<String, Object>();
            // Asks the SDK to play the video in the device's current orientation.
            optionsMap.put("useDeviceOrientationForVideo", true);
            didShow = UnityAds.show(optionsMap);
        }
        return didShow;
    }

    /**
     * "rewardedVideoZone" is non-empty and listed in UnityConfig, so this takes the readiness path
     * in canShowZone instead of coming back here.
     */
    public boolean canShow() {
        return canShowZone("rewardedVideoZone");
    }
    
    public boolean show() {
        return showZone("rewardedVideoZone");
    }    
}
