package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PangleSDKTest extends SdkTestBase {
    private static final String FULLSCREEN = "YOUR_FULLSCREEN_CODE_ID";

    @Test
    public void bannerIsRenderedIntoBottomCentreContainer() {
        // The Pangle container is the content view's second child, after the MAX banner.
        FrameLayout container = (FrameLayout) start().getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, container.getChildCount());
        // Unlike the MAX banner, the container is visible as soon as the banner renders.
        assertEquals(View.VISIBLE, container.getVisibility());
        PangleSDK.showBannerAd(false);
        assertEquals(View.GONE, container.getVisibility());

        System.setProperty(LOAD_FAILS, "true");
        // A fresh activity whose banner load fails must leave its container empty, not throw.
        container = (FrameLayout) start().getChildAt(1);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullScreenVideoPlaysOnceThenReloads() {
        start();
        PangleSDK.showFullScreenVideoAd();
        // The ad was used up by the first call, so this second call shows nothing.
        PangleSDK.showFullScreenVideoAd();
        assertEquals(1, logged("Pangle", "show " + FULLSCREEN));
        // The preload at start plus one reload issued by the first show.
        assertEquals(2, logged("Pangle", "load " + FULLSCREEN));
        idle();
        // One more load is issued while the posted show and close callbacks run.
        assertEquals(3, logged("Pangle", "load " + FULLSCREEN));
    }

    @Test
    public void rewardedVideoPaysOnlyAfterAVerifiedReward() {
        start();
        PangleSDK.showRewardedVideoAd(callback);
        idle();
        // Unlike MAX, Pangle reports no "show" to the game, only "completed" after the verified
        // reward.
        assertEquals(List.of("completed"), calls);
        System.setProperty(CLOSE_BEFORE_REWARD, "true");
        System.setProperty(LOAD_FAILS, "true");
        PangleSDK.showRewardedVideoAd(callback);
        idle();
        // Closing without onRewardVerify pays nothing, and the failing load leaves no ad, with one
        // toast shown so far.
        assertEquals(List.of("completed"), calls);
        assertEquals(1, ShadowToast.shownToastCount());
        PangleSDK.showRewardedVideoAd(callback);
        idle();
        // With no ad loaded, the game gets "failed" and a second toast whose text is checked
        // below.
        assertEquals(List.of("completed", "failed"), calls);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestsBeforeInitDoNotCrash() throws Exception {
        // With every static field null, the banner and full-screen calls must simply return, and
        // only the rewarded call reports "failed".
        forget(PangleSDK.class, "mTTAdNative", "mBannerView", "mFullScreenVideoAd", "mRewardVideoAd");
        PangleSDK.showBannerAd(true);
        PangleSDK.showFullScreenVideoAd();
        PangleSDK.showRewardedVideoAd(callback);
        assertEquals(List.of("failed"), calls);
    }

    @Test
    public void unityRewardCallbackIsLogged() {
        new PangleSDK().Callback_Reward();
        assertEquals(1, logged("------------>>PangleSDK", "callback_reward"));
    }
}
