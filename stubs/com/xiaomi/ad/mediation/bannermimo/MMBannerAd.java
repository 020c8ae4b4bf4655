/*
 * Stand-in for the Xiaomi Mimo ad mediation SDK (an ad service, not rebuilt here): shows a plain
 * coloured placeholder in the config's banner container.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String errMsg);
    }

    private final ViewGroup container;
    private View adView;

    MMBannerAd(MMAdConfig config) {
        container = config.getBannerContainer();
    }

    public void show(AdBannerActionListener listener) {
        adView = new View(container.getContext());
        adView.setBackgroundColor(0xFFFFC107);
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(adView);
    }
}
