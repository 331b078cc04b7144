/*
 * Wraps the ad SDK in static helpers for the Unity activity. init configures and starts the SDK;
 * only when its success callback fires does it create the shared TTAdNative and preload a banner,
 * a full-screen video and a rewarded video. Each loaded ad waits in a static field until a show
 * method plays it once and clears the field, and the close listeners start the next load so a
 * fresh ad is ready. The rewarded path sets isWatchCompleted on a verified reward and reports it,
 * when the ad closes, through the IAdsCompletedCallback passed to showRewardedVideoAd.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class PangleSDK {

    private static String TAG = "------------>>"+PangleSDK.class.getSimpleName();

    /**
     * Set by init and reused for UI-thread work, adding the banner container and showing the video
     * ads.
     */
    private static Activity mActivity = null;
    /**
     * Stays null until SDK init succeeds; until then the video loads do nothing, and the banner
     * load starts only from the success callback.
     */
    private static TTAdNative mTTAdNative = null;
    /**
     * Created on the UI thread by loadBannerAd; holds at most one rendered banner view.
     */
    private static FrameLayout mBannerView = null;
    /**
     * Initial visibility applied when a banner loads; while false the container stays hidden until
     * onRenderSuccess calls showBannerAd(true).
     */
    private static boolean isShowBannerAd = false;

    private final static String APP_ID = "YOUR_PANGLE_APP_ID";

    // banner广告ad-code
    private final static String AD_BANNER_ID = "YOUR_BANNER_CODE_ID";
    private final static String AD_INTER_ID = "YOUR_FULLSCREEN_CODE_ID";
    private final static String AD_REWARDEDVIDEO_ID = "YOUR_REWARDED_CODE_ID";

    /**
     * Holds the callback from the latest successful showRewardedVideoAd call; onAdClose reads it
     * later, so a newer show replaces it.
     */
    private static IAdsCompletedCallback mIAdCompletedCallback;
    protected static void init(Activity activity){
        mActivity = activity;
        TTAdSdk.init(activity,
                new TTAdConfig.Builder()
                        .appId(APP_ID)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .appName("飞舞吧蜜蜂")
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .needClearTaskReset()
                        .build(),
                new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i(TAG, "success: "+ TTAdSdk.isInitSuccess());
                // The ad loader is built only after success, which is why the three preloads are
                // chained here rather than in init itself.
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                loadBannerAd();
                loadFullScreenVideoAd();
                loadRewardedVideoAd();
            }
            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
        // Runs straight after the init call, without waiting for the success or fail callback.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
    }
    /**
     * 展示Banner广告
     */
    protected static void showBannerAd(boolean isShow) {
        // Before loadBannerAd has created the container, the request is dropped; the logged child
        // is null while no banner has rendered yet.
        if (mBannerView == null) return;
        Log.w(TAG, "showBannerAd: "+ mBannerView.getChildAt(0));
        // GONE rather than INVISIBLE, so the hidden banner also gives up its layout space.
        mBannerView.setVisibility(isShow? View.VISIBLE : View.GONE);
    }
    /**
     * 展示全屏广告
     */
    private static TTFullScreenVideoAd mFullScreenVideoAd = null;
    protected static void showFullScreenVideoAd() {
        // A cached ad is shown once and the field cleared so it is not replayed; with none ready,
        // the call only starts a load and shows nothing, giving the caller no signal.
        if(mFullScreenVideoAd !=null){
            mFullScreenVideoAd.showFullScreenVideoAd(mActivity);
            mFullScreenVideoAd = null;
        }else{
            loadFullScreenVideoAd();
        }
    }
    /**
     * 展示视频广告
     */
    private static TTRewardVideoAd mRewardVideoAd = null;
    /**
     * Reset on every rewarded load and set only by a verified reward, so onAdClose pays out just
     * for the ad that was actually watched.
     */
    private static boolean isWatchCompleted = false;
    protected static void showRewardedVideoAd(IAdsCompletedCallback iAdCompletedCallback) {
        if (mRewardVideoAd != null) {
            mIAdCompletedCallback = iAdCompletedCallback;
            // Passes the custom-scene constant with a scene label; the field is cleared right
            // away, so the next show needs the reload started in onAdClose.
            mRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mRewardVideoAd = null;
        }else{
            // Failure is reported at once and, once init has succeeded, a load started, so a later
            // retry can find an ad ready.
            iAdCompletedCallback.onAdShowFailedCall();
            loadRewardedVideoAd();
        }
    }

    /******************************************************************
     ***********************************************
     *******                                                   *******
     *******               预  加  载  广  告                      *******
     *******                                                   *******
     ***********************************************
     *****************************************************************/
    // 1 Banner 广告
    private static void loadBannerAd(){
            // View creation and addContentView are view changes, which Android only allows on the
            // UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                Log.i(TAG, "LoadBannerAd" );
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                mBannerView = new FrameLayout(mActivity);
                // addContentView layers the container over the existing content, pinned
                // bottom-centre by the gravity above.
                mActivity.addContentView(mBannerView,layoutParams);
               
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(AD_BANNER_ID) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1到3条
                        .setExpressViewAcceptedSize(350, 45) //期望模板广告view的size,单位dp
                        .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                        .build();
                
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i(TAG, "loadBanner err: " + code + " message:" + message);
                        // On a load error the container is emptied so no stale banner remains.
                        mBannerView.removeAllViews();
                    }
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // Only the first ad is used, matching the request for a single ad.
                        TTNativeExpressAd ad = ads.get(0);
                        // 30 * 1000 gives a 30000 ms, i.e. 30 second, slide interval.
                        ad.setSlideIntervalTime(30 * 1000);
                        // Rendering finishes asynchronously; the view arrives in
                        // mBannerListener.onRenderSuccess, which puts it in the container.
                        ad.render();
                        mBannerView.setVisibility(isShowBannerAd ? View.VISIBLE : View.GONE);
                        ad.setExpressInteractionListener(mBannerListener);
                        ad.setDislikeCallback(mActivity, mBannerDislikeListener);
                    }
                });
        }});
    }
    private static TTAdDislike.DislikeInteractionCallback mBannerDislikeListener =
            new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {}
        @Override
        public void onSelected(int position, String value, boolean enforce) {
            // Choosing a dislike reason removes the banner view, while the empty container stays
            // in the layout.
            mBannerView.removeAllViews();
        }
        @Override
        public void onCancel() {}
    };
    private static TTNativeExpressAd.ExpressAdInteractionListener mBannerListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {}
        @Override
        public void onAdShow(View view, int type) {}
        @Override
        public void onRenderFail(View view, String msg, int code) {}
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // Clearing first keeps only one banner in the container; showing it then overrides
            // whatever isShowBannerAd set at load time.
            mBannerView.removeAllViews();
            mBannerView.addView(view);
            showBannerAd(true);
        }
    };
    // 2 全屏视频 全屏广告
    private static void loadFullScreenVideoAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD_INTER_ID) //广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        if (mTTAdNative == null) return;
        // Load errors and cache events are ignored; only a loaded ad is stored, together with the
        // listener that reloads on close.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {}
            @Override
            public void onFullScreenVideoCached() {}
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {}
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mFullScreenVideoAd = ad;
                mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
            }
        });
    }
    private static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener =
            new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {}
        @Override
        public void onAdVideoBarClick() {}
        @Override
        public void onAdClose() {
            // Reloading on close keeps one ad ready for the next showFullScreenVideoAd call.
            loadFullScreenVideoAd();
        }
        @Override
        public void onVideoComplete() {}
        @Override
        public void onSkippedVideo() {}
    };
    // 3 视频 激励广告
    private static void loadRewardedVideoAd(){
        // Unlike the other two slots this request is marked LOAD rather than PRELOAD and asks for
        // vertical video.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD_REWARDEDVIDEO_ID) //广告位id
                .setOrientation(TTAdConstant.VERTICAL)  //设置期望视频播放的方向：为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .setAdLoadType(TTAdLoadType.LOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();
        if (mTTAdNative == null) return;
        
        // All rewarded loads share one listener, whose load callback attaches a fresh interaction
        // listener to each ad.
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoAdListener);
    }
    private static final TTAdNative.RewardVideoAdListener mRewardVideoAdListener =
            new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            Log.i(TAG,"loadRewardVideoAd err: "+ code + " message:" + message);
            // Shows a short toast through UnityPlayerActivity.sInstance on every failed rewarded
            // load, including the reload started after a show failure.
            Toast.makeText(UnityPlayerActivity.sInstance, "暂无广告，请稍后再试", Toast.LENGTH_SHORT).show();
        }
            /**
             * 视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
             */
            @Override
            public void onRewardVideoCached() {
                Log.w(TAG, "Callback --> onRewardVideoCached");
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e(TAG, "Callback --> onRewardVideoAdLoad");
            // Clearing the flag here stops a reward verified on the previous ad from paying out
            // for this one.
            isWatchCompleted = false;
            mRewardVideoAd = ad;
            mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onAdClose() {
                    Log.w(TAG, "onAdClose: ");
                    // The reload starts before the callback so an ad can be ready sooner; e.g.
                    // verify then close calls rewardedVideoCompletedCall, closing before
                    // verification calls nothing.
                    loadRewardedVideoAd();
                    if (isWatchCompleted && mIAdCompletedCallback != null) {
                        mIAdCompletedCallback.rewardedVideoCompletedCall();
                    }
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    // The logged field is normally already null here, because showRewardedVideoAd
                    // cleared it right after starting playback.
                    Log.i(TAG, "onRewardVerify code: "+code+" message: "+ msg+ " showCSJRewardVideo:" + mRewardVideoAd);
                    if (rewardVerify) {
                        // A false verification leaves the flag unchanged; it is only reset when
                        // the next ad loads.
                        isWatchCompleted = true;
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                }
            });
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

        }
    };

    //unity 调用
    public void Callback_Reward(){
        // Only writes a debug log line; it is an instance method, unlike the static helpers above.
        Log.d( TAG, "callback_reward");

    }
}
