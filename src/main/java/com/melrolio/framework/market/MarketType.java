/*
 * Integer codes for the two stores; name maps each code to its display string, and any other value
 * to Unknown.
 */
package com.melrolio.framework.market;

/**
 * The stores that sell the game's items.
 */
public class MarketType {
    public static final int GOOGLE_PLAY = 1;
    public static final int HUAWEI = 2;

    public static String name(int market) {
        switch (market) {
            case GOOGLE_PLAY:
                return "GooglePlay";
            case HUAWEI:
                return "Huawei";
            default:
                return "Unknown";
        }
    }
}
