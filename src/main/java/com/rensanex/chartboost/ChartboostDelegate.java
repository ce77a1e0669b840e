/*
 * Chartboost delegate that reports each completed rewarded video to the game's native code as not
 * skipped, whatever its location or reward amount.
 */
package com.rensanex.chartboost;

import com.rensanex.common.VideoAdsJNI;

class ChartboostDelegate extends com.chartboost.sdk.ChartboostDelegate {

    final AdsListener adsListener;

    ChartboostDelegate(AdsListener adsListener) {
        this.adsListener = adsListener;
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        // A completed rewarded video was watched to the end.
        VideoAdsJNI.videoCompleted(false);
    }
}
