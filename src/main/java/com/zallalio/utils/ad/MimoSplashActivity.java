/*
 * Shows a splash ad from the ad mediation SDK in a bare FrameLayout. The ad is loaded straight
 * into that container with this activity as its host. Once the ad is skipped, dismissed or fails
 * to load, the activity opens MainActivity and finishes itself. onAdShow only logs.
 */
package com.zallalio.utils.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.zallalio.utils.game.MainActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splash.MMAdSplash;

/**
 * 开屏广告界面：展示米盟开屏广告，广告结束后进入游戏
 */
public class MimoSplashActivity extends Activity {

    private final String TAG = "MimoSplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout splashContainer = new FrameLayout(this);
        setContentView(splashContainer);

        // The splash object is built on the application context. The activity and the container
        // reach the SDK only through the config passed to load.
        MMAdSplash adSplash = new MMAdSplash(getApplicationContext(), "YOUR_MIMO_SPLASH_AD_UNIT_ID");
        adSplash.onCreate();
        MMAdConfig splashAdConfig = new MMAdConfig();
        splashAdConfig.setSplashContainer(splashContainer);
        splashAdConfig.setSplashActivity(this);
        adSplash.load(splashAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: 展示米盟开屏广告");
            }

            @Override
            public void onAdSkip() {
                Log.e(TAG, "onAdSkip: 跳过米盟开屏广告");
                toMainActivity();
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed: 米盟开屏广告关闭");
                toMainActivity();
            }

            @Override
            public void onError(MMAdError error) {
                Log.e(TAG, "onError: 米盟开屏广告加载失败，错误码："+error.errorCode+"错误信息："+error.errorMessage);
                toMainActivity();
            }
        });
    }

    /**
     * 进入游戏
     */
    private void toMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the splash screen off the back stack, so Back from the game can't return to
        // it. AdConfigTest checks this with isFinishing after the ad ends.
        finish();
    }
}
