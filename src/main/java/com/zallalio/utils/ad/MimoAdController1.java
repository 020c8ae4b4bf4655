/*
 * Holds one record of ad settings for an app, keyed by appName and packageName: banner and inter
 * intervals, three game probabilities, a game feature flag, and on/off switches for ads overall
 * and for splash, banner, inter, full-screen and reward ads. Extending BmobObject lets the Bmob
 * SDK store and fetch these records from its cloud backend. The plain getters and setters carry
 * the values, and no method here acts on them.
 */
package com.zallalio.utils.ad;

import cn.bmob.v3.BmobObject;

public class MimoAdController1 extends BmobObject {

    private String appName;

    private String packageName;

    /**
     * bannerInterval is an int defaulting to 0, while interInterval below is a String defaulting
     * to "0", so code comparing the two must convert the string itself, and a non-numeric value
     * only fails at that point.
     */
    private int bannerInterval = 0;

    private String interInterval = "0";


    /**
     * The three game probabilities default to 0, and their setters do no range check, so any
     * bounds are up to whoever writes or reads them.
     */
    private int gameInterProb = 0;

    private int gameFullscreenProb = 0;

    private int gameRewardVideoProb = 0;


    /**
     * Game behaviour starts off (false) while every ad switch below starts on (true), so an object
     * built locally and never filled shows ads but no game function.
     */
    private boolean gameFunctionSwitch = false;


    /**
     * adSwitch is stored apart from the per-format switches and nothing here combines them, so a
     * caller deciding on a banner has to check both this and bannerAdSwitch.
     */
    private boolean adSwitch = true;

    private boolean splashAdSwitch = true;

    private boolean bannerAdSwitch = true;

    private boolean interAdSwitch = true;

    private boolean fullScreenAdSwitch = true;

    private boolean rewardAdSwitch = true;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getBannerInterval() {
        return bannerInterval;
    }

    public void setBannerInterval(int bannerInterval) {
        this.bannerInterval = bannerInterval;
    }

    public String getInterInterval() {
        return interInterval;
    }

    public void setInterInterval(String interInterval) {
        this.interInterval = interInterval;
    }

    public int getGameInterProb() {
        return gameInterProb;
    }

    public void setGameInterProb(int gameInterProb) {
        this.gameInterProb = gameInterProb;
    }

    public int getGameFullscreenProb() {
        return gameFullscreenProb;
    }

    public void setGameFullscreenProb(int gameFullscreenProb) {
        this.gameFullscreenProb = gameFullscreenProb;
    }

    public int getGameRewardVideoProb() {
        return gameRewardVideoProb;
    }

    public void setGameRewardVideoProb(int gameRewardVideoProb) {
        this.gameRewardVideoProb = gameRewardVideoProb;
    }

    public boolean isGameFunctionSwitch() {
        return gameFunctionSwitch;
    }

    public void setGameFunctionSwitch(boolean gameFunctionSwitch) {
        this.gameFunctionSwitch = gameFunctionSwitch;
    }

    public boolean isAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(boolean adSwitch) {
        this.adSwitch = adSwitch;
    }

    public boolean isSplashAdSwitch() {
        return splashAdSwitch;
    }

    public void setSplashAdSwitch(boolean splashAdSwitch) {
        this.splashAdSwitch = splashAdSwitch;
    }

    public boolean isBannerAdSwitch() {
        return bannerAdSwitch;
    }

    public void setBannerAdSwitch(boolean bannerAdSwitch) {
        this.bannerAdSwitch = bannerAdSwitch;
    }

    public boolean isInterAdSwitch() {
        return interAdSwitch;
    }

    public void setInterAdSwitch(boolean interAdSwitch) {
        this.interAdSwitch = interAdSwitch;
    }

    public boolean isFullScreenAdSwitch() {
        return fullScreenAdSwitch;
    }

    public void setFullScreenAdSwitch(boolean fullScreenAdSwitch) {
        this.fullScreenAdSwitch = fullScreenAdSwitch;
    }

    public boolean isRewardAdSwitch() {
        return rewardAdSwitch;
    }

    public void setRewardAdSwitch(boolean rewardAdSwitch) {
        this.rewardAdSwitch = rewardAdSwitch;
    }

    /**
     * Prints every field for logging, showing null for appName and packageName when they were
     * never set.
     */
    @Override
    public String toString() {
        return "MimoAdController{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", bannerInterval=" + bannerInterval +
                ", interInterval='" + interInterval + '\'' +
                ", gameInterProb=" + gameInterProb +
                ", gameFullscreenProb=" + gameFullscreenProb +
                ", gameRewardVideoProb=" + gameRewardVideoProb +
                ", gameFunctionSwitch=" + gameFunctionSwitch +
                ", adSwitch=" + adSwitch +
                ", splashAdSwitch=" + splashAdSwitch +
                ", bannerAdSwitch=" + bannerAdSwitch +
                ", interAdSwitch=" + interAdSwitch +
                ", fullScreenAdSwitch=" + fullScreenAdSwitch +
                ", rewardAdSwitch=" + rewardAdSwitch +
                '}';
    }
}
