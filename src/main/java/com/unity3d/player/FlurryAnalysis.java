/*
 * Starts the Flurry agent with verbose logging and passes named events with their string
 * parameters directly to FlurryAgent.logEvent.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.Map;

public class FlurryAnalysis {
    private static final String FLURRY_APIKEY = "YOUR_FLURRY_API_KEY";

    //init flurry analysis
    public static void init( Context context ){

        // Builds and starts the agent for this context with the key above, so it must run before
        // postMessage.
        new FlurryAgent
                .Builder()
                .withLogLevel(Log.VERBOSE)
                .withLogEnabled(true)
                .build(context, FLURRY_APIKEY);
    }

    public static void postMessage(String name, Map<String,String> param){
        FlurryAgent.logEvent( name, param );
    }
}
