/*
 * Results are read back only as log messages under three tags, and most assertions compare ordered
 * lists or fixed slices of them, so an extra or reordered log line shifts every later index. The
 * ad library's switches failNextLoad, skipNextShow, failNextShow and rejectNextReward are static
 * one-shot flags, cleared only when a load or show consumes them, so each test must consume every
 * switch it sets. SDKController's state needs no cleanup, because each test's new Application
 * reloads it.
 */
package com.selraro.cwysg.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cloud.sdk.controls.SDKController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The app as it runs: Robolectric creates the manifest's Application, the tests start
 * the launcher activity and then call SDKController as the game's scripts do.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Log tags whose messages the tests read back through logs().
     */
    private static final String UNITY = "UnityPlayer";
    private static final String TD = "TalkingDataGA";
    private static final String AD = "TTAdSdk";

    /**
     * Robolectric builds the manifest's Application for each test, so its onCreate has already run
     * SDKController.doApplication and replaced any backends a previous test left.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity, with READ_PHONE_STATE granted or not. */
    private ActivityController<UnityPlayerActivity> start(boolean granted) {
        // Granted before the activity is built, so its permission check during setup already sees
        // it.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Resolved from the manifest and then checked, so a changed launcher activity fails here
        // rather than later.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate and resume to visible,
        // which is why the player's log continues with start and resume.
        return Robolectric.buildActivity(UnityPlayerActivity.class, launch.putExtra("unity", "-arg")).setup();
    }

    /**
     * Messages under tag, in the order logged since the test began; Robolectric clears the log
     * between tests.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void startShowsTheFocusedUnityPlayerAfterTheApplicationSetUpTheSdk() {
        assertTrue(app instanceof GameApplication);
        UnityPlayerActivity activity = start(true).get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals("-arg", activity.getIntent().getStringExtra("unity"));
        // The player view, not the content frame, must hold focus once setup has run.
        assertSame(activity.mUnityPlayer, activity.findViewById(android.R.id.content)
                .getRootView().findFocus());
        assertTrue(logs(UNITY).contains("created for " + UnityPlayerActivity.class.getName() + ", unity=-arg"));
        // Both values come from the assets settings file: the ad backend received appId, and the
        // statistics config is keyed by simple class name.
        assertTrue(logs(AD).contains("init appId=YOUR_APP_ID"));
        assertEquals("YOUR_APP_KEY", SDKController.getStatisticsConfig("TalkingDataStatistics").appKey);
    }

    @Test
    public void grantedPermissionStartsTheSdkAtOnce() {
        start(true);
        // With the permission already granted, the analytics client starts during setup and no
        // answer is needed.
        assertTrue(logs(TD).contains("[YOUR_APP_KEY/YOUR_CHANNEL] init"));
    }

    @Test
    public void askedPermissionStartsTheSdkWhenAnsweredAndADenialShowsTheToast() {
        UnityPlayerActivity activity = start(false).get();
        // The activity asks for this one permission with request code 1; the answer below reuses
        // both.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertFalse(logs(TD).contains("[YOUR_APP_KEY/YOUR_CHANNEL] init"));

        // Even a denial starts the analytics client; the denial adds only the toast checked next.
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(logs(TD).contains("[YOUR_APP_KEY/YOUR_CHANNEL] init"));
        assertEquals("权限未申请，请先申请权限！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedAnswerStartsTheSdkWithoutToast() {
        UnityPlayerActivity activity = start(false).get();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(logs(TD).contains("[YOUR_APP_KEY/YOUR_CHANNEL] init"));
        // No toast at all during the whole test, not just none after the answer.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void lifeCycleReachesThePlayerAndTalkingDataSessions() {
        ActivityController<UnityPlayerActivity> controller = start(true);
        // setup already logged start and resume, so the player log after the creation line reads
        // start, resume, pause, resume, pause, stop, destroy, entries 1 to 7.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("start", "resume", "pause", "resume", "pause", "stop", "destroy"),
                logs(UNITY).subList(1, 8));
        // Entries 0 to 2 are init and the two account lines; only the first session resume and
        // pause are compared.
        assertEquals(List.of("[YOUR_APP_KEY/YOUR_CHANNEL] session resume UnityPlayerActivity",
                        "[YOUR_APP_KEY/YOUR_CHANNEL] session pause UnityPlayerActivity"),
                logs(TD).subList(3, 5));
    }

    @Test
    public void inputAndSystemEventsGoToThePlayer() {
        ActivityController<UnityPlayerActivity> controller = start(true);
        UnityPlayerActivity activity = controller.get();
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // This constructor makes an ACTION_MULTIPLE event carrying the characters "ab".
        KeyEvent multiple = new KeyEvent(0, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent generic = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
        activity.dispatchKeyEvent(keyUp);
        activity.dispatchKeyEvent(multiple);
        activity.dispatchTouchEvent(touch);
        activity.dispatchGenericMotionEvent(generic);
        activity.onLowMemory();
        // Three memory calls yield two lowMemory lines below, so one of the three does not reach
        // the player.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        activity.onConfigurationChanged(config);
        controller.windowFocusChanged(false);
        List<String> log = logs(UNITY);
        // Only the last eight player lines are compared, because setup logs before them.
        assertEquals(List.of("injectEvent " + keyUp, "injectEvent " + multiple, "injectEvent " + touch,
                "injectEvent " + generic, "lowMemory", "lowMemory", "configurationChanged " + config,
                "windowFocusChanged false"), log.subList(log.size() - 8, log.size()));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity must take the new intent as its own.
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
    }

    @Test
    public void backKeyOpensTheExitDialogAndCancelClosesIt() {
        UnityPlayerActivity activity = start(true).get();
        // Back is consumed on key down, returning true, and opens a confirm dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否退出程序", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's dismiss is posted to the main looper, so it must run before the dialog
        // reports itself closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rewardedVideoSendsItsResultToUnityAndLoadsTheNext() {
        start(true);
        // Setup loads one reward ad and one full-screen ad in advance, entries 0 to 3.
        assertEquals(List.of("init appId=YOUR_APP_ID", "requestPermissionIfNecessary",
                "loadRewardVideoAd YOUR_REWARD_VIDEO_CODE_ID", "loadFullScreenVideoAd YOUR_FULL_VIDEO_CODE_ID"), logs(AD));
        SDKController.showAd("VIDEO", "shop");
        // The skip gives false, as do the video error and the unverified reward below.
        TTRewardVideoAd.skipNextShow();
        SDKController.showAd("VIDEO", "shop");
        TTRewardVideoAd.failNextShow();
        SDKController.showAd("VIDEO", "shop");
        // The reload after this close fails: the shown ad is not shown again, a new one is loaded.
        TTAdNative.failNextLoad();
        SDKController.showAd("VIDEO", "shop");
        // This call finds no ad loaded and only loads one, sending Unity nothing; so six calls
        // give five results, and the ad log from entry 10 reads show, load, load, show, load.
        SDKController.showAd("VIDEO", "shop");
        TTRewardVideoAd.rejectNextReward();
        SDKController.showAd("VIDEO", "shop");
        assertEquals(List.of("UnitySendMessage SDKControl.OnAdCallBack(true)",
                        "UnitySendMessage SDKControl.OnAdCallBack(false)",
                        "UnitySendMessage SDKControl.OnAdCallBack(false)",
                        "UnitySendMessage SDKControl.OnAdCallBack(true)",
                        "UnitySendMessage SDKControl.OnAdCallBack(false)"),
                logs(UNITY).subList(3, 8));
        // Three setup lines plus the five results; nothing else reaches the player.
        assertEquals(8, logs(UNITY).size());
        String show = "showRewardVideoAd YOUR_REWARD_VIDEO_CODE_ID", load = "loadRewardVideoAd YOUR_REWARD_VIDEO_CODE_ID";
        List<String> ads = logs(AD);
        assertEquals(List.of(show, load), ads.subList(4, 6));
        assertEquals(List.of(show, load, load, show, load), ads.subList(10, 15));
        assertEquals(15, ads.size());
    }

    @Test
    public void interstitialSendsItsResultToUnityAndAnUnknownTypeShowsNothing() {
        start(true);
        SDKController.showAd("INTERSTITIAL", "level");
        TTFullScreenVideoAd.skipNextShow();
        SDKController.showAd("INTERSTITIAL", "level");
        // The reload after this close fails (Unity hears "false"): the next request loads a new ad.
        TTAdNative.failNextLoad();
        // This show completes, giving true, and then the failed reload adds false.
        SDKController.showAd("INTERSTITIAL", "level");
        // With no ad loaded, this call loads one and shows it at once, unlike the reward ad,
        // giving the last true.
        SDKController.showAd("INTERSTITIAL", "level");
        // An unknown type neither loads nor shows, so both logs stay at their counts.
        SDKController.showAd("BANNER", "level");
        String yes = "UnitySendMessage SDKControl.OnAdCallBack(true)", no = "UnitySendMessage SDKControl.OnAdCallBack(false)";
        assertEquals(List.of(yes, no, yes, no, yes), logs(UNITY).subList(3, 8));
        assertEquals(8, logs(UNITY).size());
        String show = "showFullScreenVideoAd YOUR_FULL_VIDEO_CODE_ID", load = "loadFullScreenVideoAd YOUR_FULL_VIDEO_CODE_ID";
        assertEquals(List.of(show, load, show, load, show, load, load, show, load), logs(AD).subList(4, 13));
        assertEquals(13, logs(AD).size());
    }

    @Test
    public void talkingDataStartsWithTheSettingsFileAndAnAnonymousDeviceAccount() {
        // Set before start so the anonymous account uses this id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        start(true);
        assertEquals(List.of("[YOUR_APP_KEY/YOUR_CHANNEL] init", "[YOUR_APP_KEY/YOUR_CHANNEL] account device-7",
                "[YOUR_APP_KEY/YOUR_CHANNEL] account device-7 type ANONYMOUS"), logs(TD).subList(0, 3));
    }

    @Test
    public void eventsAndLevelsReachTalkingData() {
        start(true);
        SDKController.uMStatistics(0, "open_shop");
        // Arguments are kind, event id, value and key: value "3" under key "count" yields
        // {count=3}.
        SDKController.doStatistics("Event", "buy", "3", "count");
        // A null value and key log the event with no map.
        SDKController.doStatistics("Event", "start", null, null);
        SDKController.doStatistics("LevelStart", "level_2");
        SDKController.doStatistics("LevelFinish", "level_2");
        SDKController.doStatistics("LevelFail", "level_2");
        // An unknown kind logs nothing, so the failed-mission line stays last.
        SDKController.doStatistics("Other", "level_2");
        List<String> log = logs(TD);
        assertEquals(List.of("[YOUR_APP_KEY/YOUR_CHANNEL] event open_shop",
                "[YOUR_APP_KEY/YOUR_CHANNEL] event buy {count=3}",
                "[YOUR_APP_KEY/YOUR_CHANNEL] event start",
                "[YOUR_APP_KEY/YOUR_CHANNEL] mission begin level_2",
                "[YOUR_APP_KEY/YOUR_CHANNEL] mission completed level_2",
                "[YOUR_APP_KEY/YOUR_CHANNEL] mission failed level_2 cause quit"), log.subList(log.size() - 6, log.size()));
    }
}
