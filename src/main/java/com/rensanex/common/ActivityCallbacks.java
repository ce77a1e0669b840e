/*
 * Sends each activity lifecycle call and each activity result to every subscribed
 * ActivityObserver, one observer after another. Observers see only the events sent after they
 * subscribe, since nothing is replayed, and no observer is ever removed.
 */
package com.rensanex.common;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ActivityCallbacks
{
    // Observers are called in the order they subscribed.
    private final ArrayList<ActivityObserver> observers = new ArrayList<ActivityObserver>();

    /**
     * Duplicates are kept, so an observer subscribed twice gets every event twice. Don't subscribe
     * from inside an observer's callback: adding while a loop below runs makes its for-each throw
     * ConcurrentModificationException.
     */
    public void subscribe(ActivityObserver observer) {
        observers.add(observer);
    }

    public void onCreate(Activity activity) {
        // An exception from one observer ends the loop, so the observers after it miss that event;
        // every method below works the same way.
        for (ActivityObserver observer : observers) {
            observer.onCreate(activity);
        }
    }

    public void onStart(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onStop(activity);
        }
    }

    public void onDestroy(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onDestroy(activity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityObserver observer : observers) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }
}
