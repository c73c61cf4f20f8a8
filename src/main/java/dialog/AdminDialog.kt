package dialog

import android.app.Activity
import androidx.annotation.DrawableRes
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R

/** A confirm dialog with an icon: onConfirm runs on confirm, cancel on cancel. */
object AdminDialog {
    fun show(
        activity: Activity,
        @DrawableRes icon: Int,
        title: String,
        message: String,
        confirm: String,
        cancel: () -> Unit = {},
        onConfirm: () -> Unit = {},
    ) {
        MessageDialog.show(title, message, confirm, activity.getString(R.string.cancel))
            .setTitleIcon(icon)
            .setCancelable(false)
            .setOkButton { _, _ -> onConfirm(); false }
            .setCancelButton { _, _ -> cancel(); false }
    }
}
