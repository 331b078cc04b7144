/* Stand-in for the Tenjin SDK, not the real SDK: each event goes to the log under "Tenjin". */
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    public enum AppStoreType { googleplay }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK();
    }

    public void setAppStore(AppStoreType store) {
    }

    /** The stand-in has no server to connect to. */
    public void connect() {
    }

    public void eventWithName(String name) {
        Log.i("Tenjin", name);
    }
}
