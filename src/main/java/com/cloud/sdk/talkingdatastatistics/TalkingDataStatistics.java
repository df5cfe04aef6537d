/*
 * Adapts the TalkingData game analytics SDK to the IStatistics plug-in contract. The host must
 * call doApplication first, which copies the app key and channel from the "TalkingDataStatistics"
 * statistics config into fields. It then calls init, which starts the SDK with those fields and
 * registers the device id as an anonymous account. Events reach TalkingData through uMStatistics
 * and the string-typed dispatcher doStatistics, while doPause and doResume report the activity
 * lifecycle. The other interface callbacks are left empty.
 */
package com.cloud.sdk.talkingdatastatistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cloud.common.LogUtil;
import com.cloud.configs.StatisticsConfig;
import com.cloud.sdk.controls.SDKController;
import com.cloud.sdk.statistics.IStatistics;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataStatistics implements IStatistics {
    Activity _app;
    private String _name = "TalkingDataStatistics";

    private String _appkey, _channelId;

    @Override
    public void init(Context context) {
        // The context is cast to Activity, so init, like doPause and doResume, throws
        // ClassCastException if it is given any other kind of Context.
        _app = (Activity) context;
        LogUtil.debug("TalkingData--->", "--------->come in Talkingdata!!!!!", _appkey, _channelId);
        // _appkey and _channelId are set only by doApplication, so calling init before it passes
        // null for both.
        TalkingDataGA.init(context, _appkey, _channelId);
        String deviceId = TalkingDataGA.getDeviceId(context);
        // The TalkingData device id doubles as the account id, so each install is tracked as one
        // anonymous player.
        TDGAAccount.setAccount(deviceId).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        Log.w("App", "talking data");
    }

    @Override
    public void doApplication(Context context) {
        // The lookup key is _name, so the config must be registered under exactly
        // "TalkingDataStatistics" for the key and channel to be found.
        StatisticsConfig statisticsConfig = SDKController.getStatisticsConfig(_name);
        _appkey = statisticsConfig.appKey;
        _channelId = statisticsConfig.channel;
    }

    @Override
    public void fBStatistics(int en, String s, String s1, String s2, String s3) {
    }

    @Override
    public void AFStatistics(String s) {
    }

    @Override
    public void adjustStatistics(String s) {
    }

    @Override
    public void uMStatistics(int en, String s) {
        // The int argument is ignored and only the event name is sent.
        TalkingDataGA.onEvent(s);
    }

    @Override
    public void trackStatistics(String s) {
    }

    @Override
    public void AppsFStatistics(String s, String s1, String s2) {
    }

    @Override
    public void firebaseStatistics(int i, String eventId, String itemId, String itemName, String itemCategory) {

    }

    @Override
    public void firebaseEvel(String eventName, Bundle params) {
    }

    @Override
    public void uMStartLevel(String level) {
    }

    @Override
    public void uMPlayerLevel(int level) {
    }

    @Override
    public void pangolinStatistics(String ecpm, String rit, String adid) {
    }

    @Override
    public void doStatistics(Object... args) {
        // args[0] picks the action and args[1] is the event or level name, so every call needs at
        // least two non-null arguments; any other args[0] value is logged and then dropped by the
        // switch.
        LogUtil.debug("TalkingData--->", "doStatisticsssss---->type：" + args[0].toString() + args[1].toString());
        switch (args[0].toString()) {
            case "Event":
                LogUtil.debug("TalkingData--->", "event!" + args[1].toString());
                LogUtil.debug("TalkingData--->", "key!" + args[3]);
                LogUtil.debug("TalkingData--->", "value!" + args[2]);
                // For "Event", args[2] is the value and args[3] the key. If both are null, a bare
                // event is sent; otherwise both must be non-null. For example, ("Event", "shop",
                // "gold", "item") sends "shop" with the map {item: gold}.
                if (args[2] == null && args[3] == null) {
                    TalkingDataGA.onEvent(args[1].toString());
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put(args[3].toString(), args[2].toString());
                    TalkingDataGA.onEvent(args[1].toString(), map);
                }
                break;
            case "LevelStart":
                LogUtil.debug("TalkingData--->", "LevelStart:" + args[1].toString());
                TDGAMission.onBegin(args[1].toString());
                break;
            case "LevelFinish":
                LogUtil.debug("TalkingData--->", "LevelFinish:" + args[1].toString());
                TDGAMission.onCompleted(args[1].toString());
                break;
            case "LevelFail":
                LogUtil.debug("TalkingData--->", "LevelFail:" + args[1].toString());
                // Failures are always reported with the fixed reason "quit", whatever caused them.
                TDGAMission.onFailed(args[1].toString(), "quit");
                break;
        }
    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doAttachBaseContext(Context base) {

    }

    @Override
    public void doDestroy(Context context) {

    }

    @Override
    public void doPause(Context context) {
        TalkingDataGA.onPause((Activity) context);
    }

    @Override
    public void doResume(Context context) {
        TalkingDataGA.onResume((Activity) context);
    }

    @Override
    public void doStart(Context context) {
    }

    @Override
    public void doStop(Context context) {
    }

    @Override
    public void doRestart(Context context) {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void doExit() {

    }
}
