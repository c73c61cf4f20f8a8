/*
 * Adds no members; all its behavior comes from WXAppRegisterReceiver.
 */
package com.norbelia.screen.usage.wxapi;

import com.norbelia.total.activity.pay.WXAppRegisterReceiver;

public final class AppRegister extends WXAppRegisterReceiver {
}
