/*
 * Holds the Unity Ads game ID, the test-mode switch and the zone names that AdsListener accepts;
 * the zone list is filled once in a static initializer.
 */
package com.rensanex.unity;

import java.util.ArrayList;

public final class UnityConfig
{
    public static final String id = "YOUR_UNITY_ADS_GAME_ID";
    public static final boolean testMode = false; 
    public static final ArrayList allZones = new ArrayList();
    
    static {
        allZones.add("rewardedVideoZone");
        allZones.add("doubler");
    }
}
