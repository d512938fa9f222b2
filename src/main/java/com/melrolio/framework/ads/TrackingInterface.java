/*
 * Contract for reporting a named event with its values, and a purchase amount.
 */
package com.melrolio.framework.ads;

public interface TrackingInterface {
    void trackEvent(String eventName, String values);

    void trackPurchase(float amount);
}
