/*
 * Runs SDKController.doApplication once per process, after super.onCreate, so the Application is
 * set up before backends receive its context.
 */
package com.selraro.cwysg.android;

import android.app.Application;

import com.cloud.sdk.controls.SDKController;

/**
 * The app's Application, named in the manifest. It sets up the SDK backends before any activity
 * runs SDKController.init.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKController.doApplication(this);
    }
}
