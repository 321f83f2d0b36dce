/*
 * Acts as the default channel when no third-party channel class is found. The splash, reward,
 * interstitial and banner calls each build a new ad object and show it, while init and exit do
 * nothing. SdkManager reaches this class only through reflection on the Object[] overloads. These
 * unpack the packed arguments by position and call the typed methods. uploadAdClick lets
 * subclasses send ad click data to the server.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.zw.fuse.ISdk;
import com.zw.fuse.ad.BannerAd;
import com.zw.fuse.ad.FullVideoAd;
import com.zw.fuse.ad.RewardAd;
import com.zw.fuse.ad.SplashAd;
import com.zw.fuse.bean.AdData;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.ExitCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.SDKUtil;
import com.zw.fuse.utils.ZWServerHelper;

// Base渠道类
public class BaseChannel extends BaseFuseSdk implements ISdk {

    @Override
    public void bannerAd(Activity activity, BannerCallback callback, FrameLayout frameLayout) {
        Debug.d("bannerAd");
        BannerAd bannerAd = new BannerAd();
        bannerAd.showBannerAd(activity, callback, frameLayout);
    }

    /**
     * Reflection target: the array must hold activity, callback and frame layout in that order, as
     * SdkManager.bannerAd packs it. A wrong type or a short array throws, and callReflection only
     * logs that error.
     */
    public void bannerAd(Object[] args) {
        bannerAd((Activity) args[0], (BannerCallback) args[1], (FrameLayout) args[2]);
    }

    @Override
    public void exit(Activity activity, ExitCallback callback) {
    }

    public void exit(Object[] args) {
        exit((Activity) args[0], (ExitCallback) args[1]);
    }

    @Override
    public void init(Context context, String announced, String mark, String key) {
    }

    /**
     * Expects context, announced, mark and key in that order; any String slot may be null, since
     * the cast accepts null.
     */
    public void init(Object[] args) {
        init((Context) args[0], (String) args[1], (String) args[2], (String) args[3]);
    }

    @Override
    public void interstitialAd(Activity activity, InterstitialCallback callback) {
        Debug.d("interstitialAd");
        FullVideoAd fullVideoAd = new FullVideoAd();
        fullVideoAd.showFullVideoAd(activity, callback);
    }

    public void interstitialAd(Object[] args) {
        interstitialAd((Activity) args[0], (InterstitialCallback) args[1]);
    }

    @Override
    public void rewardAd(Activity activity, RewardCallback callback) {
        Debug.d("rewardAd");
        RewardAd rewardAd = new RewardAd();
        rewardAd.showRewardAd(activity, callback);
    }

    public void rewardAd(Object[] args) {
        rewardAd((Activity) args[0], (RewardCallback) args[1]);
    }

    @Override
    public void splashAd(Activity activity, SplashCallback callback) {
        Debug.d("splashAd");
        SplashAd splashAd = new SplashAd();
        splashAd.showSplashAd(activity, callback);
    }

    public void splashAd(Object[] args) {
        splashAd((Activity) args[0], (SplashCallback) args[1]);
    }

    /**
     * Builds an AdData record and uploads it with the inherited mActivity as the context. third_id
     * is read from channel.properties on every call, so mActivity must already be set.
     */
    protected  void  uploadAdClick(String url,String thirdUnique,String sourceAdsId,String type){
        AdData bean = new AdData();
        bean.setSouceAdsId(sourceAdsId);
        bean.setThird_id(SDKUtil.getPropertiesParams(mActivity,"channel.properties","third_id"));
        bean.setThirdUnique(thirdUnique);
        bean.setUrl(url);
        bean.setType(type);
        ZWServerHelper.uploadAdData(mActivity,bean);
    }
}
