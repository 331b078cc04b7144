/* Stand-in for Pangle's constants, not the real SDK. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes { CUSTOMIZE_SCENES }
}
