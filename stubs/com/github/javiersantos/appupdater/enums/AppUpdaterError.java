// Stand-in for AppUpdater's AppUpdaterError: why an update check failed.
package com.github.javiersantos.appupdater.enums;

/**
 * Only one value here; AppUpdater's enum names more failure reasons.
 */
public enum AppUpdaterError {
    UPDATE_VARIES_BY_DEVICE
}
