package com.norbelia.screen.usage.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

import com.norbelia.total.activity.pay.WXAppRegisterReceiver;

/**
 * Declares nothing of its own; all handling comes from WXAppRegisterReceiver.
 */
@StabilityInferred(parameters = 1)
public final class AppRegister extends WXAppRegisterReceiver {
}
