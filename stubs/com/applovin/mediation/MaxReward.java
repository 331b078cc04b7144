/* Stand-in for an AppLovin MAX reward, not the real SDK: it carries nothing. */
package com.applovin.mediation;

public class MaxReward {
}
