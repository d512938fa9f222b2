/*
 * Main game activity built on the cocos2d-x activity. It owns one instance of each framework
 * module and forwards Android lifecycle calls to some of them. onCreate sets the modules up in a
 * fixed order, then fills the static MelrolioUtil fields and tells native code which in-app
 * purchase market is current. It also opens SplashActivity straight away and calls
 * SplashActivity.stop two seconds later. Activity results go to the market module first, and they
 * reach the superclass and the account module only when that module returns false.
 */
package com.melrolio.framework.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;

import com.melrolio.framework.account.MelrolioAccount;
import com.melrolio.framework.ads.GooglePlayAds;
import com.melrolio.framework.ads.TrackingAds;
import com.melrolio.framework.market.MarketType;
import com.melrolio.framework.platform.MarketUtil;
import com.melrolio.framework.util.MelrolioLocalPush;
import com.melrolio.framework.util.MelrolioLog;
import com.melrolio.framework.util.MelrolioRemotePush;
import com.melrolio.framework.util.MelrolioSchema;
import com.melrolio.framework.util.MelrolioUtil;
import com.melrolio.framework.util.WebviewUtil;

import java.io.File;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Receives the market's int code and the MarketType name for the same code. It is called once,
     * from init3rdPartyPackage, after the static fields are filled.
     */
    public static native void nativeSetCurrentIAP(int market, String market_name);

    // ----------------------------------------------------------------------------------------
    private GooglePlayAds googlePlayAds = new GooglePlayAds();
    private MelrolioAccount melrolioAccount = new MelrolioAccount();
    private MelrolioRemotePush remotePush = new MelrolioRemotePush();
    private MelrolioLocalPush localPush = new MelrolioLocalPush();
    private TrackingAds trackingAds = new TrackingAds();
    private WebviewUtil webviewUtil = new WebviewUtil();
    private MelrolioSchema melrolioSchema = new MelrolioSchema();


    /**
     * Null until onCreate builds it from this activity and the saved state. onResume, onDestroy
     * and onActivityResult dereference it, so they depend on onCreate having run first.
     */
    protected MarketUtil marketUtil = null;

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        return super.onCreateView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        googlePlayAds.onCreate(this);
        melrolioAccount.onCreate(this);
        remotePush.onCreate(this);
        localPush.onCreate(this);
        marketUtil = new MarketUtil(this);
        marketUtil.onCreate(savedInstanceState);
        trackingAds.onCreate(this);
        webviewUtil.onCreate(this);
        melrolioSchema.onCreate(this);

        // The MelrolioUtil fields and device id are filled only after every module's onCreate, so
        // module setup runs before they are set.
        this.init3rdPartyPackage(savedInstanceState);

        // A delay of 0 still posts to the main looper, so the splash starts after onCreate
        // returns, not during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(AppActivity.this , SplashActivity.class);
                startActivity(intent);

            }
        }, 0);

        // Stops the splash 2000 ms after onCreate on a fixed timer, through a static call that
        // needs no SplashActivity reference.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.stop();
            }
        }, 2000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        melrolioAccount.onResume();
        // Only the account, market and ads modules get onResume; the push, tracking, webview and
        // schema modules get no resume call.
        marketUtil.onResume();
        googlePlayAds.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        melrolioAccount.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        marketUtil.onDestroy();
        googlePlayAds.onDestroy();
        melrolioAccount.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // A true return from marketUtil stops the result there. On false, the superclass sees it
        // first and the account module second.
        if (!marketUtil.onActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
            melrolioAccount.authorizeCallback(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void init3rdPartyPackage(Bundle savedInstanceState) {
        Application app = this.getApplication();
        ApplicationInfo appInfo = this.getApplicationInfo();

        MelrolioUtil._packageName = app.getPackageName();
        try {
            // The two versions come from two separate PackageInfo reads. If either read throws,
            // both fields are reset to 1.0.0 and 1, so a half-filled pair never remains.
            MelrolioUtil._appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            MelrolioUtil._buildVerison = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        } catch (Exception ex) {
            MelrolioUtil._appVersion = "1.0.0";
            MelrolioUtil._buildVerison = "1";
            MelrolioLog.e(ex);
        }

        MelrolioUtil._appPath = appInfo.sourceDir;
        MelrolioUtil._dataPath = appInfo.dataDir;
        MelrolioUtil._writablePath = this.getFilesDir().getAbsolutePath();
        // Taken from the default locale at this moment, for example en and US.
        MelrolioUtil._languange = Locale.getDefault().getLanguage();
        MelrolioUtil._region = Locale.getDefault().getCountry();
        MelrolioUtil._deviceName = android.os.Build.MODEL;
        MelrolioUtil._osVersion = android.os.Build.VERSION.RELEASE;
        MelrolioUtil._deviceId = GenerateDeviceID(app);


        {
            // The block only scopes market. The same code feeds both arguments, so the name always
            // matches the number sent.
            int market = MarketUtil.market();
            nativeSetCurrentIAP(market, MarketType.name(market));
        }
    }

    /**
     * Builds a device id of at least 12 characters. In test mode it is random. Otherwise it tries
     * the telephony id, then ANDROID_ID when the first is null or shorter than 12, and pads any
     * shorter result with x.
     */
    private String GenerateDeviceID(Application app) {
        String ret = null;
        // a marker file in the files dir switches to a random test id
        boolean bTest = new File(app.getFilesDir(), "d/ipyah").exists();

        if( bTest ){
            // The id is test plus 12 random base-36 characters, 16 characters in all. A new one is
            // drawn on every call.
            char[] chs = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
            int len = 12;
            StringBuilder testId = new StringBuilder("test");
            for (int i = 0; i < len; i++) {
                // Math.random is below 1, so the index stays within 0 to 35.
                testId.append(chs[(int) (Math.random() * chs.length)]);
            }
            ret = testId.toString();

        }
        else{
            try {
                if (ret == null || ret.length() < 12) {
                    // If getDeviceId throws, the exception is logged, ret stays null and the
                    // ANDROID_ID attempt runs.
                    TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
                    ret = telephonyManager.getDeviceId();
                    MelrolioLog.i("device id from telephonyManager.getDeviceId():" + ret);
                }
            } catch (Exception ex) {
                MelrolioLog.e(ex);
            }

            try {
                // Also reached when the telephony id was non-null but shorter than 12, and in that
                // case ANDROID_ID replaces it.
                if (ret == null || ret.length() < 12) {
                    ret = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
                    MelrolioLog.i("device id from Secure.ANDROID_ID:" + ret);
                }
            } catch (Exception ex) {
                MelrolioLog.e(ex);
            }

            // With both sources failed, null becomes the empty string, which the padding below
            // turns into twelve x.
            if (ret == null)
                ret = "";

            {
                int len = ret.length();
                // For example, a 9-character id gets three x appended to reach 12; ids of 12 or
                // more characters are kept unchanged.
                if (len < 12) {
                    for (int i = len; i < 12; ++i) {
                        ret += "x";
                    }
                    MelrolioLog.i("device id append x:" + ret);
                }
            }

            if (ret == null || ret.length() < 1 || ret.equals("000000000000000")) {
                ret = "010203040506070807";
            }
        }


        return ret;

    }

    /**
     * Returns the superclass's mFrameLayout, the cocos2d-x container that holds the game view.
     */
    public FrameLayout getLayout() {
        return mFrameLayout;
    }
}
