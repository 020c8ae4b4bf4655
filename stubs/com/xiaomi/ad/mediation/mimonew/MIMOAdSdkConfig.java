/*
 * Stand-in for the Xiaomi Mimo ad mediation SDK (an ad service, not rebuilt here): the SDK's
 * settings, which the stand-in does not use.
 */
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setStaging(boolean staging) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
