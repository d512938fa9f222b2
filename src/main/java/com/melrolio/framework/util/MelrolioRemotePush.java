/*
 * Stores the activity given to onCreate; the class holds no other state.
 */
package com.melrolio.framework.util;

import com.melrolio.framework.core.AppActivity;

public class MelrolioRemotePush {
    private AppActivity appActivity = null;

    public void onCreate(AppActivity activity) {
        appActivity = activity;
    }
}
