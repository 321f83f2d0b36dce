/*
 * Events from RewardAd: onShow, then onReward and onClose on a tap.
 */
package com.zw.fuse.callback;

public interface RewardCallback {
    void onShow();

    /**
     * Called when the player has earned the reward, before onClose.
     */
    void onReward();

    void onClose();
}
