package com.melrolio.framework.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.melrolio.framework.R;

/**
 * Shows the placeholder image while the game starts; AppActivity stops it.
 */
public class SplashActivity extends Activity {
    private static SplashActivity splash = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setImageResource(R.mipmap.icon);
        setContentView(image);
        splash = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splash == this) {
            splash = null;
        }
    }

    /**
     * Finishes the shown splash, if any.
     */
    public static void stop() {
        if (splash != null) {
            splash.finish();
        }
    }
}
