/*
 * Declares one contract for an ad and platform service: showing and hiding ads, share, login,
 * invite and exit, plus hooks that mirror the Android application and activity callbacks. The
 * hosting app forwards its own callbacks to these hooks, so an implementation can react to them.
 * init hands over the listeners through which results are reported back.
 */
package com.cloud.sdk.ad;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.cloud.sdk.listeners.IAdListeners;
import com.cloud.sdk.listeners.IExitListeners;
import com.cloud.sdk.listeners.IInviteListener;
import com.cloud.sdk.listeners.ILoginListeners;
import com.cloud.sdk.listeners.IShareListeners;

/**
 * CsjAd implements this contract; the boolean from showAd is whatever the implementation returns,
 * which in CsjAd is false in every case.
 */
public interface IAd {
    /**
     * 显示广告
     *
     * @param type
     * @param location
     * @return
     */
    public boolean showAd(String type, String location);

    /**
     * 显示广告
     *
     * @param type
     * @param location
     * @param other
     * @return
     */
    public boolean showAd(String type, String location, String other);

    /**
     * 隐藏广告
     *
     * @param type
     * @param location
     */
    public void hideAd(String type, String location);

    /**
     * 是否有广告
     *
     * @param location
     */

    public void AdHave(String location);

    /**
     * 分享接口
     */
    public void share(String value);


    /**
     * 初始化
     *
     * @param mActivity
     * @param iAdListeners
     * @param iExitListeners
     * @param iInviteListener
     * @param iLoginListeners
     * @param iShareListeners
     */
    public void init(Context mActivity, IAdListeners iAdListeners, IExitListeners iExitListeners, IInviteListener iInviteListener, ILoginListeners iLoginListeners, IShareListeners iShareListeners);


    /**
     * Application-level setup; CsjAd uses it to initialize its ad SDK before init is called.
     */
    public void doApplication(Context app);

    public void doAttachBaseContext(Context base);

    public void doOnConfigurationChanged(Configuration newConfig);

    public void doOnLowMemory();

    public void doOnTrimMemory();

    public void doOnTerminate();

    /**
     * 登录接口
     */
    public void login(String actionName);

    /**
     * 退出登录接口
     */
    public void loginOut(String actionName);

    /**
     * 退出接口
     */
    public void doExit();

    /**
     * Activity lifecycle forwards: each receives the current activity context, in the order the
     * platform raises them.
     */
    public void doStart(Context act);

    public void doResume(Context act);

    public void doStop(Context act);

    public void doRestart(Context act);

    public void doDestroy(Context act);

    public void doPause(Context act);

    /**
     * Implementations may return null, as CsjAd does.
     */
    public String getParams();

    /**
     * 是否是刘海屏
     */
    public void hasNotchAt(String activityName);

    /**
     * 邀请好友接口
     */
    public void invitationFriend(String cloudID);


    /**
     * Mirrors Activity.onActivityResult, so the implementation can see results of activities it
     * started.
     */
    public void doActivityResult(int requestCode, int resultCode, Intent data);

    public void doBackPressed();

    public void doNewIntent(Intent intent);

    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);


}
