/*
 * Connects to Tenjin for the Google Play store and sends each event as a single name built from
 * the event name and its parameters.
 */
package com.unity3d.player;

import android.content.Context;

import com.tenjin.android.TenjinSDK;

import java.util.Map;

public class TenjinAnalysis {
    private static final String API_KEY = "YOUR_TENJIN_API_KEY";
    private static TenjinSDK sTenjinInstance;

    protected static void init(Context context ){

        sTenjinInstance = TenjinSDK.getInstance(context, API_KEY);
        sTenjinInstance.setAppStore( TenjinSDK.AppStoreType.googleplay );
        sTenjinInstance.connect();
    }

    public static void postMessage(String name, Map<String,String> param){

        // Parameters are folded into the event name: the name, an underscore, then the map's
        // toString() text.
        sTenjinInstance.eventWithName( name+"_"+param.toString() );

    }

}
