/*
 * Stand-in for the AppLovin MAX rewarded ad, not the real SDK; see FullscreenAd. With the system
 * property stubs.ads.closeBeforeReward=true a shown ad closes without its reward.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** A new ad object on each call; the app asks once per start. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void reward(MaxAd ad) {
        if (!Boolean.getBoolean("stubs.ads.closeBeforeReward")) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
        }
    }
}
