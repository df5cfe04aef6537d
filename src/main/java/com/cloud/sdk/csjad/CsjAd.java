/*
 * Connects the IAd contract to the TTAdSdk ad library for two formats, reward video and
 * full-screen video. doApplication initializes the SDK. init keeps the activity and listener,
 * builds the native loader and preloads one ad of each format. showAd sends "INTERSTITIAL" to
 * showFullVideo and "VIDEO" to showRewordVideo. Each loaded ad waits in a field that is cleared
 * when shown, and a fresh load starts when an ad closes. Outcomes go to IAdListeners through
 * doComplete and doFail. Loads dereference mTTAdNative, which only init sets, so init must run
 * before any showAd.
 */
package com.cloud.sdk.csjad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cloud.configs.AdConfig;
import com.cloud.sdk.ad.IAd;
import com.cloud.sdk.listeners.IAdListeners;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;

public class CsjAd implements IAd {

    private AdConfig adConfig = null;
    /**
     * Receives completion and failure reports; every use checks it for null, so a null listener
     * just silences reports.
     */
    private IAdListeners _iAdListeners = null;

    /**
     * Latest loaded reward ad. It is null until the first load succeeds, is replaced by every
     * later successful load and is cleared when it is shown, as an ad is shown once.
     */
    private TTRewardVideoAd _ttRewardVideoAd = null;
    /**
     * Set only in init; any load before init throws NullPointerException here.
     */
    private TTAdNative mTTAdNative = null;
    /**
     * Latest loaded full-screen ad, handled like the reward field: replaced by each load, cleared
     * before it is shown.
     */
    private TTFullScreenVideoAd mttFullVideoAd;



    private String videoId = "";

    /**
     * The context given to init, cast to Activity; both show methods pass it to the SDK.
     */
    Activity _app ;

    @Override
    public void init(Context mActivity, IAdListeners iAdListeners, IExitListeners iExitListeners, IInviteListener iInviteListener, ILoginListeners iLoginListeners, IShareListeners iShareListeners) {
        // A context that is not an Activity throws ClassCastException here, before any other
        // setup.
        _app = (Activity)mActivity;
        Log.w("App", "------------------穿山甲");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        ttAdManager.createAdNative(_app);
        ttAdManager.requestPermissionIfNecessary(_app);
        //createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(_app);



        this._iAdListeners = iAdListeners;
        // A null callback means the load result is seen only through _ttRewardVideoAd and the
        // listener.
        loadRewardVideoAd("YOUR_REWARD_VIDEO_CODE_ID", null);

        loadFullVideo("YOUR_FULL_VIDEO_CODE_ID");
    }

    @Override
    public void doApplication(Context app) {


        // Runs with the application context; the app id and options here apply process-wide to
        // every later ad request.
        TTAdSdk.init(app,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程
                        .build());

        Log.w("App", "------------------穿山甲");
    }

    /**
     * Only logs the type and returns false; nothing is shown through this overload.
     */
    @Override
    public boolean showAd(String type, String location, String other) {

        Log.w("App", "adType:" + type);
        return false;
    }

    @Override
    public boolean showAd(String adType, String location) {
        Log.w("App", "showAd---->穿山甲广告" + adType);
        switch (adType) {
            case "INTERSTITIAL":
                Log.w("App", "showAd---->Interstitial");
                showFullVideo();
                break;
            case "VIDEO":
                Log.w("App", "showAd---->showRewordVideo");
                showRewordVideo();
                break;
        }
        // Returned whatever happened, so callers cannot learn from it whether an ad appeared;
        // results come through the listener.
        return false;
    }

    @Override
    public void hideAd(String string, String location) {

    }

    @Override
    public void AdHave(String location) {

    }

    @Override
    public void share(String string) {
    }

