/*
 * Of these methods, SDKController forwards only init, doApplication, uMStatistics, doStatistics
 * and the start, resume, pause, stop, destroy, exit and permission-result calls. Every method is
 * abstract, so a backend must implement all of them, even those it ignores.
 */
package com.cloud.sdk.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Contract for one statistics backend. Like IAd, it gets the app and activity lifecycle through
 * the do* methods; doApplication runs before init.
 */
public interface IStatistics {
    /**
     * SDKController passes the activity here, while doApplication gets the application context.
     */
    public void init(Context context);

    public void doApplication(Context context);

    public void fBStatistics(int en, String s, String s1, String s2, String s3);

    public void AFStatistics(String s);

    public void adjustStatistics(String s);

    public void uMStatistics(int en, String s);

    public void trackStatistics(String s);

    public void AppsFStatistics(String s, String s1, String s2);

    public void firebaseStatistics(int i, String eventId, String itemId, String itemName, String itemCategory);

    public void firebaseEvel(String eventName, Bundle params);

    public void uMStartLevel(String level);

    public void uMPlayerLevel(int level);

    public void pangolinStatistics(String ecpm, String rit, String adid);

    /**
     * Gets SDKController's argument array unchanged; in the app's tests the first element selects
     * the kind, e.g. "LevelStart", "level_2" begins mission level_2.
     */
    public void doStatistics(Object... args);

    public void doOnConfigurationChanged(Configuration newConfig);

    public void doAttachBaseContext(Context base);

    public void doDestroy(Context context);

    public void doPause(Context context);

    public void doResume(Context context);

    public void doStart(Context context);

    public void doStop(Context context);

    public void doRestart(Context context);

    public void doNewIntent(Intent intent);

    public void doActivityResult(int requestCode, int resultCode, Intent data);

    public void doOnTrimMemory();

    public void doOnLowMemory();

    public void doOnTerminate();

    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public void doExit();
}
