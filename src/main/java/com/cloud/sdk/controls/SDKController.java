/*
 * Three static collections are filled only by doApplication and read by every other method. Calls
 * made before it, or after it could not read the settings file, reach no backend and do nothing.
 * Each forwarding method calls every ad backend first, then every statistics backend, each group
 * in the order its class names appear in the file. An exception from one backend ends the loop, so
 * the backends after it miss that call.
 */
package com.cloud.sdk.controls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cloud.configs.StatisticsConfig;
import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.listeners.IAdListeners;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;
import com.cloud.sdk.statistics.IStatistics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Static entry point of the SDK layer for the activity and the game's scripts. doApplication
 * creates the ad and statistics backends named in the assets file sdk_config.properties; every
 * other call is forwarded to them.
 */
public class SDKController {
    private static final String CONFIG_FILE = "sdk_config.properties";

    private static final List<IAd> _ads = new ArrayList<>();
    private static final List<IStatistics> _statistics = new ArrayList<>();
    /**
     * Each statistics backend's config, keyed by its simple class name.
     */
    private static final Map<String, StatisticsConfig> _statisticsConfigs = new HashMap<>();

    /**
     * Called from the Application's onCreate, so every backend's doApplication runs before init.
     */
    public static void doApplication(Context context) {
        // Clearing first makes a repeat call replace the backends rather than add a second set; if
        // the read below then fails, all three stay empty.
        _ads.clear();
        _statistics.clear();
        _statisticsConfigs.clear();
        Properties config = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            config.load(in);
        } catch (IOException e) {
            Log.w("SDKController", "cannot read " + CONFIG_FILE, e);
            return;
        }
        // A comma-separated list of class names: "a.B, c.D" splits to "a.B" and " c.D", and trim
        // turns the second into "c.D". A missing key gives "", which splits to one empty name that
        // create skips.
        for (String className : config.getProperty("ad", "").split(",")) {
            // A class that loads but does not implement IAd throws ClassCastException here, which
            // nothing catches, so it escapes doApplication.
            IAd ad = (IAd) create(className.trim());
            if (ad != null) _ads.add(ad);
        }
        for (String className : config.getProperty("statistics", "").split(",")) {
            IStatistics statistics = (IStatistics) create(className.trim());
            if (statistics == null) continue;
            // Keys are prefixed by the simple name, so com.x.TalkingDataStatistics reads
            // TalkingDataStatistics.appKey. Two backends with one simple name share keys, and the
            // later config replaces the earlier in the map.
            String name = statistics.getClass().getSimpleName();
            StatisticsConfig statisticsConfig = new StatisticsConfig();
            statisticsConfig.appKey = config.getProperty(name + ".appKey");
            statisticsConfig.channel = config.getProperty(name + ".channel");
            _statisticsConfigs.put(name, statisticsConfig);
            _statistics.add(statistics);
        }
        // Backends get the application context, so one that keeps it holds no activity; they start
        // only once both lists are complete.
        Context app = context.getApplicationContext();
        for (IAd ad : _ads) ad.doApplication(app);
        for (IStatistics statistics : _statistics) statistics.doApplication(app);
    }

    /**
     * Uses the no-argument constructor. It returns null for an empty name or any reflective
     * failure, e.g. a missing or abstract class or a throwing constructor, so one bad name drops
     * only that backend.
     */
    private static Object create(String className) {
        if (className.isEmpty()) return null;
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w("SDKController", "cannot create " + className, e);
            return null;
        }
    }

    /**
     * Takes a simple class name; gives null before doApplication, after a failed read, or for a
     * name not listed under "statistics".
     */
    public static StatisticsConfig getStatisticsConfig(String name) {
        return _statisticsConfigs.get(name);
    }

    /**
     * Starts every backend. The last three arguments are passed on to none of them.
     */
    public static void init(Activity activity, IAdListeners iAdListeners, IExitListeners iExitListeners,
                            IInviteListener iInviteListener, ILoginListeners iLoginListeners,
                            IShareListeners iShareListeners, Object arg6, Object arg7, Object arg8) {
        // Must follow doApplication, which fills the lists; statistics backends receive only the
        // activity.
        for (IAd ad : _ads)
            ad.init(activity, iAdListeners, iExitListeners, iInviteListener, iLoginListeners, iShareListeners);
        for (IStatistics statistics : _statistics) statistics.init(activity);
    }

    /**
     * Every ad backend receives every request unchanged; with none configured, nothing happens and
     * no callback follows.
     */
    public static void showAd(String type, String location) {
        for (IAd ad : _ads) ad.showAd(type, location);
    }

    public static void uMStatistics(int en, String id) {
        for (IStatistics statistics : _statistics) statistics.uMStatistics(en, id);
    }

    /**
     * The array itself is passed on, not wrapped again, so every backend sees the same elements,
     * e.g. ("Event", "buy", "3", "count").
     */
    public static void doStatistics(Object... args) {
        for (IStatistics statistics : _statistics) statistics.doStatistics(args);
    }

    public static void doStart(Context context) {
        for (IAd ad : _ads) ad.doStart(context);
        for (IStatistics statistics : _statistics) statistics.doStart(context);
    }

    public static void doResume(Context context) {
        for (IAd ad : _ads) ad.doResume(context);
        for (IStatistics statistics : _statistics) statistics.doResume(context);
    }

    public static void doPause(Context context) {
        for (IAd ad : _ads) ad.doPause(context);
        for (IStatistics statistics : _statistics) statistics.doPause(context);
    }

    public static void doStop(Context context) {
        for (IAd ad : _ads) ad.doStop(context);
        for (IStatistics statistics : _statistics) statistics.doStop(context);
    }

    public static void doDestroy(Context context) {
        for (IAd ad : _ads) ad.doDestroy(context);
        for (IStatistics statistics : _statistics) statistics.doDestroy(context);
    }

    public static void doExit() {
        for (IAd ad : _ads) ad.doExit();
        for (IStatistics statistics : _statistics) statistics.doExit();
    }

    public static void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IAd ad : _ads) ad.doRequestPermissionsResult(requestCode, permissions, grantResults);
        for (IStatistics statistics : _statistics)
            statistics.doRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
