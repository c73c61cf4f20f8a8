package com.norbelia.screen.usage.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Empty body; behaviour comes from BaseWXLoginEntryActivity, injection from Hilt_WXEntryActivity.
 */
@StabilityInferred(parameters = 1)
public final class WXEntryActivity extends Hilt_WXEntryActivity {
}
