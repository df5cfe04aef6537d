// Stand-in for the ad service's SDK, which can't be had here: plain, with only the members CsjAd calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.appId);
        adManager = new TTAdManager();
    }

    /** Works only after init. */
    public static TTAdManager getAdManager() {
        if (adManager == null) throw new IllegalStateException("TTAdSdk.init has not run");
        return adManager;
    }
}