    /**
     * This hook and every other lifecycle, login, exit and permission hook below has an empty
     * body; only showAd and init change state.
     */
    @Override
    public void doAttachBaseContext(Context base) {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doExit() {

    }


    @Override
    public void doStart(Context act) {

    }

    @Override
    public void doResume(Context act) {

    }

    @Override
    public void doStop(Context act) {

    }

    @Override
    public void doRestart(Context act) {

    }

    @Override
    public void doDestroy(Context act) {

    }

    @Override
    public void doPause(Context act) {

    }

    @Override
    public void login(String string) {

    }

    @Override
    public void loginOut(String string) {

    }

    @Override
    public String getParams() {
        // Callers always receive null.
        return null;
    }

    @Override
    public void hasNotchAt(String activityName) {

    }

    @Override
    public void invitationFriend(String cloudID) {

    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void doBackPressed() {

    }

    /**
     * Receives the loaded ad, or null on error; only onError invokes it, and every call in this
     * class passes null.
     */
    private interface LoadVideoCallBack{
        void onCallBack(TTRewardVideoAd ad);
    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    //视频预加载
    private void loadRewardVideoAd(String codeId, final LoadVideoCallBack callBack){
        Log.w("App", "loadRewardVideoAd:"+codeId);
        // Asks for up to 2 ads, an express view of 500 by 500 and images of 1080 by 1920, with a
        // fixed user id and media extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .build();
        // The result does not come back from this call but later, through the listener methods
        // below.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is not retried and is not reported to _iAdListeners, so the next
                // showRewordVideo finds no ad and starts another load.
                Log.w("App", "===========>come in onError:"+code+message);
                if(callBack!=null)callBack.onCallBack(null);
            }

            @Override
            public void onRewardVideoCached() {
                Log.w("App", "===========>come in onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //广告视频加载完成
                _ttRewardVideoAd = ad;
                // Listeners are attached to each newly loaded ad, so every ad reports to whatever
                // _iAdListeners holds when its events fire.
                _ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.w("App","onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.w("App","onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        // Closing triggers the next preload, which keeps one reward ad waiting for
                        // the next show.
                        Log.w("App","onAdClose");
                        //激励视频广告关闭时回调
                        loadRewardVideoAd("YOUR_REWARD_VIDEO_CODE_ID",null);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.w("App","onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        // Playback failure is reported as a failure tagged "video".
                        Log.w("App","onVideoError");

                        if (_iAdListeners!=null)
                            _iAdListeners.doFail("video","onVideoError!");
                    }

                    /**
                     * 视频播放完毕，下发奖励的回调
                     * @param rewardVerify 是否有效
                     * @param rewardAmount   奖励数量
                     * @param rewardName   奖励名称
                     * @param errorCode    错误码
                     * @param errorMsg    错误信息
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // This callback, not onVideoComplete, is what reports the reward to the
                        // listener: success only when it is verified.
                        Log.w("App","onRewardVerify");

                        // A reward that the SDK does not verify is reported as failure, so the
                        // listener sees doComplete only when rewardVerify is true.
                        if (_iAdListeners!=null && rewardVerify)
                            _iAdListeners.doComplete("video");
                        else if (_iAdListeners!=null)
                            _iAdListeners.doFail("video","onRewardVerify!");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.w("App","onSkippedVideo");

                        // A skip is reported as failure with the same "video" tag as the other
                        // reward outcomes.
                        if (_iAdListeners!=null)
                            _iAdListeners.doFail("video","onSkippedVideo!");
                    }
                });

                // Download progress for advertised apps is only logged; nothing is forwarded to
                // the listener.
                _ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        //到开始下载时调用
                        Log.w("App","onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.w("App","onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.w("App","onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.w("App","onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.w("App","onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.w("App","onInstalled");
                    }
                });
            }
        });
    }

    /**
     * Shows the held ad if present; otherwise starts a load and shows nothing, so the caller must
     * ask again after the load finishes.
     */
    public void showRewordVideo() {
        if (_ttRewardVideoAd != null) {
            TTRewardVideoAd ad = _ttRewardVideoAd;
            // The field is cleared before showing, so a second call cannot show the same ad twice
            // and falls through to a reload.
            _ttRewardVideoAd = null;
            ad.showRewardVideoAd(_app);
        } else {
            // Called right after init, this can start a second load while the preload is still
            // running; whichever finishes last is kept in the field.
            loadRewardVideoAd("YOUR_REWARD_VIDEO_CODE_ID",null);
        }
    }





    private void loadFullVideo(String codeId) {
        // Requests a vertical ad that may open deep links, with images of 1080 by 1920.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                //支持deeplink的跳转
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Unlike reward loads, a failed full-screen load is reported to the listener as a
                // "video" failure.
                Log.w("App", "FullVideoAd onError:" + message);
                if (_iAdListeners != null) {
                    _iAdListeners.doFail("video", "onFullVideoError!");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.w("App", "FullVideoAd loaded");
                // Each successful load replaces whatever ad was held before.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.w("App", "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.w("App", "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        // Closing starts the next preload for the following interstitial.
                        Log.w("App", "FullVideoAd close");
                        //广告关闭
                        loadFullVideo("YOUR_FULL_VIDEO_CODE_ID");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.w("App", "FullVideoAd complete");
                        // Success is tagged "FullVideo" while failures here use "video", so a
                        // listener keyed on the tag sees the two differently.
                        if (_iAdListeners != null) {
                            _iAdListeners.doComplete("FullVideo");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.w("App", "FullVideoAd skipped");
                        if (_iAdListeners != null) {
                            // A skipped full-screen ad counts as failure, with the same message as
                            // a load error.
                            _iAdListeners.doFail("video", "onFullVideoError!");
                        }
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.w("App", "FullVideoAd video cached");
            }
        });
    }

    public void showFullVideo() {
        Log.w("App", "======>showFullVideo:" + mttFullVideoAd);
        // Same pattern as showRewordVideo: take the ad, clear the field, then show it.
        if (mttFullVideoAd != null) {

            TTFullScreenVideoAd ad = mttFullVideoAd;
            mttFullVideoAd = null;
            ad.showFullScreenVideoAd(_app);
        } else {
            // With no ad held, a load is started; the check below shows an ad only if the field
            // has been set by the time loadFullVideo returns.
            Log.w("App", "重新预加载");
            loadFullVideo("YOUR_FULL_VIDEO_CODE_ID");
            if (mttFullVideoAd!=null){
                TTFullScreenVideoAd ad = mttFullVideoAd;
                mttFullVideoAd = null;
                ad.showFullScreenVideoAd(_app);
            }
        }
    }


}
