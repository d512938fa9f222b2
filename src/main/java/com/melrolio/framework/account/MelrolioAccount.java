/*
 * Creates each account service that its AccountConfig flag turns on (Facebook and Twitter only
 * when their isEnabled also holds), keeps them in one list and forwards the activity's resume and
 * pause to each. onCreate must run first, since it both fills the list and publishes this object
 * through getInstance, which returns null until then. The native notifyClient methods are how
 * accounts report init, login, login failure and share results to the game.
 */
package com.melrolio.framework.account;

import android.content.Intent;

import com.melrolio.framework.core.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the accounts that AccountConfig turns on and hands them the activity's events.
 */
public class MelrolioAccount {
    private static MelrolioAccount instance = null;

    private final List<AccountInterface> accounts = new ArrayList<>();
    private Huawei huawei = null;
    private Facebook facebook = null;
    private TwitterFabric twitter = null;

    public static MelrolioAccount getInstance() {
        return instance;
    }

    /** Implemented in native code: tells the game whether the account services are set up. */
    public static native void notifyClientInitFinished(boolean finished);

    public static native void notifyClientGCAccount(int type, String openId, String userId, String userName, String avatar);

    public static native void notifyClientLoginFailed(int type);

    public static native void notifyClientShareResult(int type, boolean success);

    public void onCreate(AppActivity activity) {
        instance = this;

        // Insertion order, Huawei then Facebook then Twitter, is the order in which onResume and
        // onPause reach them.
        if (AccountConfig.Huawei) {
            huawei = new Huawei();
            accounts.add(huawei);
            huawei.onCreate(activity);
        }
        if (AccountConfig.Facebook && Facebook.isEnabled()) {
            facebook = new Facebook();
            accounts.add(facebook);
            facebook.onCreate(activity);
        }
        if (AccountConfig.Twitter && TwitterFabric.isEnabled()) {
            twitter = new TwitterFabric();
            accounts.add(twitter);
            twitter.onCreate(activity);
        }
    }

    public void onResume() {
        for (AccountInterface account : accounts) {
            account.onResume();
        }
    }

    public void onPause() {
        for (AccountInterface account : accounts) {
            account.onPause();
        }
    }

    public void onDestroy() {
        if (facebook != null) {
            facebook.onDestroy();
        }
        if (twitter != null) {
            twitter.onDestroy();
        }
    }

    /**
     * The accounts are asked in a fixed order, so a request code that two accounts claim reaches
     * only the first, and a code that none claims is dropped without a report.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (huawei != null && huawei.validRequestCode(requestCode)) {
            huawei.authorizeCallback(requestCode, resultCode, data);
        } else if (facebook != null && facebook.validRequestCode(requestCode)) {
            facebook.authorizeCallback(requestCode, resultCode, data);
        } else if (twitter != null && twitter.validRequestCode(requestCode)) {
            twitter.authorizeCallback(requestCode, resultCode, data);
        }
    }
}
