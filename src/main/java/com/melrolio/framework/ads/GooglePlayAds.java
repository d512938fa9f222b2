/*
 * Ad controller whose Java side is inert. Lifecycle, setup, request and show methods have empty
 * bodies, and every readiness check, instance or static, returns false. The only state that
 * changes is the activity stored by onCreate. testVersion starts true and keeps that value,
 * because setTestVersion and setIsTest ignore their argument. The static native methods declare
 * entry points implemented in native code for ad availability and rewarded-video events.
 */
package com.melrolio.framework.ads;

import com.melrolio.framework.core.AppActivity;

public class GooglePlayAds {
    public static final String TAG = "GooglePlayAds";
    private boolean testVersion = true;

    private String testDeviceId = "";

    public AppActivity appActivity = null;

    public GooglePlayAds() {
    }

    public void onCreate(AppActivity activity) {
        appActivity = activity;

    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    private void setupBanner() {
    }

    private void setupInterstitial() {
    }

    private void setupRewardedVideo() {
    }

    public static native boolean nativeCanShowAds();

    public static native void nativeRewardItem(String type, int amount);

    public static native void nativeRewardedVideoStartPlaying();

    public static native void nativeRewardedVideoLoadFailed();

    public static native void nativeRewardedVideoDidReceive();

    public static native void nativeRewardedVideoDidClose();

    private void requestBanner() {
    }

    private void requestNewInterstitial() {
    }

    private void requestRewardedVideo() {
    }

    private void toggleBannerAds(boolean toggle) {
    }

    public void showBanner(boolean toggle) {
    }

    public void showInterstitial() {

    }

    public void showRewardedVideos() {
    }

    /**
     * Always false, so a caller that shows a rewarded video only when one is ready never shows
     * one.
     */
    public boolean hasRewardedVideoReady() {
        return false;
    }

    public boolean hasInterstitialReady() {
        return false;
    }

    public void setTestVersion(boolean bEnable) {
    }

    public static void showInterstitialAds( ){

    }

    public static void showBannerAds(boolean doShow) {
    }

    public static void showRewardedVideo() {
    }

    /**
     * The static check reads no instance state and also returns false, so it agrees with the
     * instance checks only because both are constant.
     */
    public static boolean hasRewardedVideo() {
        return false;
    }

    public static boolean hasInterstitialAds() {
        return false;
    }

    public static void setIsTest(boolean enable) {

    }

    public static void requestRewardedVideoAds(){

    }


}
