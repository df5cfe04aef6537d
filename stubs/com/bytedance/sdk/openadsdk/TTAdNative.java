// Stand-in for the ad service's SDK, which can't be had here: plain, with only the members CsjAd calls.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

/** Loads ads: each load delivers a new ad to its listener at once. */
public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Log.i("TTAdSdk", "loadRewardVideoAd " + adSlot.codeId);
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.codeId));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Log.i("TTAdSdk", "loadFullScreenVideoAd " + adSlot.codeId);
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot.codeId));
        listener.onFullScreenVideoCached();
    }
}
