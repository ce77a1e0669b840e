// Stand-in for the AdColony SDK's listener type: told when a video ends, and whether its reward was earned.
package com.jirbo.adcolony;

public interface w {
    void a(boolean rewardEarned);
}
