// Stand-in for the ad service's RewardItem: the reward of a rewarded ad (never granted here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
