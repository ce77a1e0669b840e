/*
 * Adds nothing to ActivityObserver; JavaAnalytics.add takes instances of this type.
 */
package com.rensanex.google;

import com.rensanex.common.ActivityObserver;

public class GoogleListener extends ActivityObserver
{
}
