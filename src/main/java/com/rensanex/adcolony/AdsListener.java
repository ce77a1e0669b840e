/*
 * Ties AdColony to the activity lifecycle. onCreate configures the SDK with every configured zone,
 * registers an AdColonyListener, and builds one av object per zone ID; later SDK calls happen only
 * if that setup did not throw. canShowZone and showZone resolve a name through AdColonyConfig and
 * look up its object. showZone then posts a ShowZoneTask to the UI thread of the most recently
 * created or resumed activity.
 */
package com.rensanex.adcolony;

import android.app.Activity;
import android.content.Intent;

import com.rensanex.common.ActivityObserver;
import com.jirbo.adcolony.av;
import com.jirbo.adcolony.u;

import java.util.HashMap;
import java.util.Iterator;

public class AdsListener extends ActivityObserver
{
    /**
     * Stays false unless initAdColony completes without an exception, and every SDK call below is
     * gated on it.
     */
    private boolean initialized = false;
    private Activity activity;
    /**
     * Keyed by zone ID and built from AdColonyConfig.allZones, so every ID that
     * zoneWithNameElseDefault can return has an entry.
     */
    HashMap adZones = new HashMap();
    
    @Override
    public void onCreate(Activity activity) {
        initialized = initAdColony(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (initialized) {
            u.a(activity);
        }
        this.activity = activity;
    }

    @Override
    public void onPause(Activity activity) {
        if (initialized) {
            u.c();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private boolean initAdColony(Activity activity) {
        boolean isInitialized = false;
        try {
            // The options string is built from the config version, giving
            // "version:35.0.0,store:google", and the zone list is passed as a String array.
            u.a(activity, "version:" + AdColonyConfig.version + ",store:google", AdColonyConfig.id, (String[])(AdColonyConfig.allZones.toArray(new String[AdColonyConfig.allZones.size()])));
            u.a(new AdColonyListener(this));
            
            this.activity = activity;
            Iterator itr = AdColonyConfig.allZones.iterator();
            while (itr.hasNext()) {
                String zoneName = (String)itr.next();
                adZones.put(zoneName, new av(zoneName));
            }
            // Reached only when every call above returned normally; any exception leaves this
            // false and quietly disables the listener.
            isInitialized = true;
        } catch (Exception e) {
        }
        return isInitialized;
    }
    
    public boolean canShowZone(String zoneString) {
        boolean canShow = false;
        if (initialized) {
            // "doubler" maps to its zone ID, and anything else, including "default" from canShow
            // and show, maps to the default zone.
            zoneString = AdColonyConfig.zoneWithNameElseDefault(zoneString);
            av zone = (av)adZones.get(zoneString);
            canShow = zone.e();
        }
        return canShow;
    }
    
    public boolean showZone(String zoneString) {
        boolean didShow = false;
        if (initialized) {
            zoneString = AdColonyConfig.zoneWithNameElseDefault(zoneString);
            av zone = (av)adZones.get(zoneString);
            // didShow is true only when a task was posted to the UI thread after this check
            // passed.
            if (zone.e()) {
                activity.runOnUiThread(new ShowZoneTask(this, zone, zoneString));
                didShow = true;
            }
        }
        return didShow;
    }

    public boolean canShow() {
        return canShowZone("default");
    }
    
    public boolean show() {
        return showZone("default");
    }
}
