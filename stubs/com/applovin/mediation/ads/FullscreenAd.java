/*
 * Part of the AppLovin MAX stand-in, not the real SDK: loading and showing, shared by the
 * interstitial, rewarded and banner ads. Every result arrives later on the main looper. With the
 * system property stubs.ads.loadFails=true every load reports an error, and with
 * stubs.ads.displayFails=true every shown ad reports that it failed to display.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    static final String TAG = "AppLovin";
    private final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Fills the ad unit (filled runs, then onAdLoaded) or reports onAdLoadFailed. */
    static void load(String adUnitId, MaxAdListener listener, Runnable filled) {
        Log.i(TAG, "load " + adUnitId);
        post(() -> {
            if (Boolean.getBoolean("stubs.ads.loadFails")) {
                listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
            } else {
                filled.run();
                listener.onAdLoaded(new MaxAd(adUnitId));
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void loadAd() {
        load(adUnitId, listener, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Uses up the ready ad: displayed, then the reward of a rewarded ad, then hidden; or, with
     * stubs.ads.displayFails, display failed.
     */
    public void showAd() {
        ready = false;
        Log.i(TAG, "show " + adUnitId);
        MaxAd ad = new MaxAd(adUnitId);
        post(() -> {
            if (Boolean.getBoolean("stubs.ads.displayFails")) {
                listener.onAdDisplayFailed(ad, new MaxError("display failed"));
                return;
            }
            listener.onAdDisplayed(ad);
            reward(ad);
            listener.onAdHidden(ad);
        });
    }

    void reward(MaxAd ad) {
    }
}
