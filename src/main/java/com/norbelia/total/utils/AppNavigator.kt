/*
 * Collects the app's screen launches and a support dialog. Most methods build an explicit intent
 * for one activity, put extras under fixed string keys and start it from the given context.
 * openAbout goes through startActivitySafely, so a failed launch yields false instead of an
 * exception. showSupportDialog shows a message dialog whose custom view draws a QR code of the url
 * from UrlHolder. Its three buttons copy that url, share the APK through the system or share it
 * over Bluetooth, using ApkShareHelper. isPackageInstalled and openMarketListing reach other
 * packages through the package manager and a market uri.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.norbelia.total.R
import com.norbelia.total.activity.AGADSettingActivity
import com.norbelia.total.activity.AGAboutComposeActivity
import com.norbelia.total.activity.AGContactActivity
import com.norbelia.total.activity.AGFeedBackActivity
import com.norbelia.total.activity.AGLanguageComposeActivity
import com.norbelia.total.activity.AGMarketActivity
import com.norbelia.total.activity.AGMoreFunctionComposeActivity
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.activity.AGThemeComposeActivity
import com.norbelia.total.activity.ShowTextActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.integral.IntegralSystemActivity
import com.norbelia.total.viewmodel.AGViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import toast.ToastUtils
import httpheaders.UrlHolder

object AppNavigator {

    fun openIntegralSystem(activity: Context) {
        activity.startActivity(Intent(activity, IntegralSystemActivity::class.java))
    }

    fun openContact(activity: Context) {
        activity.startActivity(Intent(activity, AGContactActivity::class.java))
    }

    fun openMarket(activity: Context) {
        activity.startActivity(Intent(activity, AGMarketActivity::class.java))
    }

    fun openPersonalInformation(context: Context) {
        Intent(context, AGPersonalInformationActivity::class.java).apply {
            context.startActivity(this)
        }
    }

    fun openMoreFunctions(activity: Context) {
        activity.startActivity(Intent(activity, AGMoreFunctionComposeActivity::class.java))
    }

    fun openLanguageSettings(context: Context) {
        context.startActivity(Intent(context, AGLanguageComposeActivity::class.java))
    }

    /**
     * The flag travels under the key jumps_vip_look_ad and defaults to false.
     */
    fun openVipPage(activity: Context, jumpsVipLookAd: Boolean = false) {
        Intent(activity, VipOpenActivity::class.java).apply {
            putExtra("jumps_vip_look_ad", jumpsVipLookAd)
            activity.startActivity(this)
        }
    }

    /** Where the VIP offers lead: the purchase page. */
    fun showOpenVipTips(activity: Context) = openVipPage(activity)

    /**
     * Key names differ from parameter names: title goes under sub_text and content under text.
     */
    fun openTextViewer(
        activity: Context,
        title: String,
        content: String,
        showInsertId: Boolean = false,
    ) {
        Intent(activity, ShowTextActivity::class.java).apply {
            putExtra("text", content)
            putExtra("sub_text", title)
            putExtra("show_insert_id", showInsertId)
            activity.startActivity(this)
        }
    }

    /**
     * Parameter order here differs from createFeedbackIntent, where contentHint comes before
     * title. The call below passes arguments by position, so changing either signature means
     * re-checking that each value lands in the right slot.
     */
    fun sendFeedback(
        context: Context,
        content: String = "",
        title: String = "",
        desc: String = "",
        contentHint: String = "",
        category: String = "意见反馈",
        isRequireImage: Boolean = false,
    ) {
        val intent = createFeedbackIntent(
            context,
            content,
            contentHint,
            title,
            desc,
            category,
            isRequireImage
        )
        context.startActivity(intent)
    }

    fun createFeedbackIntent(
        context: Context,
        content: String,
        contentHint: String,
        title: String,
        desc: String,
        category: String,
        isRequireImage: Boolean,
    ): Intent {
        return Intent(context, AGFeedBackActivity::class.java).apply {
            putExtra("content", content)
            putExtra("contentHint", contentHint)
            putExtra("title", title)
            putExtra("desc", desc)
            putExtra("category", category)
            putExtra("isRequireImage", isRequireImage)
        }
    }

    fun openAdSettings(activity: Context) {
        activity.startActivity(Intent(activity, AGADSettingActivity::class.java))
    }

    fun openThemeSettings(activity: Context) {
        activity.startActivity(Intent(activity, AGThemeComposeActivity::class.java))
    }

    /**
     * Opening a package's detail is handed entirely to MarketUpdateUtils.startUpdateCheck together
     * with the view model.
     */
    fun openPackageDetail(
        activity: Activity,
        packageName: String,
        agViewModel: AGViewModel
    ) {
        MarketUpdateUtils.startUpdateCheck(activity, packageName, agViewModel)
    }

    /**
     * A null name returns false at once. Otherwise a lookup of an absent package throws
     * NameNotFoundException, which is logged and leaves packageInfo null, so the result is false.
     */
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        if (packageName == null) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * Defaults to this app's own package. NEW_TASK lets a non-activity context start the view; if
     * starting fails, the exception is caught and a toast is shown.
     */
    fun openMarketListing(context: Context, packageName: String = context.packageName) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(R.string.n3)
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when startActivity returned without throwing. Null input gives false
     * without trying, and each caught exception is printed, then false is returned.
     */
    fun startActivitySafely(context: Context?, intent: Intent?): Boolean {
        if (context == null || intent == null) {
            return false
        }
        try {
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun openAbout(context: Activity) {
        startActivitySafely(context, Intent(context, AGAboutComposeActivity::class.java))
    }

    /**
     * The texts are passed in the order title, message, ok, cancel, other; the same resource X4
     * fills both the first and the fourth slot.
     */
    fun showSupportDialog(context: Activity) {
        val messageDialog = MessageDialog.show(
            context.getString(R.string.X4),
            context.getString(R.string.Q4),
            context.getString(R.string.g1),
            context.getString(R.string.X4),
            context.getString(R.string.J)
        )

        // Ok copies the url, cancel shares the APK through any matching app, and other shares it
        // over Bluetooth. The ok text is drawn bold in red.
        messageDialog.setCustomView(QrCodeBindView(R.layout.G))
            .setButtonOrientation(LinearLayout.VERTICAL)
            .setOkButton { dialog, v ->
                onOkButtonClick(context, dialog, v)
            }
            .setCancelButton { dialog, v ->
                onCancelButtonClick(context, dialog, v)
            }
            .setOtherButton { dialog, v ->
                onOtherButtonClick(context, dialog, v)
            }
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
    }

    /**
     * Returning false from each handler lets DialogX dismiss the dialog after the click instead of
     * keeping it open.
     */
    @JvmStatic
    private fun onOtherButtonClick(
        context: Activity,
        dialog: MessageDialog,
        v: View
    ): Boolean {
        ApkShareHelper.shareApkViaBluetooth(context)
        return false
    }

    @JvmStatic
    private fun onOkButtonClick(
        context: Activity,
        dialog: MessageDialog,
        v: View
    ): Boolean {
        // The copied url is the same one the QR code encodes, so both always match the current
        // UrlHolder value.
        ClipboardUtils.copyToClipboard(context, UrlHolder.getUrl())

        val string = context.getString(R.string.h1)
        ToastUtils.showToast(string)
        return false
    }

    @JvmStatic
    private fun onCancelButtonClick(
        context: Activity,
        dialog: MessageDialog,
        v: View
    ): Boolean {
        ApkShareHelper.shareApk(context)
        return false
    }

    /**
     * Bound when the dialog inflates the given layout. The QR bitmap is rebuilt from the current
     * url on every bind, and if the layout lacks the j4 ImageView, the safe call skips setting the
     * image.
     */
    private class QrCodeBindView(layoutId: Int) : OnBindView<MessageDialog>(layoutId) {

        override fun onBind(dialog: MessageDialog, v: View) {
            val textQrCodeView = v.findViewById<ImageView>(R.id.j4)
            val bitmap = QrCodeUtils.createQrCode(UrlHolder.getUrl())
            textQrCodeView?.setImageBitmap(bitmap)
        }
    }
}
