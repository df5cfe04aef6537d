// Stand-in for the ad service's SDK, which can't be had here: plain, with only the members CsjAd calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/** A loaded full-screen video: a show plays it through its listener at once, to the close. */
public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    /** Set by a test only: the next show is skipped. */
    private static boolean skipNextShow;
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public static void skipNextShow() {
        skipNextShow = true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the whole show to onAdClose before returning; the real ad plays on its own screen and
     * calls back later.
     */
    public void showFullScreenVideoAd(Activity activity) {
        Log.i("TTAdSdk", "showFullScreenVideoAd " + codeId);
        boolean skip = skipNextShow;
        skipNextShow = false;
        listener.onAdShow();
        if (skip) {
            listener.onSkippedVideo();
        } else {
            listener.onVideoComplete();
        }
        listener.onAdClose();
    }
}
