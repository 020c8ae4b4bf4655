/*
 * Opens the game screen as an empty FrameLayout and lets MimoAdUtil set up its ad container and
 * preload ads. A banner is shown only when the fetched config's banner switch is on.
 */
package com.zallalio.utils.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * 游戏界面：游戏引擎不在本工程中，以空容器代替游戏画面，并在其中展示广告
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout gameLayout = new FrameLayout(this);
        setContentView(gameLayout);
        //创建广告容器并预加载插屏、全屏视频和激励视频广告
        MiGameUtil.mimoAdUtil.initMimoAdContainer(this, gameLayout);
        if (MiGameUtil.mimoAdController.isBannerAdSwitch()){
            MiGameUtil.mimoAdUtil.loadAndShowBannerAd(this);
        }
    }
}
