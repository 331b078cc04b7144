package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does and plays the game's part, recording each callback it gets. */
abstract class SdkTestBase {
    static final String LOAD_FAILS = "stubs.ads.loadFails";
    static final String CLOSE_BEFORE_REWARD = "stubs.ads.closeBeforeReward";
    static final String DISPLAY_FAILS = "stubs.ads.displayFails";

    final List<String> calls = new ArrayList<>();
    final IAdsCompletedCallback callback = new IAdsCompletedCallback() {
        public void onShowAdCall() { calls.add("show"); }
        public void onClickedAdCall() { calls.add("clicked"); }
        public void onAdShowFailedCall() { calls.add("failed"); }
        public void rewardedVideoCompletedCall() { calls.add("completed"); }
    };
    UnityPlayerActivity activity;

    /** Starts a fresh activity and lets the SDKs' init and first loads report. */
    ViewGroup start() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        return activity.findViewById(android.R.id.content);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clears the SDK's static ad objects, as in a fresh process before its init has reported. */
    static void forget(Class<?> sdk, String... fields) throws ReflectiveOperationException {
        for (String name : fields) {
            Field field = sdk.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    @After
    public void clearProperties() {
        System.clearProperty(LOAD_FAILS);
        System.clearProperty(CLOSE_BEFORE_REWARD);
        System.clearProperty(DISPLAY_FAILS);
    }
}
