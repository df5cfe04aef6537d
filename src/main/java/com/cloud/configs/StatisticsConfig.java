/*
 * Both fields are public and stay null when the settings file lacks that key.
 */
package com.cloud.configs;

/**
 * One statistics backend's settings, as SDKController reads them from the SDK settings file.
 */
public class StatisticsConfig {
    public String appKey;
    public String channel;
}
