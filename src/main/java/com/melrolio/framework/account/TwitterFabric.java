/*
 * Account provider with no working behaviour. Login, share and invite calls do nothing, and every
 * query returns a fixed value: isEnabled, validRequestCode and authorizeCallback give false, and
 * type gives 35. onCreate stores the activity, and no other shown method reads it.
 */
package com.melrolio.framework.account;

import android.content.Intent;

import com.melrolio.framework.core.AppActivity;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class TwitterFabric implements AccountInterface {
    public final String TAG = "Twitter";
    private AppActivity appActivity;
    private String twitter_app_key = "";
    private String twitter_app_secret = "";
    private TwitterAuthClient twitterClient = null;

    private final int TWEET_COMPOSER_REQUEST_CODE_URL = 35001;
    private final int TWEET_COMPOSER_REQUEST_CODE_IMG = 35002;

    public TwitterFabric(){
    }

    public static boolean isEnabled(){
        return false;
    }

    public void onCreate(AppActivity activity) {
        appActivity = activity ;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public int type()
    {
        // A fixed constant, and the same 35 prefix starts both composer request codes declared
        // above.
        return 35;
    }

    @Override
    public boolean validRequestCode(int requestCode)
    {
        return false;
    }

    @Override
    public void login(boolean implicit) {
    }

    /**
     * Returns false whatever the request code, result code or intent, including null data.
     */
    public boolean authorizeCallback(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void share(String imagePath, String message) {
    }

    @Override
    public void share(String url, String title, String description) {
    }

    @Override
    public void inviteFriends(String msg) {
    }


}
