/*
 * Loads the native game library and forwards each lifecycle event and activity result to listeners
 * subscribed through ActivityCallbacks. On creation it puts a CrashHandler in front of the
 * existing default handler. On each resume it starts a background fetch of the advertising ID,
 * which getAdvertisingIdInfoString later returns. The other public methods open external apps for
 * rating, mail and links, and do nothing when no app can handle the intent.
 */
package com.rensanex.bunnyevolution;

import android.app.NativeActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rensanex.billing.BillingListener;
import com.rensanex.common.ActivityCallbacks;
import com.rensanex.common.JavaAnalytics;
import com.rensanex.google.GoogleListener;

public class MyNativeActivity extends NativeActivity
{
    static
    {
        // The library loads once, when the class is first initialized, before any instance exists
        // or any lifecycle method runs.
        System.loadLibrary("native-activity");
    }
    
    /**
     * Each activity instance creates its own listener objects and exposes them as public fields.
     */
    public JavaAnalytics javaAnalytics = new JavaAnalytics();
    public GoogleListener googlelistener = new GoogleListener();
    public com.rensanex.unity.AdsListener unityadslistener = new com.rensanex.unity.AdsListener();
    public com.rensanex.adcolony.AdsListener adcolonyadslistener = new com.rensanex.adcolony.AdsListener();
    public com.rensanex.heyzap.AdsListener heyzapadslistener = new com.rensanex.heyzap.AdsListener();
    public com.rensanex.chartboost.AdsListener chartboostadslistener = new com.rensanex.chartboost.AdsListener();
    public BillingListener billinglistener = new BillingListener();
    
    /**
     * Empty until an AdvertisingIdFetcher succeeds. It is volatile because the fetcher writes it
     * on its own thread.
     */
    public volatile String advertisingIdInfoString = "";
    private ActivityCallbacks callbacks = new ActivityCallbacks();

    /**
     * Subscriptions happen in the constructor, so all six listeners are in place before the first
     * forwarded callback.
     */
    public MyNativeActivity()
    {
        callbacks.subscribe(googlelistener);
        callbacks.subscribe(unityadslistener);
        callbacks.subscribe(adcolonyadslistener);
        callbacks.subscribe(heyzapadslistener);
        callbacks.subscribe(chartboostadslistener);
        callbacks.subscribe(billinglistener);
        
        javaAnalytics.add(googlelistener);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The earlier default handler is kept so a crash still reaches it after being reported; a
        // recreated activity replaces its predecessor's handler instead of wrapping it.
        if (previousHandler instanceof CrashHandler) {
            previousHandler = ((CrashHandler) previousHandler).previousHandler;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, previousHandler));
        // Listeners get onCreate only after the platform setup and the crash handler are in place,
        // so a crash inside their setup is still reported.
        callbacks.onCreate(this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        callbacks.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        callbacks.onResume(this);
        // Each resume starts a new fetch thread, so the string is refreshed whenever the activity
        // returns; a failed fetch leaves the earlier value.
        fetchAdvertisingId();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        callbacks.onPause(this);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        callbacks.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callbacks.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbacks.onActivityResult(requestCode, resultCode, data);
    }
    
    public void rate()
    {
        // Points the market scheme at this app's own store page, built from its package name.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        
        // Keeps the store page out of the back stack and opens it as a separate document task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            // Does nothing when no app can open the market link.
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex)
        {
        }
    }
    
    public void email(String recipient, String subject, String body)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // The message/rfc822 type limits the chooser to mail handlers, and the recipient goes in
        // as a one-element array because EXTRA_EMAIL takes a String array.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        try
        {
            // A chooser is shown every time, rather than a remembered default app.
            startActivity(Intent.createChooser(intent, "Send mail..."));
        }
        catch (ActivityNotFoundException ex)
        {
        }
    }
    
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Play links are pinned to the Play Store app; if it is missing, the catch clears the
        // package and retries with any handler, and a second failure is swallowed.
        if (url.startsWith("http://play.google.com") || url.startsWith("https://play.google.com")) {
            intent.setPackage("com.android.vending");
        }
        // amzn links get the same history and document flags that rate uses.
        if (url.startsWith("amzn://")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_DOCUMENT|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent.setPackage(null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
    
    private void fetchAdvertisingId() {
        // The thread receives the application context, which it passes to the Play Services calls.
        Context context = getApplicationContext();
        new Thread(new AdvertisingIdFetcher(this, context)).start();
    }
    
    public String getAdvertisingIdInfoString() {
        return advertisingIdInfoString;
    }
}
