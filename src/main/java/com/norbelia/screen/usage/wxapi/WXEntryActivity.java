/*
 * Adds no members; injection and all other behavior come from Hilt_WXEntryActivity.
 */
package com.norbelia.screen.usage.wxapi;

public final class WXEntryActivity extends Hilt_WXEntryActivity {
}
