// Stand-in for Account Kit's LoginType: verification by phone.
package com.facebook.accountkit.ui;

/**
 * Only PHONE here; Account Kit's LoginType also has EMAIL.
 */
public enum LoginType {
    PHONE
}
