/*
 * Adds the reward placeholder over the activity's content and calls onShow; a tap calls onReward
 * and then onClose, in that order.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.graphics.Color;

import com.zw.fuse.callback.RewardCallback;

/**
 * 激励广告：over the activity's content; a tap ends it with the reward.
 */
public class RewardAd {

    public void showRewardAd(Activity activity, final RewardCallback callback) {
        Placeholder.show(Placeholder.content(activity), Color.rgb(46, 125, 50), "Reward",
                new Runnable() {
                    @Override
                    public void run() {
                        callback.onReward();
                        callback.onClose();
                    }
                });
        callback.onShow();
    }
}
