/*
 * Holds the AdColony app settings as constants and fills, once in a static initializer, the list
 * of every zone ID and the map from short zone names to zone IDs.
 */
package com.rensanex.adcolony;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdColonyConfig
{
    public static final String id = "YOUR_ADCOLONY_APP_ID";
    public static final String version = "35.0.0";
    public static final String zone = "YOUR_ADCOLONY_DEFAULT_ZONE_ID";
    public static final ArrayList allZones = new ArrayList();

    public static final HashMap nameToZone = new HashMap();
    static {
        allZones.add(zone);
        nameToZone.put("doubler", "YOUR_ADCOLONY_DOUBLER_ZONE_ID"); allZones.add("YOUR_ADCOLONY_DOUBLER_ZONE_ID");
    }
            
    /**
     * A name that is not a key, including "default", resolves to the default zone; "doubler"
     * resolves to its own mapped ID.
     */
    public static String zoneWithNameElseDefault(String name)  {
        return nameToZone.containsKey(name) ? (String)nameToZone.get(name) : zone;
    }
}
