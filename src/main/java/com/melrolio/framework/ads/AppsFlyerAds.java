/*
 * Tracking implementation that keeps the activity from onCreate and records nothing, because
 * trackEvent and trackPurchase have empty bodies that drop every event and purchase amount.
 */
package com.melrolio.framework.ads;

import com.melrolio.framework.core.AppActivity;

public class AppsFlyerAds implements TrackingInterface {

    private final String TAG = "AppsFlyerAds";
    private AppActivity appActivity = null;

    public AppsFlyerAds()
    {

    }

    public void onCreate(AppActivity activity) {
        appActivity = activity;
    }

    @Override
    public void trackEvent(String eventName, String values) {
    }

    @Override
    public void trackPurchase(float amount) {
    }
}
