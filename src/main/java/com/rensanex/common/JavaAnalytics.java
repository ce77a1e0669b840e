/*
 * Keeps the GoogleListener objects passed to add, in the order given, duplicates included.
 */
package com.rensanex.common;

import com.rensanex.google.GoogleListener;

import java.util.ArrayList;

public class JavaAnalytics
{
    private final ArrayList<GoogleListener> listeners = new ArrayList<GoogleListener>();

    public void add(GoogleListener listener) {
        listeners.add(listener);
    }
}
