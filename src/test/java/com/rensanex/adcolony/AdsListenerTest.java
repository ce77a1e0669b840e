/*
 * Robolectric tests of the AdColony AdsListener. After setup, a named zone and the default video
 * both reach the game unskipped, before that nothing can show, and a video that ends without its
 * reward reaches the game as skipped.
 */
package com.rensanex.adcolony;

import static com.rensanex.bunnyevolution.MyNativeActivityTest.gameReceived;
import static com.rensanex.bunnyevolution.MyNativeActivityTest.start;
import static com.rensanex.bunnyevolution.MyNativeActivityTest.videoReachesTheGame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsListenerTest
{
    @Test
    public void shownVideoReachesTheGame()
    {
        AdsListener ads = start().adcolonyadslistener;
        videoReachesTheGame(() -> ads.canShowZone("doubler"), () -> ads.showZone("doubler"));
        videoReachesTheGame(ads::canShow, ads::show);
    }

    @Test
    public void showsNothingBeforeOnCreate()
    {
        // Built directly rather than by the activity, so no lifecycle call has reached it yet.
        AdsListener ads = new AdsListener();
        assertFalse(ads.canShowZone("doubler"));
        assertFalse(ads.show());
    }

    @Test
    public void videoWithoutItsRewardReachesTheGameAsSkipped()
    {
        // Calls the AdColony callback by hand with no reward, which AdColonyListener must turn
        // into skipped=true.
        new AdColonyListener(start().adcolonyadslistener).a(false);
        assertTrue(gameReceived("videoCompleted skipped=true"));
    }
}
