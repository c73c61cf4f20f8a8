package com.norbelia.total.popup

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ads.VipUnlockListener
import com.norbelia.total.activity.AGShareGetVipActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.VipTesting.until
import com.norbelia.total.activity.VipTesting.vipUser
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenVipTipsPopupWindowsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun unlockPopupLeadsToThePurchasePage() {
        vipUser()
        JustOneNet.initNetWorkParams()
        until { AdminConfigHolder.getParams() != null }
        val controller = Robolectric.buildActivity(AGShareGetVipActivity::class.java).create()
        val activity = controller.get()
        val login = LoginUtils.registerLoginLauncher(activity, {}, {})
        controller.start().resume()
        val popup = OpenVipTipsPopupWindows(activity, VipUnlockListener(activity, {}, 100, UnLockFunctionMode.Default), login)
        popup.show()
        compose.onNodeWithText("开通会员后，全部功能不限次数使用，并且没有广告").assertExists()
        compose.onNode(hasText("立即解锁") and !isSelectable()).performClick()
        assertEquals(VipOpenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(popup.isShowing)
    }
}
