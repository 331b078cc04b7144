/*
 * Forwards named analytics events to Firebase Analytics, copying each map entry into a string
 * Bundle parameter; init must run before postMessage.
 */
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FireBaseAnalysis {
    private static FirebaseAnalytics mFirebaseAnalytics;

    protected static void init(Context context){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance( context );
    }

    /**
     * An empty map logs the event with no parameters.
     */
    protected static void postMessage( String name, Map<String,String> m ){
        Bundle bundle = new Bundle();
        for (String key: m.keySet() ) {
            bundle.putString( key, m.get(key) );
        }
        mFirebaseAnalytics.logEvent( name, bundle );
    }

}
