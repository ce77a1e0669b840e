/*
 * A Runnable that calls d() on the zone object it was built with, so that call can be queued and
 * made later.
 */
package com.rensanex.adcolony;

import com.jirbo.adcolony.av;

class ShowZoneTask implements Runnable
{
    final AdsListener adsListener;
    final av zone;
    final String zoneId;

    ShowZoneTask(AdsListener adsListener, av zone, String zoneId)
    {
        this.adsListener = adsListener;
        this.zone = zone;
        this.zoneId = zoneId;
    }

    public void run()
    {
        zone.d();
    }
}
