package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's launcher activity. It starts every analytics and ad SDK; the Unity engine's own view is
 * not part of this project.
 */
public class UnityPlayerActivity extends Activity {
    public static UnityPlayerActivity sInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        FireBaseAnalysis.init(this);
        FlurryAnalysis.init(this);
        TenjinAnalysis.init(this);
        AppLovinMaxSDK.init(this);
        PangleSDK.init(this);
    }
}
