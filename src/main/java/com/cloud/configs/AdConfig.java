/*
 * Declares an empty configuration type with no fields or methods.
 */
package com.cloud.configs;

public class AdConfig {
}
