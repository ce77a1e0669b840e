/*
 * A Runnable that asks Chartboost to show the rewarded video at the location it was built with.
 */
package com.rensanex.chartboost;

import com.chartboost.sdk.Chartboost;

class ShowZoneTask implements Runnable {

    final AdsListener adsListener;
    final String zone;

    ShowZoneTask(AdsListener adsListener, String zone) {
        this.adsListener = adsListener;
        this.zone = zone;
    }

    public void run() {
        Chartboost.showRewardedVideo(zone);
    }
}
