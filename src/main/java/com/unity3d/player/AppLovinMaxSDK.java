/*
 * Wraps the AppLovin MAX SDK behind static methods for interstitial, rewarded and banner ads. init
 * stores the Activity and starts the SDK, and the ad objects are created and begin loading only
 * once the SDK reports ready, so show calls made earlier do nothing useful. Show requests pass in
 * an IAdsCompletedCallback, which the listener for that ad format later drives on display, click,
 * failure or completion. Both full-screen formats reload after closing or failing to display, and
 * retry failed loads with a growing delay. The banner's visibility follows a flag set through
 * showBannerAd.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.concurrent.TimeUnit;

public class AppLovinMaxSDK {
    private static String TAG = "------------>>AppLovinMaxSDK";
    private static Activity mActivity;

    /**
     * Callback for the rewarded ad being shown; each successful showRewardedVideoAd replaces it,
     * so only the latest caller receives later listener events.
     */
    private static IAdsCompletedCallback mIAdCompletedCallback;//播放广告回调

    private static final String AD_INTER_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static MaxInterstitialAd mInterstitialAd;
    /**
     * Counts consecutive interstitial load failures to size the retry delay; a successful load
     * resets it to zero.
     */
    private static int interstitialRetryAttempt;

    private static final String AD_REWARDEDVIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static MaxRewardedAd mRewardedAd;
    private static int rewardedVideoRetryAttempt;

    private static final String AD_BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";

    /**
     * Must run before any other method here; the ad objects are created only inside the
     * initialization listener, so until it fires the show methods report failure and showBannerAd
     * returns without effect.
     */
    protected static void init(Activity activity){
        mActivity = activity;
        AppLovinSdk.getInstance(mActivity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(mActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.w(TAG, "onSdkInitialized: "  );
                // AppLovin SDK is initialized, start loading ads
                createInterstitialAd();
                createRewardedAd();
                createBannerAd();
            }
        });
    }

    /**
     * Stores the requested state so a banner that finishes loading later takes it on, and applies
     * it now; GONE also removes the banner from layout. If the banner does not exist yet, the call
     * is dropped and the flag keeps its old value.
     */
    protected static void showBannerAd(boolean isShow ){
        if( adView == null )
            return ;
        isShowBannerAd = isShow ;
        if( isShow ){
            adView.setVisibility(View.VISIBLE);
        }else adView.setVisibility(View.GONE);
    }

    /**
     * If no interstitial exists yet or none is ready, onAdShowFailedCall fires at once and the
     * callback is not stored. Otherwise the callback gets onShowAdCall on display and
     * rewardedVideoCompletedCall on close.
     */
    protected static void showInterstitialAd( IAdsCompletedCallback callback   ){
        if ( mInterstitialAd != null && mInterstitialAd.isReady() ){
            mInterstitialAd.showAd();
            // The callback is stored only after showAd, and when the ready check fails any earlier
            // stored callback stays in place.
            mInterstitialAdCallback = callback;
        }else{  callback.onAdShowFailedCall();  }
    }

    protected static void showRewardedVideoAd( IAdsCompletedCallback iAdCompletedCallback  ){
        if ( mRewardedAd != null && mRewardedAd.isReady() ){
            // Stored before showAd so that the listener's display event already sees this caller.
            mIAdCompletedCallback = iAdCompletedCallback;
            mRewardedAd.showAd();
        }else{  iAdCompletedCallback.onAdShowFailedCall();  }
    }

    //******************************[插屏]*****************************************
    private static IAdsCompletedCallback mInterstitialAdCallback ;
    /**
     * Listener for the single interstitial instance; it reloads after each close or display
     * failure, so an ad is normally preloaded for the next show.
     */
    private static final MaxAdListener mInterstitialMaxAdListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(final MaxAd ad) {
            // Interstitial ad is ready for you to show. ad.isReady() now returns 'true'
            // Reset retry attempt
            interstitialRetryAttempt = 0;
            Log.w(TAG, "onAdLoaded: "  ); }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.w(TAG, "onAdDisplayed:Interstitial "  );
            if( mInterstitialAdCallback != null ) mInterstitialAdCallback.onShowAdCall();
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            // Interstitial ad is hidden. Pre-load the next ad
            mInterstitialAd.loadAd();
            // A closed interstitial reports through rewardedVideoCompletedCall, the same method
            // the rewarded flow uses to grant a reward.
            mInterstitialAdCallback.rewardedVideoCompletedCall();
            Log.w(TAG, "onAdHidden: "  );
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.w(TAG, "onAdClicked: "  );
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            // Interstitial ad failed to load
            // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
            Log.w(TAG, "onAdLoadFailed: " + adUnitId + "," + error  );
            interstitialRetryAttempt++;
            // Delay is 2^min(6, attempts) seconds: the first failure waits 2 s and the third 8 s,
            // and from the sixth failure on it stays at 64 s.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow(2, Math.min(6, interstitialRetryAttempt)) );
            // Handler() binds to the looper of the thread running this callback; the delayed task
            // reloads the same ad object.
            new Handler().postDelayed( new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.loadAd();
                }
            }, delayMillis );
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            // Interstitial ad failed to display; load the next ad.
            Log.w(TAG, "onAdDisplayFailed: " + ad + "," + error  );
            mInterstitialAd.loadAd();
            // Callers can learn of a failure after showAd started, not only from the ready check
            // in showInterstitialAd.
            mInterstitialAdCallback.onAdShowFailedCall();
        }
    };
    /**
     * Creates the only interstitial object and starts its first load; later loads come from the
     * listener.
     */
    private static void createInterstitialAd(){
        mInterstitialAd = new MaxInterstitialAd(AD_INTER_ID, mActivity );
        mInterstitialAd.setListener( mInterstitialMaxAdListener );

        // Load the first ad
        mInterstitialAd.loadAd();
    }

    //********************************[激励]***************************************
    private static final MaxRewardedAdListener mRewardedVideoMaxRewardedAdListener = new MaxRewardedAdListener(){
        public void onRewardedVideoStarted(MaxAd ad ){
            Log.w(TAG, "MaxRewardedAdListener--onRewardedVideoStarted: "  );
        }
        public void onRewardedVideoCompleted( MaxAd ad ){
            Log.w(TAG, "MaxRewardedAdListener--onRewardedVideoCompleted: "  );
        }
        // The reward is granted here; onRewardedVideoCompleted only logs.
        public void onUserRewarded(MaxAd ad, MaxReward reward ){
            Log.w(TAG, "MaxRewardedAdListener--onUserRewarded: "  );
            if( mIAdCompletedCallback != null ) mIAdCompletedCallback.rewardedVideoCompletedCall();
        }
        public void onAdLoaded(MaxAd ad ){
            Log.w(TAG, "MaxRewardedAdListener--onAdLoaded: "  );
            rewardedVideoRetryAttempt = 0;
        }
        public void onAdDisplayed(MaxAd ad ){
            Log.w(TAG, "MaxRewardedAdListener--onAdDisplayed: "  );
            if( mIAdCompletedCallback != null ) mIAdCompletedCallback.onShowAdCall();
        }
        // Reloads on close so the next showRewardedVideoAd finds a ready ad; the stored callback
        // is not told about the close.
        public void onAdHidden(MaxAd ad ){
            mRewardedAd.loadAd();
            Log.w(TAG, "MaxRewardedAdListener--onAdHidden: "  );
        }
        public void onAdClicked(MaxAd ad ){
            Log.w(TAG, "MaxRewardedAdListener--onAdClicked: "  );
            if( mIAdCompletedCallback != null ) mIAdCompletedCallback.onClickedAdCall();
        }
        public void onAdLoadFailed( String adUnitId, MaxError error ){
            // Rewarded ad failed to load
            // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
            Log.w(TAG, "MaxRewardedAdListener--onAdLoadFailed: " + adUnitId + "," + error   );
            rewardedVideoRetryAttempt++;
            // Same backoff as the interstitial but with its own counter: 2, 4, 8 seconds and so
            // on, capped at 64 seconds.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow(2, Math.min(6, rewardedVideoRetryAttempt)) );
            new Handler().postDelayed( new Runnable() {
                @Override
                public void run() {
                    mRewardedAd.loadAd();
                }
            }, delayMillis );
        }
        public void onAdDisplayFailed( MaxAd ad, MaxError error ){
            mRewardedAd.loadAd();
            Log.w(TAG, "MaxRewardedAdListener--onAdDisplayFailed: "  );
            if( mIAdCompletedCallback != null ) mIAdCompletedCallback.onAdShowFailedCall();
        }
    };
    private static void createRewardedAd( ){
        mRewardedAd = MaxRewardedAd.getInstance( AD_REWARDEDVIDEO_ID, mActivity );
        mRewardedAd.setListener( mRewardedVideoMaxRewardedAdListener );
        // Load the first ad
        mRewardedAd.loadAd();
    }

