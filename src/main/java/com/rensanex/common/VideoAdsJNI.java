/*
 * Calling either method before the game's native library is loaded throws UnsatisfiedLinkError.
 */
package com.rensanex.common;

/**
 * The Java side's calls into the game's native code.
 */
public class VideoAdsJNI
{
    public static native void videoCompleted(boolean skipped);

    public static native void crash(String error);
}
