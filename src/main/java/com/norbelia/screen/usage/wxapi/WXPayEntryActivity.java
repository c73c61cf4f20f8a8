package com.norbelia.screen.usage.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Empty body; behaviour comes from BaseWXPayActivity, injection from Hilt_WXPayEntryActivity.
 */
@StabilityInferred(parameters = 1)
public final class WXPayEntryActivity extends Hilt_WXPayEntryActivity {
}
