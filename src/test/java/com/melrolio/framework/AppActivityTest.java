/*
 * Robolectric tests that launch AppActivity as the launcher would and check its start: the facts
 * in MelrolioUtil, the splash and its timed stop, each device-id source, the routing of activity
 * results, and lifecycle calls reaching the Huawei float window and the market. Calls into the
 * game are read back from NativeGame.calls.
 */
package com.melrolio.framework;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.android.hms.agent.HMSAgent;
import com.melrolio.framework.ads.GooglePlayAds;
import com.melrolio.framework.core.AppActivity;
import com.melrolio.framework.core.MelrolioApplication;
import com.melrolio.framework.core.SplashActivity;
import com.melrolio.framework.util.MelrolioUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Without both shadows the native calls would not be recorded in NativeGame.calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeGame.ShadowAppActivity.class, NativeGame.ShadowMelrolioAccount.class})
public class AppActivityTest {
    @Before
    public void setUp() {
        // calls and the HMSAgent stub fields are static, so this keeps one test's records and
        // sign-in state out of the next.
        NativeGame.reset();
    }

    @Test
    public void startFillsAppAndDeviceFactsAndTellsTheMarket() {
        AppActivity activity = NativeGame.launch().get();

        assertTrue(activity.getApplication() instanceof MelrolioApplication);
        assertSame(activity.getApplicationContext(), MelrolioApplication.getContextObject());
        assertEquals("com.melrolio.framework", MelrolioUtil._packageName);
        assertEquals("1.0.0", MelrolioUtil._appVersion);
        assertEquals("1", MelrolioUtil._buildVerison);
        assertEquals(activity.getApplicationInfo().sourceDir, MelrolioUtil._appPath);
        assertEquals(activity.getApplicationInfo().dataDir, MelrolioUtil._dataPath);
        assertEquals(activity.getFilesDir().getAbsolutePath(), MelrolioUtil._writablePath);
        assertEquals("en", MelrolioUtil._languange);
        assertEquals("US", MelrolioUtil._region);
        assertEquals(Build.MODEL, MelrolioUtil._deviceName);
        assertEquals(Build.VERSION.RELEASE, MelrolioUtil._osVersion);
        assertEquals(12, MelrolioUtil._deviceId.length());
        // Init is reported false, then true, and only then is the store named; 2 and Huawei are
        // MarketType.HUAWEI and its name.
        assertEquals(Arrays.asList("initFinished false", "initFinished true", "currentIAP 2 Huawei"), NativeGame.calls);
        // the placeholder ads never have an ad ready
        assertFalse(GooglePlayAds.hasRewardedVideo() || GooglePlayAds.hasInterstitialAds());
    }

    @Test
    public void splashShowsThePlaceholderAndStopsAfterTwoSeconds() {
        AppActivity activity = NativeGame.launch().get();
        // AppActivity starts the splash, but Robolectric only records the intent, so the test
        // builds SplashActivity from it by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
        // Idling one second at a time shows that the stop is posted with a delay of more than one
        // second and at most two.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deviceIdFromMarkerTelephonyOrAndroidId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission granted the telephony id can be read; each launch below reruns the
        // device-id logic with the changed sources.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("123456789012345");
        NativeGame.launch();
        assertEquals("123456789012345", MelrolioUtil._deviceId);

        // An all-zero telephony id is not taken as it is; the launch gives the different fixed id
        // asserted next.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("000000000000000");
        NativeGame.launch();
        assertEquals("010203040506070807", MelrolioUtil._deviceId);

        // With no telephony id the Android id is padded with x to 12 characters: abc123 has 6, so
        // 6 x follow; with no Android id either, the id is 12 x.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        NativeGame.launch();
        assertEquals("abc123xxxxxx", MelrolioUtil._deviceId);

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        NativeGame.launch();
        assertEquals("xxxxxxxxxxxx", MelrolioUtil._deviceId);

        // With the marker file d/ipyah under the files directory, the id becomes test plus 12
        // lowercase letters or digits.
        File marker = new File(app.getFilesDir(), "d/ipyah");
        assertTrue(marker.getParentFile().mkdirs() && marker.createNewFile());
        NativeGame.launch();
        assertTrue(MelrolioUtil._deviceId, MelrolioUtil._deviceId.matches("test[0-9a-z]{12}"));
    }

    @Test
    public void activityResultsReachTheAccountThatClaimsThem() {
        AppActivity activity = NativeGame.launch().get();
        NativeGame.calls.clear();

        // No account's validRequestCode claims 12345, so nothing is reported.
        activity.onActivityResult(12345, Activity.RESULT_OK, null);
        assertTrue(NativeGame.calls.isEmpty());
        // 40004 reaches the Huawei account, which reports a share result with its type 36;
        // RESULT_OK counts as success even with null data.
        activity.onActivityResult(40004, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("shareResult 36 true"), NativeGame.calls);
    }

    @Test
    public void lifecycleReachesAccountMarketAndAds() {
        ActivityController<AppActivity> controller = NativeGame.launch();
        // launch ends in resume, where the stub's float window is shown; pause hides it and resume
        // shows it again.
        assertTrue(HMSAgent.Game.floatWindowShown);

        controller.pause();
        assertFalse(HMSAgent.Game.floatWindowShown);
        // Cleared so the check below can match only a line logged during this resume.
        ShadowLog.clear();
        controller.resume();
        assertTrue(HMSAgent.Game.floatWindowShown);
        assertTrue(ShadowLog.getLogsForTag("Melrolio").stream().anyMatch(l -> l.msg.equals("market resumed")));
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("Melrolio").stream().anyMatch(l -> l.msg.equals("market destroyed")));
    }
}
