/*
 * Adds no members; injection and all other behavior come from Hilt_WXPayEntryActivity.
 */
package com.norbelia.screen.usage.wxapi;

public final class WXPayEntryActivity extends Hilt_WXPayEntryActivity {
}
