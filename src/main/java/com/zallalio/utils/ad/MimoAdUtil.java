/*
 * Wraps the Xiaomi mediation ad SDK: it initializes the SDK, routes the launch screen, and loads
 * and shows banner, interstitial, full-screen video and rewarded-video ads. The static
 * hasInitMimoSDK flag is set only by the init success callback, and it gates every load and show
 * method, so calls made before initialization succeeds do nothing. initMimoAdContainer must run
 * after that success. It stores the display metrics, builds the banner container and the three
 * MMAdConfig objects that the load methods read, then preloads the interstitial, full-screen and
 * rewarded ads. Each show method displays a ready ad, or starts a load and returns if none is
 * ready. Closing an interstitial, full-screen or rewarded ad destroys it and reloads it.
 */
package com.zallalio.utils.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zallalio.utils.game.MainActivity;
import com.zallalio.utils.game.MiGameUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.List;

public class MimoAdUtil {
    /**
     * Static, so all instances share it. It becomes true only in the SDK init success callback and
     * is never set back to false in this class.
     */
    public static boolean hasInitMimoSDK = false;
    /**
     * showSplashAd needs both this and hasInitMimoSDK to be true before it routes to
     * MimoSplashActivity.
     */
    public static boolean canShowMimoSplash = false;

    /**
     * Tells a caller of showRewardVideoAd the outcome. onCompeletRewardVideo fires only for a
     * valid reward, and onShowRewardVideoFailed fires when no ad is ready or when display reports
     * an error.
     */
    public interface MimoRewardCallback{
        /**完成视频观看*/
        void onCompeletRewardVideo();
        /**视频展示失败*/
        void onShowRewardVideoFailed();
    }

    /**
     * Captured in initMimoAdContainer and read by getPx, so getPx must not run before that call.
     */
    private DisplayMetrics displayMetrics;

    private final String TAG = "MimoAdUtil";

    /**
     * 初始化MiSDK
     * @param activity Activity
     */
    public void initMimoSDK(final Activity activity){
        // Resolves the app name from the package's label resource. If the package lookup throws
        // NameNotFoundException, appName stays null and the name comes from
        // MiGameUtil.mimoAdController instead.
        String appName = null;
        try {
            PackageInfo packageInfo =  activity.getPackageManager().getPackageInfo(activity.getPackageName(),0);
            //通过得到应用信息对象得到需要的信息
            int resId = packageInfo.applicationInfo.labelRes;
            appName = activity.getResources().getString(resId);
        } catch (PackageManager.NameNotFoundException e) {//捕捉异常
            e.printStackTrace();
        }

        if (appName==null){
            appName = MiGameUtil.mimoAdController.getAppName();
        }

        // Initialization is asynchronous and reports through the listener below; only onSuccess
        // opens the gate for the ad methods. The SDK gets the application context, while the
        // listener still captures the activity for the splash call.
        MiMoNewSdk.init(activity.getApplicationContext(),
                "YOUR_MIMO_APP_ID",
                appName, new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "onSuccess: 米盟广告SDK初始化成功");
                        // Set before MiGameUtil.showSplashAd runs, so any splash routing that
                        // reads the flag sees the SDK as ready.
                        hasInitMimoSDK = true;
                        MiGameUtil.showSplashAd(activity);
                    }

