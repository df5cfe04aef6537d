// Stand-in for TalkingData's game analytics client and server, which can't be had here: a small working
// replacement that records each call by logging it under the app key and channel it was started with.
package com.tendcloud.tenddata;

public class TDGAMission {
    public static void onBegin(String missionId) {
        TalkingDataGA.record("mission begin " + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("mission completed " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.record("mission failed " + missionId + " cause " + cause);
    }
}
