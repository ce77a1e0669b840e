/*
 * Runs on its own thread to look up the device advertising ID and the limit-tracking flag. It
 * stores both on the activity as one comma-separated string. If Play Services reports anything but
 * success, or any reflective step throws, the activity's field keeps its previous value.
 */
package com.rensanex.bunnyevolution;

import android.content.Context;

import java.lang.reflect.Method;

class AdvertisingIdFetcher implements Runnable
{
    final MyNativeActivity activity;
    final Context context;

    AdvertisingIdFetcher(MyNativeActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }

    public void run()
    {
        // Play Services classes are reached through reflection only
        try {
            Class clazzUtil = Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
            Method isGPSAvailableMethod = clazzUtil.getMethod("isGooglePlayServicesAvailable", Context.class);
            Integer resultCode = (Integer) isGPSAvailableMethod.invoke(null, context);
            // 0 is the Play Services success code; any other result skips the lookup entirely.
            if (resultCode.equals(0)) {
                Class clazzClient = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                Method getAdvertisingIdInfoMethod = clazzClient.getMethod("getAdvertisingIdInfo", Context.class);
                Object infoObj = getAdvertisingIdInfoMethod.invoke(null, context);
                Class clazzInfo = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
                Method getIdMethod = clazzInfo.getMethod("getId");
                String id = (String) getIdMethod.invoke(infoObj);
                Method isLimitAdTrackingEnabledMethod = clazzInfo.getMethod("isLimitAdTrackingEnabled");
                Boolean isLimited = (Boolean) isLimitAdTrackingEnabledMethod.invoke(infoObj);
                // The flag is written inverted: limited tracking gives "N", otherwise "Y", as in
                // "abc-123,Y". The target field is volatile, so readers on other threads see this
                // write.
                activity.advertisingIdInfoString = id + "," + (isLimited ? "N" : "Y");
            }
        } catch (Exception e) {
        }
    }
}
