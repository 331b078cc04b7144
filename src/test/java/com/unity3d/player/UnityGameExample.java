package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the part of the game's scripts, which reach these classes through JNI: it starts the app,
 * then shows each ad and posts an event to each analytics service, with the log on stdout.
 * Run it with: mvn -q test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    /** The scripts' own callback, printing each call it gets. */
    private static final IAdsCompletedCallback CALLBACK = new IAdsCompletedCallback() {
        public void onShowAdCall() { System.out.println("game: onShowAdCall"); }
        public void onClickedAdCall() { System.out.println("game: onClickedAdCall"); }
        public void onAdShowFailedCall() { System.out.println("game: onAdShowFailedCall"); }
        public void rewardedVideoCompletedCall() { System.out.println("game: rewardedVideoCompletedCall"); }
    };

    private static void runCallbacks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        runCallbacks();

        AppLovinMaxSDK.showBannerAd(true);
        PangleSDK.showBannerAd(true);
        AppLovinMaxSDK.showBannerAd(false);
        PangleSDK.showBannerAd(false);

        AppLovinMaxSDK.showInterstitialAd(CALLBACK);
        runCallbacks();
        AppLovinMaxSDK.showRewardedVideoAd(CALLBACK);
        runCallbacks();
        PangleSDK.showFullScreenVideoAd();
        runCallbacks();
        PangleSDK.showRewardedVideoAd(CALLBACK);
        runCallbacks();
        new PangleSDK().Callback_Reward();

        Map<String, String> params = new LinkedHashMap<>();
        params.put("level", "3");
        params.put("score", "120");
        FireBaseAnalysis.postMessage("level_end", params);
        FlurryAnalysis.postMessage("level_end", params);
        TenjinAnalysis.postMessage("level_end", params);
    }
}
