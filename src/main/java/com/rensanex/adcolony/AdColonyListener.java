/*
 * Passes the end of an AdColony video on to the game's native code, and reports it as skipped
 * whenever no reward was earned.
 */
package com.rensanex.adcolony;

import com.jirbo.adcolony.w;
import com.rensanex.common.VideoAdsJNI;

class AdColonyListener implements w
{
    final AdsListener adsListener;

    AdColonyListener(AdsListener adsListener)
    {
        this.adsListener = adsListener;
    }

    public void a(boolean rewardEarned)
    {
        // A video that ended without its reward counts as skipped.
        VideoAdsJNI.videoCompleted(!rewardEarned);
    }
}
