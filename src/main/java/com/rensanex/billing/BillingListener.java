/*
 * An ActivityObserver that overrides nothing, so it ignores every lifecycle event it receives.
 */
package com.rensanex.billing;

import com.rensanex.common.ActivityObserver;

public class BillingListener extends ActivityObserver
{
}
