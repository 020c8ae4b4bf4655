/*
 * Stand-in for the Xiaomi Mimo ad mediation SDK (an ad service, not rebuilt here): a banner load
 * hands back one placeholder banner on the main thread once the SDK is up.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> bannerAds);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String adUnitId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.isInitialized() && config != null && config.getBannerContainer() != null) {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
                } else {
                    listener.onBannerAdLoadError(new MMAdError(-1, "sdk not initialized or no banner container"));
                }
            }
        });
    }
}
