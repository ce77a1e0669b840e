// Stand-in for the Chartboost SDK's delegate: the callback that Chartboost makes.
package com.chartboost.sdk;

public class ChartboostDelegate {
    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
