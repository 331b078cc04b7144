package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLovinMaxSDKTest extends SdkTestBase {
    /**
     * These are the exact messages FullscreenAd.load logs under the "AppLovin" tag for the
     * interstitial and rewarded ad units; counting them shows when a reload was issued.
     */
    private static final String INTERSTITIAL = "load YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String REWARDED = "load YOUR_REWARDED_AD_UNIT_ID";

    @Test
    public void bannerSitsAtBottomCentreAndKeepsItsState() {
        // start() has already idled, so the banner's first load has reported by now.
        MaxAdView banner = (MaxAdView) start().getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, params.gravity);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        assertEquals(View.GONE, banner.getVisibility());
        AppLovinMaxSDK.showBannerAd(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A load reporting success must not override the visibility the game chose.
        banner.loadAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppLovinMaxSDK.showBannerAd(false);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialReportsShowAndCloseThenReloads() {
        start();
        // The interstitial was filled during start(), so this show posts displayed then hidden,
        // which the test expects to reach the game as "show" then "completed".
        AppLovinMaxSDK.showInterstitialAd(callback);
        idle();
        assertEquals(List.of("show", "completed"), calls);
        // The reload issued after the first close already succeeded during the last idle(), so the
        // next show still works. The reload after that one fails. idle() does not move the clock,
        // so its delayed retry never runs here, and the third show finds no ready ad.
        System.setProperty(LOAD_FAILS, "true");
        AppLovinMaxSDK.showInterstitialAd(callback);
        idle();
        assertEquals(List.of("show", "completed", "show", "completed"), calls);
        AppLovinMaxSDK.showInterstitialAd(callback);
        idle();
        assertEquals(List.of("show", "completed", "show", "completed", "failed"), calls);
    }

    @Test
    public void rewardedVideoPaysOnlyOnTheReward() {
        start();
        AppLovinMaxSDK.showRewardedVideoAd(callback);
        idle();
        assertEquals(List.of("show", "completed"), calls);
        System.setProperty(CLOSE_BEFORE_REWARD, "true");
        System.setProperty(LOAD_FAILS, "true");
        // With the reward withheld, only "show" is recorded: closing without onUserRewarded must
        // not pay out.
        AppLovinMaxSDK.showRewardedVideoAd(callback);
        idle();
        assertEquals(List.of("show", "completed", "show"), calls);
        AppLovinMaxSDK.showRewardedVideoAd(callback);
        // No idle() is needed because a show with no ready ad reports its failure synchronously.
        assertEquals(List.of("show", "completed", "show", "failed"), calls);
    }

    @Test
    public void showsBeforeInitOrFailingToDisplayReportFailure() throws Exception {
        // Nulls the static ad fields, so both shows must fail synchronously instead of throwing.
        forget(AppLovinMaxSDK.class, "mInterstitialAd", "mRewardedAd");
        AppLovinMaxSDK.showInterstitialAd(callback);
        AppLovinMaxSDK.showRewardedVideoAd(callback);
        assertEquals(List.of("failed", "failed"), calls);
        start();
        // The rewarded ad is ready from start(), so the only "failed" here comes from the posted
        // onAdDisplayFailed, with no "show" before it.
        System.setProperty(DISPLAY_FAILS, "true");
        AppLovinMaxSDK.showRewardedVideoAd(callback);
        idle();
        assertEquals(List.of("failed", "failed", "failed"), calls);
    }

    @Test
    public void failedLoadsRetryWithDoublingDelayUpTo64Seconds() {
        start();
        closeBothAdsWithLoadsFailing();
        // Each retried load fails too, so the next delay counts from that retry: 2 s, then 4 s,
        // and so on, staying at 64 s once reached.
        assertNextLoadsAfter(2, 4, 8, 16, 32, 64, 64);
        // A load resets the delay.
        System.clearProperty(LOAD_FAILS);
        // This runs the retry still pending from the last 64 s step, which now fills both ads, so
        // the shows below succeed and the first failed reload waits 2 s again.
        advance(64_000);
        closeBothAdsWithLoadsFailing();
        assertNextLoadsAfter(2);
    }

    /**
     * Both ads must be ready here; each close then issues a reload that fails and schedules a
     * retry.
     */
    private void closeBothAdsWithLoadsFailing() {
        System.setProperty(LOAD_FAILS, "true");
        AppLovinMaxSDK.showInterstitialAd(callback);
        AppLovinMaxSDK.showRewardedVideoAd(callback);
        idle();
    }

    /**
     * For each delay, this checks that nothing loads 1 ms early and that exactly one load per ad
     * unit happens on the delay itself.
     */
    private static void assertNextLoadsAfter(long... seconds) {
        for (long delay : seconds) {
            long interstitial = logged("AppLovin", INTERSTITIAL);
            long rewarded = logged("AppLovin", REWARDED);
            advance(delay * 1000 - 1);
            assertEquals(interstitial, logged("AppLovin", INTERSTITIAL));
            assertEquals(rewarded, logged("AppLovin", REWARDED));
            advance(1);
            assertEquals(interstitial + 1, logged("AppLovin", INTERSTITIAL));
            assertEquals(rewarded + 1, logged("AppLovin", REWARDED));
        }
    }
}
