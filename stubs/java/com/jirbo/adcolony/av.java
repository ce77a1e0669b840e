// Stand-in for the AdColony SDK's rewarded video of one zone: a configured zone plays through with its reward.
package com.jirbo.adcolony;

public class av {
    final String zoneId;

    public av(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean e() {
        return u.zones.contains(zoneId);
    }

    public void d() {
        if (e()) {
            for (w listener : u.listeners) {
                listener.a(true);
            }
        }
    }
}
