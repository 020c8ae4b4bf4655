/*
 * Stand-in for the Xiaomi Mimo ad mediation SDK (an ad service, not rebuilt here): once the SDK is
 * up, a splash load shows a plain coloured placeholder in the config's splash container and
 * reports it dismissed three seconds later, on the main thread.
 */
package com.xiaomi.ad.mediation.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdSplash {

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    public MMAdSplash(Context context, String adUnitId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!MiMoNewSdk.isInitialized() || config == null || config.getSplashContainer() == null) {
                    listener.onError(new MMAdError(-1, "sdk not initialized or no splash container"));
                    return;
                }
                ViewGroup container = config.getSplashContainer();
                View adView = new View(container.getContext());
                adView.setBackgroundColor(0xFF3F51B5);
                container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                }, 3000);
            }
        });
    }
}
