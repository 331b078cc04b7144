/* Stand-in for Pangle's load types, not the real SDK. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD, LOAD }
