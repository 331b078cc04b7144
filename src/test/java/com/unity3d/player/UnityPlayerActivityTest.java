/*
 * Checks what a start of UnityPlayerActivity sets up: the static instance, the two banner views in
 * the content layout, and the ads preloaded by AppLovin, seen through its log. It also checks that
 * one analytics event, posted to each of the three services, is logged in each service's own
 * format.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest extends SdkTestBase {
    private static final String APPLOVIN = "------------>>AppLovinMaxSDK";

    @Test
    public void startInitialisesEverySdkAndPreloadsAds() {
        ViewGroup content = start();
        assertSame(activity, UnityPlayerActivity.sInstance);
        // The MAX banner view first, then Pangle's plain FrameLayout container.
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof MaxAdView);
        assertEquals(FrameLayout.class, content.getChildAt(1).getClass());
        // Each exact message must appear once, after the loads queued by start() have reported.
        assertEquals(1, logged(APPLOVIN, "onAdLoaded: "));
        assertEquals(1, logged(APPLOVIN, "MaxRewardedAdListener--onAdLoaded: "));
    }

    @Test
    public void analyticsEventsReachEachService() {
        start();
        // LinkedHashMap keeps a before b, so the formatted strings below are deterministic.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "2");
        FireBaseAnalysis.postMessage("lvl", params);
        FlurryAnalysis.postMessage("lvl", params);
        TenjinAnalysis.postMessage("lvl", params);
        // Firebase logs a Bundle, Flurry the map itself, and Tenjin the name and map joined by an
        // underscore.
        assertEquals(1, logged("Firebase", "lvl Bundle[{a=1, b=2}]"));
        assertEquals(1, logged("Flurry", "lvl {a=1, b=2}"));
        assertEquals(1, logged("Tenjin", "lvl_{a=1, b=2}"));
    }
}
