/*
 * Robolectric tests of the Chartboost AdsListener. Once the activity is set up, a named location
 * and the default video both reach the game unskipped. A location never cached can't be shown and
 * reaches nothing.
 */
package com.rensanex.chartboost;

import static com.rensanex.bunnyevolution.MyNativeActivityTest.gameReceived;
import static com.rensanex.bunnyevolution.MyNativeActivityTest.start;
import static com.rensanex.bunnyevolution.MyNativeActivityTest.videoReachesTheGame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsListenerTest {

    @Test
    public void shownVideoReachesTheGame() {
        AdsListener ads = start().chartboostadslistener;
        videoReachesTheGame(() -> ads.canShowZone("doubler"), () -> ads.showZone("doubler"));
        videoReachesTheGame(ads::canShow, ads::show);
    }

    @Test
    public void refusesAZoneNeverCached() {
        AdsListener ads = start().chartboostadslistener;
        // A refused location must fail both calls, and it must also leave no completion in the
        // game's log.
        assertFalse(ads.canShowZone("nowhere"));
        assertFalse(ads.showZone("nowhere"));
        assertFalse(gameReceived("videoCompleted skipped=false"));
    }
}
