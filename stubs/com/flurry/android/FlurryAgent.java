/* Stand-in for Flurry Analytics, not the real SDK: each event goes to the log under "Flurry". */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    public static void logEvent(String name, Map<String, String> params) {
        Log.i("Flurry", name + " " + params);
    }

    /** The stand-in logs every event at the same level, so the settings are not kept. */
    public static class Builder {
        public Builder withLogLevel(int level) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public void build(Context context, String apiKey) {
        }
    }
}
