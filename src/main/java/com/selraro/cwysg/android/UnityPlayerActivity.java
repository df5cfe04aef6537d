/*
 * Hosts the Unity player in a full-screen activity and connects it to the SDKController plug-in
 * layer. On creation it builds the UnityPlayer and then checks READ_PHONE_STATE. If the permission
 * is already granted, the SDK starts at once; otherwise the activity asks for it and starts the
 * SDK from the permission callback. Lifecycle, memory, focus and input callbacks go to the Unity
 * player and, for most lifecycle steps, also to SDKController. Ad results return to Unity as a
 * "true" or "false" message, and the back key opens a quit dialog.
 */
package com.selraro.cwysg.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cloud.common.LogUtil;
import com.cloud.sdk.controls.SDKController;
import com.cloud.sdk.listeners.IAdListeners;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
    /**
     * Set only when the permission was already granted at startup; the permission-callback path
     * leaves it false.
     */
    boolean isStatce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The "unity" intent extra passes through updateUnityCommandLineArguments, which returns
        // it unchanged here but lets a subclass rewrite it. It is written back before the
        // UnityPlayer is created.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        requestPermission();
    }

    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the stored intent is replaced; neither Unity nor SDKController is told about the
        // new intent.
        setIntent(intent);
    }

    public void init() {
        // The listener sends each ad result to the Unity object "SDKControl", method
        // "OnAdCallBack": "true" on completion, "false" on failure, and nothing on show or cancel.
        // The seven further arguments are passed as null.
        SDKController.init(UnityPlayerActivity.this, new IAdListeners() {
            @Override
            public void doShowSuccess(String adType) {
            }

            @Override
            public void doFail(String adType, String errorTip) {
                LogUtil.debug("UnityMain", "------------->come in doFail:" + adType);
                UnityPlayer.UnitySendMessage("SDKControl", "OnAdCallBack", "false");
            }

            @Override
            public void doCancel(String s) {

            }

            @Override
            public void doComplete(String adType) {
                LogUtil.debug("UnityMain", "------------->come in doComplete:" + adType);
                UnityPlayer.UnitySendMessage("SDKControl", "OnAdCallBack", "true");
            }

        }, null, null, null, null, null, null, null);
    }

    /**
     * Request code 1 must match the check in onRequestPermissionsResult, which is where the SDK
     * starts once the user answers.
     */
    private void requestPermission() {
        //检查该权限是否已经获取
        int i = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

        //权限是否已经 授权 GRANTED---授权 DINIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            LogUtil.debug("UnityMain", "没有这个权限，先授权！！！");
            //申请授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            LogUtil.debug("UnityMain", "有这个权限，可以初始化！！！");
            isStatce = true;
            init();
        }
    }

    protected void onDestroy() {
        // The Unity player is torn down before the activity's own teardown, and SDKController is
        // notified last.
        this.mUnityPlayer.destroy();
        super.onDestroy();
        SDKController.doDestroy(this);
    }

    protected void onPause() {
        super.onPause();
        this.mUnityPlayer.pause();
        SDKController.doPause(this);
    }

    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
        SDKController.doResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
        SDKController.doStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.mUnityPlayer.stop();
        SDKController.doStop(this);
    }

    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level makes Unity free memory; lower trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Events with ACTION_MULTIPLE are not delivered to onKeyDown or onKeyUp, so they are
        // injected into Unity here. All other key events take the normal path to those methods.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKController.doRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtil.debug("UnityMain", "===========:requestCode:" + requestCode);

        // An empty grantResults, as when the request is interrupted, falls into the denied branch.
        if (requestCode == 1) {
            LogUtil.debug("UnityMain", "===========:requestCode:" + grantResults.length + ",aaa:"
                    + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "none"));
            // init runs in both branches, so the SDK starts even when the permission is denied; a
            // denial only adds a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                init();
            } else {
                //用户拒绝授权
                init();
                Toast.makeText(UnityPlayerActivity.this, "权限未申请，请先申请权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.debug("UnityMain", "onKeyDown: ----退出游戏-----");
            // SDKController.doExit runs before the dialog is shown, so it is called even when the
            // player then cancels.
            SDKController.doExit();
            onExit();
            // Returning true keeps the back key from reaching Unity, while every other key goes to
            // the player.
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }

    public void onExit() {

        new AlertDialog.Builder(UnityPlayerActivity.this)
                .setTitle("退出程序")
                .setMessage("是否退出程序")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // System.exit(0) ends the process at once instead of waiting for the
                        // normal activity teardown after finish.
                        System.exit(0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog, and the game carries on.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key releases, touches and generic motion all go to Unity, and its return value decides
        // whether the event counts as handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
}
