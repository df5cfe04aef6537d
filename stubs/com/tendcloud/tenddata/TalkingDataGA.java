// Stand-in for TalkingData's game analytics client and server, which can't be had here: a small working
// replacement that records each call by logging it under the app key and channel it was started with.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    private static String appKey, channel;

    public static void init(Context context, String appKey, String channel) {
        TalkingDataGA.appKey = appKey;
        TalkingDataGA.channel = channel;
        record("init");
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void onEvent(String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(String eventId, Map<String, Object> parameters) {
        record("event " + eventId + " " + parameters);
    }

    public static void onPause(Activity activity) {
        record("session pause " + activity.getClass().getSimpleName());
    }

    public static void onResume(Activity activity) {
        record("session resume " + activity.getClass().getSimpleName());
    }

    /**
     * Only writes a log line, with null key and channel before init; the real TalkingData client
     * sends the data on to its servers.
     */
    static void record(String what) {
        Log.i("TalkingDataGA", "[" + appKey + "/" + channel + "] " + what);
    }
}
