/*
 * Holds the ad config and the ad helper as process-wide statics and drives startup. requestBmob
 * fetches the config row whose packageName matches this app. On an error or when no row matches,
 * it falls back to a fresh MimoAdController1. It then copies the splash switch into MimoAdUtil and
 * either initialises the ad SDK or calls showSplashAd. Screens that read mimoAdController see the
 * defaults until the query's callback has run.
 */
package com.zallalio.utils.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.util.Log;

import com.zallalio.utils.ad.MimoAdController1;
import com.zallalio.utils.ad.MimoAdUtil;

import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

/**
 * 游戏工具类：获取云端广告配置、跳转开屏广告、打开小米游戏服务隐私政策、退出游戏
 */
public class MiGameUtil {

    private static final String TAG = "MiGameUtil";

    /** 小米游戏服务隐私政策地址 */
    private static final String MI_GAME_PRIVACY_URL = "https://privacy.mi.com/all/zh_CN/";

    /** 云端广告配置，获取之前为默认配置 */
    public static MimoAdController1 mimoAdController = new MimoAdController1();

    /** 米盟广告工具，游戏通过它调用各类广告 */
    public static MimoAdUtil mimoAdUtil = new MimoAdUtil();

    /**
     * 从 Bmob 获取本应用的广告配置，再初始化米盟SDK或直接进入游戏
     * @param activity Activity
     */
    public static void requestBmob(final Activity activity){
        Bmob.initialize(activity, "YOUR_BMOB_APP_KEY");
        BmobQuery<MimoAdController1> query = new BmobQuery<>();
        query.addWhereEqualTo("packageName", activity.getPackageName());
        query.findObjects(new FindListener<MimoAdController1>() {
            @Override
            public void done(List<MimoAdController1> list, BmobException e) {
                // Only the first matching row is used. An empty list counts as a failure: for
                // example, a table holding only another package's row gives defaults, whose splash
                // switch is on.
                if (e == null && list != null && list.size() > 0){
                    mimoAdController = list.get(0);
                }else {
                    Log.e(TAG, "done: 获取广告配置失败，使用默认配置：" + e);
                    mimoAdController = new MimoAdController1();
                }
                Log.e(TAG, "done: " + mimoAdController);
                // MimoAdUtil keeps its own static copy of this flag, so it is set before either
                // branch below starts ad work.
                MimoAdUtil.canShowMimoSplash = mimoAdController.isSplashAdSwitch();
                if (mimoAdController.isAdSwitch()){
                    mimoAdUtil.initMimoSDK(activity);
                }else {
                    showSplashAd(activity);
                }
            }
        });
    }

    /**
     * 显示开屏广告，之后进入游戏
     * @param activity Activity
     */
    public static void showSplashAd(Activity activity){
        mimoAdUtil.showSplashAd(activity);
    }

    /**
     * 在浏览器中打开小米游戏服务隐私政策
     * @param activity Activity
     */
    public static void openMiGamePrivacy(Activity activity){
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MI_GAME_PRIVACY_URL)));
    }

    /**
     * 退出游戏
     * @param activity Activity
     */
    public static void exitGame(Activity activity){
        activity.finish();
        // finish alone would leave the process and its statics alive. Killing the process also
        // ends every other activity of the app.
        Process.killProcess(Process.myPid());
    }
}
