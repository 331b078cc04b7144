/*
 * Stand-in for a Pangle express (banner) ad, not the real SDK: render() reports a plain grey view
 * of the requested size later on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in shows one banner and never slides to another. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    /** No user can dislike the stand-in's banner, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (slot.expressWidth * density), (int) (slot.expressHeight * density)));
        TTAdNative.post(() -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight));
    }
}
