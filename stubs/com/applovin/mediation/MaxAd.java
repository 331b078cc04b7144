/* Stand-in for a loaded AppLovin MAX ad, not the real SDK: it names its ad unit. */
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "MaxAd{" + adUnitId + "}";
    }
}
