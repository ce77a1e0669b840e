/*
 * A Runnable that asks Chartboost to show the rewarded video at the fixed location Default.
 */
package com.rensanex.chartboost;

import com.chartboost.sdk.Chartboost;

class ShowDefaultTask implements Runnable {

    final AdsListener adsListener;

    ShowDefaultTask(AdsListener adsListener) {
        this.adsListener = adsListener;
    }

    public void run() {
        Chartboost.showRewardedVideo("Default");
    }
}
