/*
 * Base class for lifecycle listeners. Each method matches one ActivityCallbacks method and takes
 * the same arguments, so a subclass overrides only the events it needs and does nothing for the
 * rest.
 */
package com.rensanex.common;

import android.app.Activity;
import android.content.Intent;

public class ActivityObserver
{
    // Each call does nothing unless a listener overrides it.
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
