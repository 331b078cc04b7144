/*
 * Events an ad reports back to its caller: shown, clicked, failed to show, or completed and
 * rewarded.
 */
package com.unity3d.player;

public interface IAdsCompletedCallback {
    public void onShowAdCall();
    public void onClickedAdCall();
    public void onAdShowFailedCall();

    public void rewardedVideoCompletedCall();//广告观看成功，给奖励

}
