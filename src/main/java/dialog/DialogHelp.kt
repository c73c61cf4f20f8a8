package dialog

import android.app.Activity
import android.app.AlertDialog
import com.norbelia.total.R

object DialogHelp {
    /**
     * A tip with an icon and one confirm button; cancelling runs [onCancel].
     */
    fun showTipDialog(
        activity: Activity,
        icon: Int,
        title: String,
        message: String,
        confirmText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = {}
    ) {
        AlertDialog.Builder(activity)
            .setIcon(icon)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmText) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }
}
