/*
 * Stand-in for the Xiaomi Mimo ad mediation SDK (an ad service, not rebuilt here): the reward of
 * a watched rewarded video.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public boolean isValid;
    public String rewardName;
    public int rewardCount;

    MMAdReward(boolean isValid, String rewardName, int rewardCount) {
        this.isValid = isValid;
        this.rewardName = rewardName;
        this.rewardCount = rewardCount;
    }
}
