/*
 * Keeps the host activity and, only when AccountConfig.AppsFlyer is on, creates an AppsFlyerAds
 * and hands it the activity through onCreate.
 */
package com.melrolio.framework.ads;

import com.melrolio.framework.account.AccountConfig;
import com.melrolio.framework.core.AppActivity;

public class TrackingAds {
    private AppActivity appActivity = null;
    private AppsFlyerAds appsFlyerAds = null;

    public void onCreate(AppActivity activity) {
        appActivity = activity;

        if (AccountConfig.AppsFlyer) {
            appsFlyerAds = new AppsFlyerAds();
            appsFlyerAds.onCreate(activity);
        }
    }
}
