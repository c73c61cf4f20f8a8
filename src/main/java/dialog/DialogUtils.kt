package dialog

import android.content.Context
import androidx.annotation.DrawableRes
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R
import listener.ConfirmListener

/** Message dialogs with one OK button. */
object DialogUtils {

    fun show(context: Context, @DrawableRes icon: Int, title: String, content: String) {
        showMessage(context, title, content).setTitleIcon(icon)
    }

    fun showMessage(context: Context, title: String, content: String): MessageDialog =
        MessageDialog.show(title, content, context.getString(android.R.string.ok))

    fun showDialog(context: Context, title: String, content: String, onOk: () -> Unit) {
        showMessage(context, title, content).setOkButton { _, _ ->
            onOk()
            false
        }
    }

    fun showConfirmDialog(context: Context, @DrawableRes icon: Int, title: String, content: String, listener: ConfirmListener) {
        MessageDialog.show(title, content, context.getString(android.R.string.ok), context.getString(android.R.string.cancel))
            .setTitleIcon(icon)
            .setOkButton { _, _ -> listener.onConfirm(); false }
            .setCancelButton { _, _ -> listener.onCancel(); false }
    }

    fun showDeleteConfirm(context: Context, onConfirm: () -> Unit) =
        confirm(context, context.getString(R.string.prompt), context.getString(R.string.confirm_delete), onConfirm)

    /** Leaving the feedback screen: [filesOnly] when files are uploaded but no text was written. */
    fun showExitConfirm(context: Context, titleIsDefault: Boolean, filesOnly: Boolean, onConfirm: () -> Unit) = confirm(
        context,
        context.getString(if (titleIsDefault) R.string.feedback_title else R.string.prompt),
        context.getString(if (filesOnly) R.string.feedback_exit_files else R.string.feedback_exit_content),
        onConfirm
    )

    private fun confirm(context: Context, title: String, content: String, onOk: () -> Unit) {
        MessageDialog.show(title, content, context.getString(android.R.string.ok), context.getString(android.R.string.cancel))
            .setOkButton { _, _ -> onOk(); false }
    }
}
