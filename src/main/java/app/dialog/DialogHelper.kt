/*
 * Builds two modal message dialogs with the DialogX library and maps each button to a caller's
 * callback. The policy prompt cannot be cancelled, so the user has to pick a button. The close-ad
 * dialog has three buttons, one for each listener method.
 */
package app.dialog

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R
import com.norbelia.total.interfacee.CloseAdTipsDialogListener

/** The privacy policy and user agreement prompt: agreeing runs the listener, declining closes the activity. */
object DialogHelper {
    fun show(activity: FragmentActivity, positiveListener: View.OnClickListener?) {
        // The two document names go inside Chinese book-title brackets and sit between the prefix,
        // "and" and suffix strings.
        val message = activity.getString(R.string.policy_agreement_prefix) + "《" + activity.getString(R.string.privacy_policy) +
            "》" + activity.getString(R.string.policy_agreement_and) + "《" + activity.getString(R.string.user_agreement) + "》" +
            activity.getString(R.string.policy_agreement_suffix)
        // setCancelable(false) blocks back and outside-touch dismissal. A null positiveListener
        // means agreeing runs no caller code.
        MessageDialog.show(activity.getString(R.string.privacy_policy), message, activity.getString(R.string.agree), activity.getString(R.string.exit))
            .setCancelable(false)
            .setOkButton { _, v -> positiveListener?.onClick(v); false }
            .setCancelButton { _, _ -> activity.finish(); false }
    }

    /** The close-ads tip: open VIP, watch an ad for a VIP day, or cancel. */
    fun showCloseAdDialog(activity: Activity, listener: CloseAdTipsDialogListener) {
        // The fifth argument becomes the third, "other" button, which goes to
        // onOpenVipAndLookAdClick.
        MessageDialog.show(activity.getString(R.string.close_ad_title), activity.getString(R.string.close_ad_message),
            activity.getString(R.string.open_vip), activity.getString(R.string.cancel), activity.getString(R.string.close_ad_look_ad))
            .setOkButton { _, _ -> listener.onOpenVipClick(); false }
            .setCancelButton { _, _ -> listener.onCancelClick(); false }
            .setOtherButton { _, _ -> listener.onOpenVipAndLookAdClick(); false }
    }
}
