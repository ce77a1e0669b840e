/*
 * Holds the Chartboost credentials and the extra rewarded-video locations, which AdsListener
 * caches at creation along with "Default".
 */
package com.rensanex.chartboost;

import java.util.ArrayList;

public final class ChartboostConfig
{
    public static final String id = "YOUR_CHARTBOOST_APP_ID";
    public static final String signature = "YOUR_CHARTBOOST_APP_SIGNATURE";
    public static final ArrayList allZones = new ArrayList();
    
    static {
        allZones.add("doubler");
    }
}
