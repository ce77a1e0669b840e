/*
 * Robolectric tests of the Unity Ads AdsListener. Once the activity is set up, a zone and the
 * default video both reach the game unskipped. An unknown zone is refused, and so is everything on
 * a listener that was never fetched. A skipped completion reaches the game as skipped.
 */
package com.rensanex.unity;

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
        AdsListener ads = start().unityadslistener;
        videoReachesTheGame(() -> ads.canShowZone("doubler"), () -> ads.showZone("doubler"));
        videoReachesTheGame(ads::canShow, ads::show);
    }

    @Test
    public void refusesUnknownZonesAndEverythingBeforeAFetch()
    {
        AdsListener ads = start().unityadslistener;
        assertFalse(ads.canShowZone("unknown"));
        assertFalse(ads.showZone("unknown"));
        // Built directly, so no fetch completion has reached it, and both canShow and show must
        // return false.
        AdsListener unfetched = new AdsListener();
        assertFalse(unfetched.canShow());
        assertFalse(unfetched.show());
        // Refusals must not report any completion to the game.
        assertFalse(gameReceived("videoCompleted skipped=false"));
    }

    @Test
    public void skippedVideoReachesTheGameAsSkipped()
    {
        // Calls the Unity callback by hand with skipped true; the game must receive skipped=true
        // unchanged.
        start().unityadslistener.onVideoCompleted("doubler", true);
        assertTrue(gameReceived("videoCompleted skipped=true"));
    }
}
