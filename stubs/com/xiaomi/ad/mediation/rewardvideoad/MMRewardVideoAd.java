/*
 * Stand-in for the Xiaomi Mimo ad mediation SDK (an ad service, not rebuilt here): showing the ad
 * reports shown, video complete, a valid reward as the config asked for, and closed, on the main
 * thread; nothing is drawn. A destroyed ad reports an error instead.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private final MMAdConfig config;
    private RewardVideoAdInteractionListener listener;
    private boolean destroyed;

    MMRewardVideoAd(MMAdConfig config) {
        this.config = config;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    listener.onAdError(MMRewardVideoAd.this, new MMAdError(-1, "ad destroyed"));
                    return;
                }
                listener.onAdShown(MMRewardVideoAd.this);
                listener.onAdVideoComplete(MMRewardVideoAd.this);
                listener.onAdReward(MMRewardVideoAd.this, new MMAdReward(true, config.rewardName, config.rewardCount));
                listener.onAdClosed(MMRewardVideoAd.this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
