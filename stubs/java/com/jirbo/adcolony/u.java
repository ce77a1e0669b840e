// Stand-in for the AdColony SDK's entry point: configures zones, keeps listeners, resumes and pauses.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class u {
    static final HashSet<String> zones = new HashSet<String>();
    static final ArrayList<w> listeners = new ArrayList<w>();

    public static void a(Activity activity, String options, String appId, String[] zoneIds) {
        zones.addAll(Arrays.asList(zoneIds));
    }

    public static void a(w listener) {
        listeners.add(listener);
    }

    public static void a(Activity activity) {
    }

    public static void c() {
    }
}
