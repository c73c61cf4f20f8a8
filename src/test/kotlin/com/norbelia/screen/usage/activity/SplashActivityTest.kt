/*
 * Tests the start-up chain. The splash screen hands off to AGNewSplashActivity, which opens the
 * privacy agreement until consent is stored and the main screen after that. next() drains the main
 * looper, takes the next intent the application started, checks its target class and builds that
 * activity from it. Each step must therefore be consumed in the order it is launched. Consent is
 * read back from MMKV's default store under agree_privacy.
 */
package com.norbelia.screen.usage.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.startup.AppStarter
import com.norbelia.screen.usage.R
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.activity.base.AGNewSplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before fun setUp() { TestServer.server }

    private inline fun <reified T : Activity> next(): T {
        shadowOf(Looper.getMainLooper()).idle()
        // Intents are read from the application, not from one activity, so a start from any screen
        // in the chain is seen. A null intent fails the class-name assert instead of throwing.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun launch(): PolicyAgreementActivity? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next<AGNewSplashActivity>()
        // When AppStarter reports stored consent, no agreement screen is expected and the caller
        // consumes the next step itself.
        return if (AppStarter.isPrivacyAgreed()) null else next<PolicyAgreementActivity>()
    }

    @Test
    fun consentOnFirstStartOnlyThenMainScreen() {
        val policy = launch()!!
        assertTrue(policy.requireViewById<TextView>(R.id.tvContent).text.contains("《隐私政策》"))
        policy.requireViewById<View>(R.id.btnAgree).performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool("agree_privacy", false))
        next<AGNewSplashActivity>()
        next<MainActivity>()
        assertEquals(MainActivity::class.java, AppStarter.getMainActivityClass())

        // This second launch in the same test finds consent stored, so the chain skips the
        // agreement and goes to MainActivity.
        assertNull(launch())
        next<MainActivity>()
    }

    @Test
    fun declineClosesAndAsksAgainNextTime() {
        val policy = launch()!!
        policy.requireViewById<View>(R.id.btnRefuse).performClick()
        assertTrue(policy.isFinishing)
        assertFalse(MMKV.defaultMMKV().decodeBool("agree_privacy", false))
        // Declining starts nothing. The launch()!! that follows fails unless the agreement screen
        // appears again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        launch()!!
    }
}
