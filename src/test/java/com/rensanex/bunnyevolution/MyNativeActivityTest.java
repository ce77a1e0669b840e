/*
 * Robolectric tests of MyNativeActivity, plus helpers that the per-network ad tests import. start
 * builds a set-up activity. gameReceived looks for what the game was told in log entries under the
 * tag native-activity. videoReachesTheGame clears that log, then requires that the ad can show,
 * that showing succeeds and that an unskipped completion arrives. Further tests cover observer
 * order, the crash handler chain, the store, email and URL intents, and the advertising id string.
 */
package com.rensanex.bunnyevolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.rensanex.common.ActivityCallbacks;
import com.rensanex.common.ActivityObserver;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyNativeActivityTest
{
    /**
     * The flags required on intents that leave the app. Tests mask the intent's flags with these,
     * so other flags it carries don't break the comparison.
     */
    static final int DOCUMENT_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    public static MyNativeActivity start()
    {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // fully resumed.
        return Robolectric.buildActivity(MyNativeActivity.class).setup().get();
    }

    public static boolean gameReceived(String message)
    {
        // Matches the whole message exactly, so a message with extra text does not count; a tag
        // with no entries gives false.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("native-activity")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    public static void videoReachesTheGame(BooleanSupplier canShow, BooleanSupplier show)
    {
        // Cleared first because each test calls this twice, and the first call's completion must
        // not satisfy the second call's check.
        ShadowLog.clear();
        assertTrue(canShow.getAsBoolean());
        assertTrue(show.getAsBoolean());
        // Checked straight after show returns with no waiting, so the completion has to reach the
        // game synchronously.
        assertTrue(gameReceived("videoCompleted skipped=false"));
    }

    @Test
    public void startsAndRunsTheWholeLifecycle()
    {
        ActivityController<MyNativeActivity> controller = Robolectric.buildActivity(MyNativeActivity.class).setup();
        MyNativeActivity activity = controller.get();
        assertEquals("com.rensanex.bunnyevolution", activity.getPackageName());
        // All three networks must be ready as soon as setup returns.
        assertTrue(activity.unityadslistener.canShow());
        assertTrue(activity.adcolonyadslistener.canShow());
        assertTrue(activity.chartboostadslistener.canShow());
        // Drives the rest of the lifecycle; destroy must complete without throwing and leave
        // isDestroyed true.
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void callbacksReachEveryObserverInOrder()
    {
        final ArrayList<String> calls = new ArrayList<String>();
        ActivityCallbacks callbacks = new ActivityCallbacks();
        // Two observers, a then b, each record their name with the event, so the list shows both
        // the observer order and the event order.
        for (final String name : new String[] { "a", "b" }) {
            callbacks.subscribe(new ActivityObserver() {
                public void onCreate(Activity activity) { calls.add(name + " create"); }
                public void onStart(Activity activity) { calls.add(name + " start"); }
                public void onResume(Activity activity) { calls.add(name + " resume"); }
                public void onPause(Activity activity) { calls.add(name + " pause"); }
                public void onStop(Activity activity) { calls.add(name + " stop"); }
                public void onDestroy(Activity activity) { calls.add(name + " destroy"); }
                public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add(name + " result " + requestCode); }
            });
        }
        // A null activity works because ActivityCallbacks only passes it on and these observers
        // ignore it.
        callbacks.onCreate(null);
        callbacks.onStart(null);
        callbacks.onResume(null);
        callbacks.onPause(null);
        callbacks.onStop(null);
        callbacks.onDestroy(null);
        callbacks.onActivityResult(7, 0, null);
        // Each event reaches a before b, and both finish one event before the next begins; "result
        // 7" shows the request code is passed through.
        assertEquals("[a create, b create, a start, b start, a resume, b resume, a pause, b pause, "
                + "a stop, b stop, a destroy, b destroy, a result 7, b result 7]", calls.toString());
    }

    @Test
    public void crashReachesTheGameThenThePreviousHandler()
    {
        final ArrayList<Throwable> previous = new ArrayList<Throwable>();
        // Installed before the activity is built, so the handler the activity installs finds this
        // one as the previous handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> previous.add(throwable));
        // recreate runs onCreate a second time, so the counts of exactly one below show that the
        // second run does not wrap the handler again.
        Robolectric.buildActivity(MyNativeActivity.class).setup().recreate();
        // Cleared after the activity is built, so only messages caused by the crash are counted.
        ShadowLog.clear();
        RuntimeException crash = new RuntimeException("boom");
        // The current default handler is called by hand instead of letting an exception go
        // uncaught, so the test thread keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, ShadowLog.getLogsForTag("native-activity").size());
        // The game gets "crash " followed by the full stack trace text from
        // Log.getStackTraceString.
        assertTrue(gameReceived("crash " + android.util.Log.getStackTraceString(crash)));
        assertEquals(1, previous.size());
        // The previous handler gets the very same Throwable instance, exactly once.
        assertEquals(crash, previous.get(0));
    }

    @Test
    public void rateOpensThisAppsStorePage()
    {
        MyNativeActivity activity = start();
        activity.rate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.rensanex.bunnyevolution", intent.getDataString());
        assertEquals(DOCUMENT_FLAGS, intent.getFlags() & DOCUMENT_FLAGS);

        // With activity checks on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent; here nothing resolves the market link, so rate must
        // neither throw nor start anything.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rate();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emailOffersMailAppsOrDoesNothing()
    {
        MyNativeActivity activity = start();
        activity.email("a@example.com", "Hi", "Body");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail intent goes out wrapped in a chooser rather than being started directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", send.getType());
        // Recipients go as a one-element array under EXTRA_EMAIL.
        assertEquals("a@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));

        // As with rate, nothing resolves the chooser here, so email must neither throw nor start
        // anything.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.email("a@example.com", "Hi", "Body");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openUrlSendsPlayLinksToTheStoreElseAnyHandler()
    {
        MyNativeActivity activity = start();
        // A link that is not on Play opens as a plain intent and still carries the document flags.
        activity.openUrl("amzn://apps/android?p=x");
        assertEquals(DOCUMENT_FLAGS, shadowOf(activity).getNextStartedActivity().getFlags() & DOCUMENT_FLAGS);
        String play = "https://play.google.com/store/apps/details?id=x";
        activity.openUrl(play);
        // A Play store https link is aimed at the package com.android.vending.
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());

        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only this exact VIEW intent for the Play link resolves, to a browser;
        // com.android.vending is not installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(play)), browser);
        activity.openUrl(play);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(play, intent.getDataString());
        // The Play link then falls back to any handler, so it keeps the same URL and has no
        // package set.
        assertNull(intent.getPackage());
        activity.openUrl("amzn://apps/android?p=x");
        // The amzn link has no handler, so nothing starts and nothing is thrown.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Pauses and resumes, then polls up to 100 times at 20 ms, about 2 s, until the string differs
     * from its value right after resume. If the new value is already there when before is read,
     * this waits the full 2 s and returns it; if it never arrives, the old value comes back and
     * the caller's assertion fails.
     */
    static String advertisingIdAfterResume(ActivityController<MyNativeActivity> controller) throws InterruptedException
    {
        controller.pause().resume();
        String before = controller.get().getAdvertisingIdInfoString();
        for (int i = 0; i < 100 && controller.get().getAdvertisingIdInfoString().equals(before); i++) {
            Thread.sleep(20);
        }
        return controller.get().getAdvertisingIdInfoString();
    }

    @Test
    public void advertisingIdFollowsLimitAdTracking() throws InterruptedException
    {
        PackageInfo playServices = new PackageInfo();
        // Installing a package named com.google.android.gms is what makes Play Services report as
        // available in these tests.
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        ActivityController<MyNativeActivity> controller = Robolectric.buildActivity(MyNativeActivity.class).setup();
        String allowed = advertisingIdAfterResume(controller);
        // Expects a 36-character id of hex digits and dashes, then ",Y" while ad tracking is not
        // limited.
        assertTrue(allowed, allowed.matches("[0-9a-f-]{36},Y"));
        // Setting limit_ad_tracking to 1 turns on limit ad tracking for the next fetch.
        Settings.Secure.putInt(controller.get().getContentResolver(), "limit_ad_tracking", 1);
        String limited = advertisingIdAfterResume(controller);
        // The id itself stays the same and only the flag changes, so for example "…,Y" becomes
        // "…,N".
        assertEquals(allowed.replace(",Y", ",N"), limited);
    }

    @Test
    public void advertisingIdStaysEmptyWithoutPlayServices()
    {
        MyNativeActivity activity = start();
        // Play Services is not installed here, and the fetcher runs directly on the test thread,
        // so after run returns the string must still be empty.
        new AdvertisingIdFetcher(activity, activity.getApplicationContext()).run();
        assertEquals("", activity.getAdvertisingIdInfoString());
    }
}
