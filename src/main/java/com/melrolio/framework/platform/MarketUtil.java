package com.melrolio.framework.platform;

import android.content.Intent;
import android.os.Bundle;

import com.melrolio.framework.account.AccountConfig;
import com.melrolio.framework.core.AppActivity;
import com.melrolio.framework.market.MarketType;
import com.melrolio.framework.util.MelrolioLog;

public class MarketUtil {
    private AppActivity appActivity = null;

    public MarketUtil(AppActivity activity) {
        appActivity = activity;
    }

    /**
     * The store that sells the game's items in this build.
     */
    public static int market() {
        return AccountConfig.Huawei ? MarketType.HUAWEI : MarketType.GOOGLE_PLAY;
    }

    public void onCreate(Bundle savedInstanceState) {
        MelrolioLog.i("market " + MarketType.name(market()) + " created");
    }

    public void onResume() {
        MelrolioLog.i("market resumed");
    }

    public void onDestroy() {
        MelrolioLog.i("market destroyed");
    }

    /**
     * This build starts no activity for result, so it consumes none.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
