/* Stand-in for a Pangle full-screen video ad, not the real SDK: a show is shown, then closed. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only onAdShow and onAdClose fire here; Pangle also calls onVideoComplete when the video
     * plays through.
     */
    public void showFullScreenVideoAd(Activity activity) {
        Log.i(TTAdNative.TAG, "show " + codeId);
        TTAdNative.post(() -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }
}
