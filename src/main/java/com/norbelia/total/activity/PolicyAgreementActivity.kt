/*
 * Asks the user to accept the privacy policy and user agreement before the app starts. onCreate
 * inflates the layout, builds a text holding two tappable links and wires the agree and refuse
 * buttons. Agreeing stores a flag in MMKV, runs the post-privacy startup and opens the main
 * activity named in the launch intent. While the activity lives, a network callback stays
 * registered; when Wi-Fi or cellular becomes available and no admin config is held yet, it
 * initializes the network parameters. onDestroy unregisters the callback.
 */
package com.norbelia.total.activity

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.startup.AppStarter
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.databinding.ActivityPolicyAgreementBinding
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.LinkHelper
import com.norbelia.total.utils.StatusBarUtils
import com.tencent.mmkv.MMKV

class PolicyAgreementActivity : AGBaseActivity() {
    private lateinit var binding: ActivityPolicyAgreementBinding
    /**
     * Kept as one instance so the object registered in onCreate is the same one onDestroy
     * unregisters.
     */
    private val networkCallback = NetworkStateCallback()
    /**
     * Set in setupContent from the intent extra and read only when the user agrees.
     */
    private lateinit var mMainActivity: Class<*>

    private fun setupContent() {
        val mainActivityName = intent.getStringExtra("main_activity_name")
        // The extra must hold a fully qualified class name, because Class.forName throws
        // ClassNotFoundException for a name it cannot load.
        mMainActivity = Class.forName(mainActivityName ?: "")

        val appName = AppInfoUtils.getAppName(this)
        binding.tvAppName.text = appName

        // The text is built in order: prefix, privacy link, joining word, agreement link, suffix.
        // Each part comes from string resources.
        val infoText = SpannableStringBuilder(resources.getString(R.string.policy_agreement_prefix))
        val privacyPolicyText = SpannableString("《" + resources.getString(R.string.privacy_policy) + "》")
        // Each link gets two spans over its whole length, brackets included: a clickable span that
        // opens the page and a blue color span.
        privacyPolicyText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LinkHelper.openPrivacyPolicy(this@PolicyAgreementActivity, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default link underline, so only the separate color span marks the
                // link.
                ds.isUnderlineText = false
            }
        }, 0, privacyPolicyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyPolicyText.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#4A86E8")
            ), 0, privacyPolicyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        infoText.append(privacyPolicyText)
        infoText.append(resources.getString(R.string.policy_agreement_and))

        val userAgreementText = SpannableString("《" + resources.getString(R.string.user_agreement) + "》")
        userAgreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LinkHelper.openUserAgreement(this@PolicyAgreementActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, userAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        userAgreementText.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#4A86E8")
            ), 0, userAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        infoText.append(userAgreementText)
        infoText.append(resources.getString(R.string.policy_agreement_suffix))


        // LinkMovementMethod lets the ClickableSpans receive taps. Without it the links would
        // render but not respond.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = infoText
        // Sets the background color shown while a link is pressed.
        binding.tvContent.highlightColor = ContextCompat.getColor(applicationContext, R.color.policy_link_highlight)
        binding.btnAgree.setOnClickListener {
            onAgreeClicked(this, it)
        }
        binding.btnRefuse.setOnClickListener {
            onRefuseClicked(this, it)
        }
    }

    private fun onAgreeClicked(activity: PolicyAgreementActivity, v: View) {
        // Stores consent under agree_privacy in the default MMKV store before the startup work
        // runs.
        MMKV.defaultMMKV().encode("agree_privacy", true)
        activity.application.let {
            AppStarter.initAfterPrivacy(it)
        }
        // Opens the class loaded from the main_activity_name extra in setupContent.
        AppStarter.openMainActivity(activity, activity.mMainActivity)
    }

    private fun onRefuseClicked(activity: PolicyAgreementActivity, v: View) {
        // Refusing only closes this screen; no flag is stored.
        activity.finish()
    }


    private fun registerNetworkCallback() {
        val builder = NetworkRequest.Builder()
        // The request matches networks that have either cellular or Wi-Fi transport.
        val request = builder.addTransportType(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request, networkCallback)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setDefaultStatusBar(this)
        binding = ActivityPolicyAgreementBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupContent()

        registerNetworkCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity.
     */
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Initializes the network parameters only while no admin config is held. Networks that
            // come up after the config exists trigger nothing.
            if (AdminConfigHolder.getAdminConfig() == null) {
                JustOneNet.initNetWorkParams()
            }
        }

        /**
         * A lost network gets only the default handling.
         */
        override fun onLost(network: Network) {
            super.onLost(network)

        }
    }
}
