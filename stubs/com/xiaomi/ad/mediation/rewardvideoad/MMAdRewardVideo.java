/*
 * Stand-in for the Xiaomi Mimo ad mediation SDK (an ad service, not rebuilt here): a rewarded
 * video load hands back an ad on the main thread once the SDK is up.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String adUnitId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.isInitialized() && config != null) {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config));
                } else {
                    listener.onRewardVideoAdLoadError(new MMAdError(-1, "sdk not initialized or no config"));
                }
            }
        });
    }
}
