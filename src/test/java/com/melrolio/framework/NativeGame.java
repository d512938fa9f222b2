/*
 * Fake native side for Robolectric tests: its two shadows swap AppActivity's nativeSetCurrentIAP
 * and MelrolioAccount's native notify methods for bodies that each append one formatted line to
 * calls, so tests compare plain strings. A test class must list both shadows in @Config and call
 * reset before each test, and launch builds a fresh AppActivity on every call.
 */
package com.melrolio.framework;

import android.content.Intent;

import com.huawei.android.hms.agent.HMSAgent;
import com.melrolio.framework.account.MelrolioAccount;
import com.melrolio.framework.core.AppActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Stands in for the native game: its shadows record each call that the Java side makes to it.
 */
public class NativeGame {
    /**
     * Shared by every test in the JVM and kept in call order; for example,
     * notifyClientShareResult(36, true) adds shareResult 36 true.
     */
    public static final List<String> calls = new ArrayList<>();

    /** Resets the game's record and the HMS stand-in: HMS present, no player signed in. */
    public static void reset() {
        calls.clear();
        HMSAgent.connectCode = HMSAgent.AgentResultCode.HMSAGENT_SUCCESS;
        HMSAgent.player = null;
    }

    /** Starts the app as the launcher does. */
    public static ActivityController<AppActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melrolio.framework");
        // Fails if the manifest's launcher entry stops being AppActivity.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so every launch goes through
        // the whole start path.
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    @Implements(AppActivity.class)
    public static class ShadowAppActivity extends ShadowActivity {
        @Implementation
        protected static void nativeSetCurrentIAP(int market, String marketName) {
            calls.add("currentIAP " + market + " " + marketName);
        }
    }

    @Implements(MelrolioAccount.class)
    public static class ShadowMelrolioAccount {
        @Implementation
        protected static void notifyClientInitFinished(boolean finished) {
            calls.add("initFinished " + finished);
        }

        @Implementation
        protected static void notifyClientGCAccount(int type, String openId, String userId, String userName, String avatar) {
            // A null argument prints as the word null.
            calls.add("account " + type + " " + openId + " " + userId + " " + userName + " " + avatar);
        }

        @Implementation
        protected static void notifyClientLoginFailed(int type) {
            calls.add("loginFailed " + type);
        }

        @Implementation
        protected static void notifyClientShareResult(int type, boolean success) {
            calls.add("shareResult " + type + " " + success);
        }
    }
}
