/*
 * Drives Chartboost from the activity lifecycle and forwards each event to the SDK. On creation it
 * starts the SDK, sets a ChartboostDelegate, and requests rewarded-video caching for the "Default"
 * location and each configured zone. A show first checks for a cached video; if one exists, a task
 * is posted to the UI thread of the last created or resumed activity. An empty zone name stands
 * for the "Default" location.
 */
package com.rensanex.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.rensanex.common.ActivityObserver;

import java.util.ArrayList;

public class AdsListener extends ActivityObserver {
    
    private Activity activity;

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        // The start, onCreate and delegate calls come before the cache requests below, which
        // preload rewarded videos by location name.
        Chartboost.startWithAppId(activity, ChartboostConfig.id, ChartboostConfig.signature);
        Chartboost.onCreate(activity);
        Chartboost.setDelegate(new ChartboostDelegate(this));
        
        Chartboost.cacheRewardedVideo("Default");
        // The raw list is cast to ArrayList<String>; ChartboostConfig adds only strings to it.
        for (String zoneString : (ArrayList<String>) ChartboostConfig.allZones) {
            Chartboost.cacheRewardedVideo(zoneString);
        }
    }

    @Override
    public void onStart(Activity activity) {
        Chartboost.onStart(activity);
    }
    
    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        Chartboost.onResume(activity);
    }    

    @Override
    public void onPause(Activity activity) {
        Chartboost.onPause(activity);
    }
    
    @Override
    public void onStop(Activity activity) {
        Chartboost.onStop(activity);
    }
    
    @Override
    public void onDestroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }  

    public boolean canShowZone(String zone) {
        // An empty name is routed to the "Default" location rather than being passed to the SDK.
        return zone.isEmpty() ? canShow() : Chartboost.hasRewardedVideo(zone);
    }
    
    public boolean showZone(String zone) {
        boolean didShow = false;
        if (zone.isEmpty()) {
            didShow = show();
        } else if (Chartboost.hasRewardedVideo(zone)) {
            activity.runOnUiThread(new ShowZoneTask(this, zone));
            // didShow means a task was queued after the cached-video check passed.
            didShow = true;
        }
        return didShow;
    }
    
    public boolean canShow() {
        return Chartboost.hasRewardedVideo("Default");
    }
    
    public boolean show() {
        boolean didShow = false;
        if (Chartboost.hasRewardedVideo("Default")) {
            activity.runOnUiThread(new ShowDefaultTask(this));
            didShow = true;
        }
        return didShow;
    }
}
