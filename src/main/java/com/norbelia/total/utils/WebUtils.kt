package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import com.norbelia.total.R
import com.norbelia.total.activity.WebViewActivity
import com.norbelia.total.activity.WebViewFullActivity

/** Opens a web page in the app's web view screen (full screen, with only a close button, when asked). */
object WebUtils {
    fun openUrl(context: Context, url: String, title: String = "", fullScreen: Boolean = false) {
        val page = if (fullScreen) WebViewFullActivity::class.java else WebViewActivity::class.java
        context.startActivity(Intent(context, page).putExtra("url", url).putExtra("title", title))
    }

    /** The public lookup of the app's registration number. */
    fun openRegistrationQuery(context: Context) =
        openUrl(context, "https://beian.miit.gov.cn/", context.getString(R.string.registration_number))

    /** The rules of the points system. */
    fun open(context: Context) =
        openUrl(context, "https://docx.vendor.example/docs/app/integral/${context.packageName}.md", context.getString(R.string.integral_rule))

    /** The VIP service terms and pay help. */
    fun openVipPage(context: Context) =
        openUrl(context, "https://docx.vendor.example/docs/app/vip/${context.packageName}.md", context.getString(R.string.vip_desc_suffix))
}
