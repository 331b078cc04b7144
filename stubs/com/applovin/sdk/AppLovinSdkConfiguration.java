/* Stand-in for the AppLovin SDK's configuration, not the real SDK: it carries nothing. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
