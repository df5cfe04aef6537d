// Stand-in for the ad service's SDK, which can't be had here: plain, with only the members CsjAd calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/** A loaded reward ad: a show plays it through its listener at once, to the reward and the close. */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    /** Set by a test only: "skip", "error" or "unverified" ends the next show that way. */
    private static String nextShowEnd;
    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public static void skipNextShow() {
        nextShowEnd = "skip";
    }

    public static void failNextShow() {
        nextShowEnd = "error";
    }

    public static void rejectNextReward() {
        nextShowEnd = "unverified";
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here; the real ad passes download progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Calls every callback, through onAdClose, before returning, unlike the real ad, which plays
     * on its own screen.
     */
    public void showRewardVideoAd(Activity activity) {
        Log.i("TTAdSdk", "showRewardVideoAd " + codeId);
        String end = nextShowEnd;
        nextShowEnd = null;
        listener.onAdShow();
        if ("skip".equals(end)) {
            listener.onSkippedVideo();
        } else if ("error".equals(end)) {
            listener.onVideoError();
        } else {
            listener.onVideoComplete();
            listener.onRewardVerify(!"unverified".equals(end), 0, "", 0, "");
        }
        listener.onAdClose();
    }
}
