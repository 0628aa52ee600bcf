/*
 * Stand-in for the ad SDK's reward: it is handed over when a rewarded ad has been watched.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    RewardItem() {
    }
}
