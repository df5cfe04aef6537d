/*
 * Four callbacks, each naming the ad type; only doFail carries an error text.
 */
package com.cloud.sdk.listeners;

/**
 * Receives the results of the ads an IAd backend shows.
 */
public interface IAdListeners {
    void doShowSuccess(String adType);

    void doFail(String adType, String errorTip);

    void doCancel(String adType);

    void doComplete(String adType);
}
