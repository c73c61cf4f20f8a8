/*
 * Opens this app's privacy policy or user agreement page in the in-app web view.
 */
package com.norbelia.total.utils

import android.content.Context
import com.norbelia.total.R

/** The privacy policy and user agreement pages of this app. */
object LinkHelper {
    /**
     * Each document kind has one page per app, keyed by package name, e.g. privacy/com.a.b.md.
     */
    private fun docUrl(context: Context, doc: String) = "https://docx.vendor.example/docs/app/$doc/${context.packageName}.md"

    /**
     * Only the privacy page can open full screen.
     */
    fun openPrivacyPolicy(context: Context, fullScreen: Boolean = false) =
        WebUtils.openUrl(context, docUrl(context, "privacy"), context.getString(R.string.privacy_policy), fullScreen)

    fun openUserAgreement(context: Context) =
        WebUtils.openUrl(context, docUrl(context, "agreement"), context.getString(R.string.user_agreement))
}
