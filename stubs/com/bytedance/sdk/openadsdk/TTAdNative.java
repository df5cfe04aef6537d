// Stand-in for the ad service's SDK, which can't be had here: plain, with only the members CsjAd calls.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

/** Loads ads: each load delivers a new ad to its listener at once, or an error when a test asked for one. */
public class TTAdNative {
    /** Set by a test only: the next load ends in an error. */
    private static boolean failNextLoad;

    public static void failNextLoad() {
        failNextLoad = true;
    }

    private static boolean failing() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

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

    /**
     * Calls back before returning, unlike the real SDK, which loads over the network and calls
     * back later.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Log.i("TTAdSdk", "loadRewardVideoAd " + adSlot.codeId);
        if (failing()) {
            listener.onError(-1, "load error");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.codeId));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Log.i("TTAdSdk", "loadFullScreenVideoAd " + adSlot.codeId);
        if (failing()) {
            listener.onError(-1, "load error");
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot.codeId));
        listener.onFullScreenVideoCached();
    }
}
