/*
 * Stand-in for a Pangle rewarded video ad, not the real SDK: a show is shown, its reward verified,
 * then closed. With the system property stubs.ads.closeBeforeReward=true it closes unrewarded.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Log.i(TTAdNative.TAG, "show " + codeId);
        TTAdNative.post(() -> {
            listener.onAdShow();
            if (!Boolean.getBoolean("stubs.ads.closeBeforeReward")) {
                listener.onRewardVerify(true, 1, "reward", 0, "");
            }
            listener.onAdClose();
        });
    }
}
