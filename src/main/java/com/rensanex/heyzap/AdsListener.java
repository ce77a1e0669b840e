/*
 * Every lifecycle callback here is the empty one inherited from ActivityObserver.
 */
package com.rensanex.heyzap;

import com.rensanex.common.ActivityObserver;

public class AdsListener extends ActivityObserver
{
}
