/*
 * Drives the unlock popup on a real MainActivity and reads its Compose content through the
 * semantics tree of the single Compose root inside the popup's own window. popupOnTheMainScreen
 * waits for the admin config, gets a login launcher between create and start, and returns a
 * factory so a test can open several popups on the same screen. The unlock callback counts in
 * unlocked. tap waits until a matching node exists, clicks it, then drains the main looper so the
 * click's effects land before the next assertion.
 */
package com.norbelia.total.popup

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ads.VipUnlockListener
import com.norbelia.screen.usage.activity.MainActivity
import com.norbelia.total.activity.AccountTesting.allViews
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.VipTesting
import com.norbelia.total.activity.VipTesting.until
import com.norbelia.total.activity.VipTesting.vipUser
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The popup as the running app shows it: no compose test rule, whose recomposer would spare it its window's owners. */
@RunWith(RobolectricTestRunner::class)
class OpenVipTipsPopupWindowsTest {
    /**
     * JUnit makes a new test instance per test method, so the count starts at 0 in each test.
     */
    private var unlocked = 0

    private fun popupOnTheMainScreen(): Pair<MainActivity, () -> OpenVipTipsPopupWindows> {
        JustOneNet.initNetWorkParams()
        // The popup is built only after the admin config has arrived from the server.
        until { AdminConfigHolder.getParams() != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val main = controller.get()
        val login = LoginUtils.registerLoginLauncher(main, {}, {})
        controller.start().postCreate(null).resume().visible()
        return main to { OpenVipTipsPopupWindows(main, VipUnlockListener(main, { unlocked++ }, 100, UnLockFunctionMode.Default), login).apply { show() } }
    }

    private fun OpenVipTipsPopupWindows.nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's contentView lives in its own window, so rootView reaches that window's root.
        // single() fails unless exactly one Compose root is found there.
        val compose = allViews(contentView.rootView).filterIsInstance<ViewRootForTest>().single()
        // Passing true merges semantics, so child texts fold into the node that carries the
        // OnClick action.
        return compose.semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * Gives null for a node without text. Several texts are joined with ", ".
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Taps the tab ([tab]) or the button showing [text]. */
    private fun OpenVipTipsPopupWindows.tap(text: String, tab: Boolean = false) {
        // A tab is told apart from a button with the same label by whether it carries Selected.
        // The points label appears both ways, first as a tab and then as the button.
        until { nodes().any { it.text() == text && (SemanticsProperties.Selected in it.config) == tab } }
        nodes().first { it.text() == text && (SemanticsProperties.Selected in it.config) == tab }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unlockByVipOrByPointsFromTheMainScreen() {
        val user = vipUser(points = 500)
        val (main, open) = popupOnTheMainScreen()
        val popup = open()
        assertTrue(popup.isShowing)
        val tabs = popup.nodes().filter { SemanticsProperties.Selected in it.config }.map { it.text() }
        assertEquals(listOf("会员解锁", "立即解锁", "积分解锁"), tabs)
        popup.tap("立即解锁")
        assertFalse(popup.isShowing)
        // nextStartedActivity removes one intent per call and gives null when none is left. This
        // drains every started intent, and the VIP page must be among them.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), VipOpenActivity::class.java.name in started)

        // The first popup closed after its button was tapped, so a new one is opened from the same
        // factory.
        val points = open()
        points.tap("积分解锁", tab = true)
        points.tap("积分解锁")
        // The points unlock goes through the server, so the test waits for the callback before it
        // reads the user's points.
        until { unlocked == 1 }
        // The points are read under the server's lock, matching how the server's maps are written.
        assertEquals(400L, synchronized(VipTesting.server) { user.points })
        assertFalse(points.isShowing)
    }

    @Test
    fun aVipUserIsLetThroughWithoutThePopup() {
        vipUser()
        // The stored user is marked VIP locally. show() should then call the unlock callback
        // without showing the popup, so unlocked is expected to be 1 without any tap.
        LoginManager.saveUserInfo(LoginManager.getUserInfo()!!.apply { is_vip = 1 })
        val popup = popupOnTheMainScreen().second()
        assertEquals(1, unlocked)
        assertFalse(popup.isShowing)
    }
}
