/*
 * Drives the whole launch into the game screen and checks the ads MimoAdUtil runs there. It covers
 * the banner and its container size, the banner switch, showing and reloading interstitial and
 * full-screen video ads, and the reward-video callback. Progress is measured by counting exact log
 * lines under the MimoAdUtil tag, so any change to those texts breaks these tests. The helpers
 * assume the splash hands over within three seconds of looper time.
 */
package com.zallalio.utils.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.zallalio.utils.ad.MimoAdUtil;
import com.zallalio.utils.ad.MimoSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class GameAdsTest extends AppTestBase {

    private static MimoSplashActivity showSplash() throws Exception {
        // startedBy waits until the launcher has started the splash screen. The intent it returns
        // then builds a real MimoSplashActivity.
        return Robolectric.buildActivity(MimoSplashActivity.class, startedBy(launchAccepted())).setup().get();
    }

    private static MainActivity openGame(MimoSplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The game is built from the intent the splash started, just as the system would open it.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** From the launcher through the splash ad to the game screen. */
    private static MainActivity startGame() throws Exception {
        return openGame(showSplash());
    }

    private static ViewGroup bannerContainer(MainActivity game) {
        shadowOf(Looper.getMainLooper()).idle();
        // content holds MainActivity's FrameLayout, and its first child is taken as the banner
        // container.
        ViewGroup gameLayout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) gameLayout.getChildAt(0);
    }

    private static int logged(String message) {
        // Counts exact matches only, so each callback adds one. For example, three loads of one ad
        // type give 3.
        return (int) ShadowLog.getLogsForTag("MimoAdUtil").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void gameScreenShowsBannerIn600x90dpContainer() throws Exception {
        ViewGroup container = bannerContainer(startGame());
        float density = container.getResources().getDisplayMetrics().density;

        // 600x90 dp is converted with the display density and cut to int. At density 2.0 that
        // gives 1200x180 px.
        assertEquals((int) (600 * density), container.getLayoutParams().width);
        assertEquals((int) (90 * density), container.getLayoutParams().height);
        assertEquals(1, container.getChildCount());
        assertEquals(1, logged("onAdShow: 展示米盟Banner广告"));
    }

    @Test
    public void noBannerWhenBannerSwitchIsOff() throws Exception {
        useTable("[{\"packageName\":\"com.garlato.superbunny.mi\",\"bannerAdSwitch\":false}]");
        // The container still exists because initMimoAdContainer always runs. Only
        // loadAndShowBannerAd is skipped.
        assertEquals(0, bannerContainer(startGame()).getChildCount());
    }

    @Test
    public void interstitialAndFullscreenAreShownAndReloadedOnClose() throws Exception {
        MainActivity game = startGame();
        shadowOf(Looper.getMainLooper()).idle();
        // One load of each type, started when the game screen set up its container.
        assertEquals(1, logged("onFullScreenInterstitialAdLoaded: 米盟插屏广告加载成功"));
        assertEquals(1, logged("onFullScreenInterstitialAdLoaded: 米盟全屏视频广告加载成功"));

        MiGameUtil.mimoAdUtil.showInterAd(game);
        MiGameUtil.mimoAdUtil.showFullscreenAd(game);
        shadowOf(Looper.getMainLooper()).runOneTask();
        // These two tasks close the two shown ads. Each close starts a reload whose result is
        // still queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Both closed, their reloads not back yet: asked again, each only loads.
        MiGameUtil.mimoAdUtil.showInterAd(game);
        MiGameUtil.mimoAdUtil.showFullscreenAd(game);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, logged("onAdShow: 展示米盟插屏广告"));
        assertEquals(1, logged("onAdShow: 展示米盟全屏视频广告"));
        // Three loads each: the preload, the reload after closing, and the load started by asking
        // while none was ready. Shows stay at one.
        assertEquals(3, logged("onFullScreenInterstitialAdLoaded: 米盟插屏广告加载成功"));
        assertEquals(3, logged("onFullScreenInterstitialAdLoaded: 米盟全屏视频广告加载成功"));
    }

    @Test
    public void rewardVideoFailsWhenNoneIsReady_completesOnValidReward() throws Exception {
        MimoSplashActivity splash = showSplash();
        StringBuilder reported = new StringBuilder();
        MimoAdUtil.MimoRewardCallback callback = new MimoAdUtil.MimoRewardCallback() {
            @Override
            public void onCompeletRewardVideo() {
                reported.append("complete;");
            }

            @Override
            public void onShowRewardVideoFailed() {
                reported.append("failed;");
            }
        };

        // Before the game screen has preloaded any ad.
        MiGameUtil.mimoAdUtil.showRewardVideoAd(splash, callback);
        // The failure is reported before showRewardVideoAd returns, because nothing has been
        // preloaded on the splash screen.
        assertEquals("failed;", reported.toString());

        MainActivity game = openGame(splash);
        MiGameUtil.mimoAdUtil.showRewardVideoAd(game, callback);
        // One task plays the video through to a valid reward, which reports complete.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("failed;complete;", reported.toString());

        // Closed, its reload not back yet: fails at once and loads.
        MiGameUtil.mimoAdUtil.showRewardVideoAd(game, callback);
        assertEquals("failed;complete;failed;", reported.toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The pending load finishing does not retry the show, so no second complete is reported.
        assertEquals("failed;complete;failed;", reported.toString());
        // Three loads: the preload on the game screen, the reload after closing, and the one the
        // failed call started.
        assertEquals(3, logged("onRewardVideoAdLoaded: 米盟激励视频广告请求成功"));
    }
}
