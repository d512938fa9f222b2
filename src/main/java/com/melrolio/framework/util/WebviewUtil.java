/*
 * Holds on to the activity passed in through onCreate.
 */
package com.melrolio.framework.util;

import com.melrolio.framework.core.AppActivity;

public class WebviewUtil {
    private AppActivity appActivity = null;

    public void onCreate(AppActivity activity) {
        appActivity = activity;
    }
}