//***************************带高度的Banner**********************************
    private static MaxAdView adView = null;
    /**
     * Requested banner visibility, hidden by default; every banner load applies it, so refreshed
     * banners respect it.
     */
    private static boolean isShowBannerAd = false;

    private static final MaxAdViewAdListener mMaxAdViewAdListener = new MaxAdViewAdListener() {
        @Override
        public void onAdExpanded(final MaxAd ad) {
            Log.w(TAG, "banner---onAdExpanded: " + ad);
        }

        @Override
        public void onAdCollapsed(final MaxAd ad) {
            Log.w(TAG, "banner---onAdCollapsed: " + ad);
        }

        @Override
        public void onAdLoaded(final MaxAd ad) {
            Log.w(TAG, "banner---onAdLoaded: " + ad);
            // The cast holds because createBannerAd attached the view with
            // FrameLayout.LayoutParams through addContentView.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
            adView.setLayoutParams(layoutParams);
            // A freshly loaded banner stays GONE unless showBannerAd(true) was called earlier.
            adView.setVisibility( (isShowBannerAd)? View.VISIBLE : View.GONE );
        }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.w(TAG, "banner---onAdDisplayed: " + ad);
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            Log.w(TAG, "banner---onAdHidden: " + ad);
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.w(TAG, "banner---onAdClicked: " + ad);
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            Log.w(TAG, "banner---onAdLoadFailed: " + adUnitId + ","  + error);
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            Log.w(TAG, "banner---onAdDisplayFailed: " + ad + ","+ error);
        }
    };

    /**
     * Places the banner over the Activity's content, full width and as tall as the banner_height
     * dimension resource, then starts loading; only the load listener or showBannerAd makes it
     * visible.
     */
    private static void createBannerAd(){
        adView = new MaxAdView( AD_BANNER_ID, mActivity );
        adView.setListener( mMaxAdViewAdListener );

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        int heightPx = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        mActivity.addContentView( adView, ( new FrameLayout.LayoutParams(width, heightPx)) );
        adView.loadAd();
    }
}