                    @Override
                    public void onFailed(int i) {
                        // On failure the flag stays false, so every later load and show call in
                        // this class returns at once. Nothing here retries initialization.
                        Log.e(TAG, "onFailed: 米盟广告SDK初始化失败，错误码："+i);
                    }
                });
    }

    /**
     * 显示开屏广告
     * @param activity activity
     */
    public void showSplashAd(Activity activity){
        // Both branches finish the calling activity, so it is replaced by either the splash screen
        // or MainActivity. The splash is chosen only when both static flags are true.
        if (hasInitMimoSDK&&canShowMimoSplash){
            activity.startActivity(new Intent(activity,MimoSplashActivity.class));
            activity.finish();
        }else{
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    /**
     * 初始化米盟广告
     * @param activity Activity
     */
    public void initMimoAdContainer(Activity activity, ViewGroup viewGroup){
        // Call this only after SDK init has succeeded. The three load calls at the end return
        // immediately while hasInitMimoSDK is false, which leaves nothing preloaded.
        displayMetrics = activity.getResources().getDisplayMetrics();
        int ori = activity.getResources().getConfiguration().orientation;

        frameLayout = new FrameLayout(activity);
        // getPx scales dp by density and truncates. At density 2.0 the banner box is 1200 by 180
        // px; at 2.75 it is 1650 by 247 px, because 247.5 is truncated.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getPx(600), getPx(90));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.setLayoutParams(layoutParams);
        viewGroup.addView(frameLayout);

        mBannerAdConfig = new MMAdConfig();
        mBannerAdConfig.supportDeeplink = true;
        // Requests 640 by 320 images in a 600 by 90 view, the same numbers as the container's dp
        // size.
        mBannerAdConfig.imageWidth=640;
        mBannerAdConfig.imageHeight=320;
        mBannerAdConfig.viewWidth=600;
        mBannerAdConfig.viewHeight=90;
        mBannerAdConfig.setBannerContainer(frameLayout);
        mBannerAdConfig.setBannerActivity(activity);

        // The interstitial and full-screen video loaders share this config. Sizes follow the
        // current orientation, and for any value other than landscape or portrait no sizes are set
        // here.
        mInterFullScreenAdConfig = new MMAdConfig();
        mInterFullScreenAdConfig.supportDeeplink = true;
        if (ori == Configuration.ORIENTATION_LANDSCAPE){
            mInterFullScreenAdConfig.imageHeight=1080;
            mInterFullScreenAdConfig.imageWidth=1920;
            mInterFullScreenAdConfig.viewWidth=1920;
            mInterFullScreenAdConfig.viewHeight=1080;
        }else if (ori == Configuration.ORIENTATION_PORTRAIT){
            mInterFullScreenAdConfig.imageHeight=1920;
            mInterFullScreenAdConfig.imageWidth=1080;
            mInterFullScreenAdConfig.viewWidth=1080;
            mInterFullScreenAdConfig.viewHeight=1920;
        }
        mInterFullScreenAdConfig.setInsertActivity(activity);

        // Uses the same orientation-based sizing as the interstitial config, plus the reward
        // count, reward name and user id that are sent with each rewarded-video request.
        mRewardVideoAdConfig = new MMAdConfig();
        mRewardVideoAdConfig.supportDeeplink = true;
        if (ori == Configuration.ORIENTATION_LANDSCAPE){
            mRewardVideoAdConfig.imageHeight=1080;
            mRewardVideoAdConfig.imageWidth=1920;
            mRewardVideoAdConfig.viewWidth=1920;
            mRewardVideoAdConfig.viewHeight=1080;
        }else if (ori == Configuration.ORIENTATION_PORTRAIT){
            mRewardVideoAdConfig.imageHeight=1920;
            mRewardVideoAdConfig.imageWidth=1080;
            mRewardVideoAdConfig.viewWidth=1080;
            mRewardVideoAdConfig.viewHeight=1920;
        }
        mRewardVideoAdConfig.rewardCount=1;
        mRewardVideoAdConfig.rewardName="金币";
        mRewardVideoAdConfig.userId="test1234";
        mRewardVideoAdConfig.setRewardVideoActivity(activity);

        // Preloads these three ads so that the first show call can display at once. The banner is
        // not preloaded; it is requested on each loadAndShowBannerAd call.
        loadInterAd(activity);
        loadFullscreenAd(activity);
        loadRewardVideoAd(activity);
    }

    /**
     * dp转px
     * @param dpValue float
     * @return int
     */
    private int getPx(float dpValue) {
        // The cast truncates toward zero, so fractional pixels are dropped. For example, 90 dp at
        // density 1.5 gives 135, and at density 1.33 gives 119 (from 119.7).
        final float scale = displayMetrics.density;
        return (int) (dpValue * scale);
    }

    /**
     * 横幅广告容器
     */
    private FrameLayout frameLayout;
    /**
     * 横幅广告控制类
     */
    private MMAdBanner mAdBanner;
    /**
     * 横幅广告
     */
    private MMBannerAd mBannerAd;
    /**
     * 横幅广告的设置类
     */
    private MMAdConfig mBannerAdConfig;

    /**
     * 加载并展示横幅广告
     * @param activity Activity
     */
    public void loadAndShowBannerAd(final Activity activity){
        // Besides the init flag, this method needs frameLayout and mBannerAdConfig, which
        // initMimoAdContainer creates.
        if (!hasInitMimoSDK){
            return;
        }
        // Clearing the container and destroying the previous banner are posted to the UI thread.
        // The new banner below is created and loaded on the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                frameLayout.removeAllViews();
                destroyBannerAd();
            }
        });

        // Each call creates a fresh banner controller, and the previous controller is replaced
        // without any further calls on it.
        mAdBanner = new MMAdBanner(activity.getApplicationContext(), "YOUR_MIMO_BANNER_AD_UNIT_ID");

        mAdBanner.onCreate();

        mAdBanner.load(mBannerAdConfig, new MMAdBanner.BannerAdListener() {
            //请求成功，bannerAds为返回的广告列表
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> bannerAds) {
                Log.e(TAG, "onBannerAdLoaded: 米盟Banner广告加载成功");
                // Only the first ad in the list is shown. A null or empty list shows nothing.
                if (bannerAds!=null && bannerAds.size()>0){
                    mBannerAd = bannerAds.get(0);
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                            Log.e(TAG, "onAdShow: 展示米盟Banner广告");
                        }

                        @Override
                        public void onAdClicked() {
                            Log.e(TAG, "onAdClick: 点击米盟Banner广告");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.e(TAG, "onAdDismiss: 米盟Banner广告关闭");
                            // Dismissal clears the container and destroys the ad. No new banner is
                            // requested until loadAndShowBannerAd is called again.
                            frameLayout.removeAllViews();
                            destroyBannerAd();
                        }

                        //渲染失败
                        @Override
                        public void onAdRenderFail(int code, String errMsg) {
                            Log.e(TAG, "onRenderFail: 米盟Banner广告渲染失败，错误码："+code+"错误信息："+errMsg);
                            // A render failure only clears the container; the ad is not destroyed
                            // in this callback.
                            frameLayout.removeAllViews();
                        }
                    });
                }
            }
            //请求失败
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // A load error is only logged, and the container stays as the UI-thread clear left
                // it.
                Log.e(TAG, "onBannerAdLoadError: 米盟Banner广告加载失败，错误码："+error.errorCode+"错误信息："+error.errorMessage);
            }
        });
    }

    /**
     * 销毁横幅广告
     */
    public void destroyBannerAd(){
        // Destroys the current banner if there is one. Unlike destroyInterAd, this leaves the
        // field holding the destroyed ad.
        if (mBannerAd!=null)
            mBannerAd.destroy();
    }

    /**
     * 插屏广告控制类
     */
    private MMAdFullScreenInterstitial mAdInter;
    /**
     * 插屏广告
     */
    private MMFullScreenInterstitialAd mInterAd;
    /**
     * 插屏与全屏视频广告的设置类
     */
    private MMAdConfig mInterFullScreenAdConfig;

    /**
     * 加载插屏广告
     */
    private void loadInterAd(Activity activity){
        if (!hasInitMimoSDK){
            return;
        }
        // Each load creates a new controller. The ad arrives asynchronously in mInterAd, so a show
        // call made right after this still finds it null.
        mAdInter = new MMAdFullScreenInterstitial(activity.getApplicationContext(), "YOUR_MIMO_INTERSTITIAL_AD_UNIT_ID");

        mAdInter.onCreate();

        mAdInter.load(mInterFullScreenAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                Log.e(TAG, "onFullScreenInterstitialAdLoaded: 米盟插屏广告加载成功");
                // A null ad reported as success leaves mInterAd unchanged.
                if (interstitialAd != null) {
                    //广告请求成功，interstitialAd为返回的广告对象
                    mInterAd = interstitialAd;
                }

            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError err) {
                Log.e(TAG, "onFullScreenInterstitialAdLoadError: 米盟插屏广告加载失败，错误码："+err.errorCode+"错误信息："+err.errorMessage);
            }

        });
    }

    /**
     * 展示插屏广告
     */
    public void showInterAd(final Activity activity){
        if (!hasInitMimoSDK){
            return;
        }
        // With no ad ready, this starts a load and returns without showing anything. The caller
        // must call again later to get an ad on screen.
        if (mInterAd==null){
            loadInterAd(activity);
            return;
        }
        // The listener is attached before showAd, so this showing's close callback destroys the ad
        // and reloads using the captured activity.
        mInterAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdShow: 展示米盟插屏广告");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdClick: 点击米盟插屏广告");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdVideoComplete: 米盟插屏广告播放完成");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdClosed: 关闭米盟插屏广告");
                // Destroy comes before the reload. mInterAd stays null until the new load
                // succeeds.
                destroyInterAd();
                loadInterAd(activity);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoSkipped: 跳过米盟插屏视频广告");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int code, String errMsg) {

                Log.e(TAG, "onRenderFail: 米盟插屏广告渲染失败，错误码："+code+"错误信息："+errMsg);
            }
        });

        // Shows the ad over the activity passed in, which may differ from the activity used to
        // load it.
        mInterAd.showAd(activity);
    }

    /**
     * 销毁插屏广告
     */
    public void destroyInterAd(){
        // Clearing the field makes showInterAd treat the slot as empty and start a load, rather
        // than reshowing a destroyed ad.
        if (mInterAd!=null){
            mInterAd.onDestroy();
            mInterAd = null;
        }
    }

    /**
     * 全屏视频广告控制类
     */
    private MMAdFullScreenInterstitial mAdFullScreen;
    /**
     * 全屏视频广告
     */
    private MMFullScreenInterstitialAd mFullScreenAd;

    /**
     * Follows the same flow as loadInterAd but uses its own ad unit and stores the result in
     * mFullScreenAd. It still shares mInterFullScreenAdConfig with the interstitial, and unlike
     * loadInterAd it is public.
     */
    public void loadFullscreenAd(Activity activity){
        if (!hasInitMimoSDK){
            return;
        }
        mAdFullScreen = new MMAdFullScreenInterstitial(activity.getApplicationContext(), "YOUR_MIMO_FULL_SCREEN_AD_UNIT_ID");
        mAdFullScreen.onCreate();
        mAdFullScreen.load(mInterFullScreenAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                Log.e(TAG, "onFullScreenInterstitialAdLoaded: 米盟全屏视频广告加载成功");
                if (interstitialAd != null) {
                    //广告请求成功，interstitialAd为返回的广告对象
                    mFullScreenAd = interstitialAd;
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError err) {
                Log.e(TAG, "onFullScreenInterstitialAdLoadError: 米盟全屏视频广告加载失败，错误码："+err.errorCode+"错误信息："+err.errorMessage);
            }

        });

    }

    /**
     * Mirrors showInterAd for the full-screen slot. If the slot is empty it loads and returns;
     * otherwise it attaches a listener and shows the ad.
     */
    public void showFullscreenAd(final Activity activity){
        if (!hasInitMimoSDK){
            return;
        }
        if (mFullScreenAd==null){
            loadFullscreenAd(activity);
            return;
        }
        mFullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdShow: 展示米盟全屏视频广告");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdClick: 点击米盟全屏视频广告");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdVideoComplete: 米盟全屏视频广告播放完成");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                Log.e(TAG, "onAdClosed: 关闭米盟全屏视频广告");
                // Destroying first leaves mFullScreenAd null until the reload below succeeds, so
                // the closed ad cannot be shown again.
                destroyFullScreenAd();
                loadFullscreenAd(activity);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoSkipped: 跳过米盟全屏视频视频广告");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int code, String errMsg) {

                Log.e(TAG, "onRenderFail: 米盟全屏视频广告渲染失败，错误码："+code+"错误信息："+errMsg);
            }
        });

        mFullScreenAd.showAd(activity);
    }

    /**
     * Nulls the field after destroying it, so the next showFullscreenAd starts a load.
     */
    public void destroyFullScreenAd(){
        if (mFullScreenAd!=null){
            mFullScreenAd.onDestroy();
            mFullScreenAd = null;
        }
    }

    /**
     * 激励视频广告控制类
     */
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * 激励视频广告
     */
    private MMRewardVideoAd mRewardVideoAd;
    /**
     * 激励视频广告设置类
     */
    private MMAdConfig mRewardVideoAdConfig;

    /**
     * 加载激励视频广告
     * @param activity Activity
     */
    private void loadRewardVideoAd(Activity activity){
        if (!hasInitMimoSDK){
            return;
        }
        // Each load creates a new controller. The ad lands in mRewardVideoAd only when the
        // asynchronous load succeeds with a non-null ad.
        mAdRewardVideo = new MMAdRewardVideo(activity.getApplicationContext(), "YOUR_MIMO_REWARD_VIDEO_AD_UNIT_ID");
        mAdRewardVideo.onCreate();

        mAdRewardVideo.load(mRewardVideoAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onRewardVideoAdLoaded: 米盟激励视频广告请求成功");
                if (rewardVideoAd != null) {
                    //广告请求成功，rewardVideoAd为返回的广告对象
                    mRewardVideoAd = rewardVideoAd;
                }

            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError err) {
                Log.e(TAG, "onRewardVideoAdLoadError: 米盟激励视频广告加载失败，错误码："+err.errorCode+"错误信息："+err.errorMessage);
            }

        });
    }

    /**
     * 展示激励视频广告
     * @param activity Activity
     */
    public void showRewardVideoAd(final Activity activity,final MimoRewardCallback callback){
        if (!hasInitMimoSDK){
            return;
        }
        // Unlike the other show methods, this reports failure to the caller at once and then
        // starts a load. callback must be non-null on this path and on every path below.
        if (mRewardVideoAd == null){
            callback.onShowRewardVideoFailed();
            loadRewardVideoAd(activity);
            return;
        }

        //设置激励视频广告交互回调
        mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {

                Log.e(TAG, "onAdPresent: 展示米盟激励视频广告");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {

                Log.e(TAG, "onAdClick: 点击米盟激励视频广告");
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError err) {

                Log.e(TAG, "onAdFailed: 米盟激励视频展示失败，错误码："+err.errorCode+"错误信息："+err.errorMessage);
                // A display error is passed to the caller, but the ad is neither destroyed nor
                // reloaded in this callback.
                callback.onShowRewardVideoFailed();
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {

                Log.e(TAG, "onVideoComplete: 米盟激励视频广告播放完成");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {

                Log.e(TAG, "onAdDismissed: 关闭米盟激励视频广告");
                // Reloading on close means the next showRewardVideoAd has an ad once the load
                // finishes. Until then, mRewardVideoAd is null.
                destroyRewardVideoAd();
                loadRewardVideoAd(activity);
            }

            @Override
            public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward mmAdReward) {

                Log.e(TAG, "onAdReward: 获得米盟激励视频奖励，\n奖励是否有效："+mmAdReward.isValid+"\n奖励名称："+mmAdReward.rewardName
                        +"\n奖励数量："+mmAdReward.rewardCount);
                // Only a valid reward reaches the caller. An invalid reward, a skip, or a close
                // without a reward produces no callback.
                if (mmAdReward.isValid)
                    callback.onCompeletRewardVideo();
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onAdVideoSkipped: 跳过米盟激励视频");
            }
        });

        // Shows the ad over the given activity. Reward and failure results arrive later through
        // the listener set above.
        mRewardVideoAd.showAd(activity);
    }

    /**
     * 销毁激励视频广告
     */
    public void destroyRewardVideoAd(){
        // Nulls the field after destroying it, so the next showRewardVideoAd reports failure and
        // starts a new load.
        if (mRewardVideoAd != null){
            mRewardVideoAd.destroy();
            mRewardVideoAd = null;
        }
    }

}
