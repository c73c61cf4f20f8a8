package payment

import android.app.AlertDialog
import android.content.Context
import com.norbelia.total.R
import com.norbelia.total.utils.IntentNavigator

/**
 * The dialogs around spending points: too few points, and the confirmations before points are
 * spent or something is deleted.
 */
object PaymentHelper {

    /** Too few points for [integral]: offers to earn more. */
    fun pay(context: Context, integral: Long) {
        show(context, R.string.integral_not_enough, String.format(context.getString(R.string.integral_need_message), integral), R.string.j2) {
            IntentNavigator.openIntegral(context)
        }
    }

    /** Confirms a withdrawal of [amount] yuan that costs [integral] points. */
    fun pay(context: Context, integral: Long, amount: Float, onConfirm: () -> Unit) {
        show(context, R.string.withdraw, String.format(context.getString(R.string.withdraw_confirm_message), amount.toString(), integral), android.R.string.ok, onConfirm)
    }

    /** Too few points for [integral]: offers to buy VIP instead. */
    fun payByMoney(context: Context, integral: Long) {
        show(context, R.string.integral_not_enough, String.format(context.getString(R.string.integral_pay_by_money), integral), R.string.open_vip) {
            IntentNavigator.openVipOpen(context)
        }
    }

    /** Confirms exchanging [integral] points for [name]. */
    fun payWithIntegral(context: Context, integral: Long, name: String, onConfirm: () -> Unit) {
        show(context, R.string.prompt, String.format(context.getString(R.string.integral_exchange_confirm), integral, name), android.R.string.ok, onConfirm)
    }

    fun showDeleteConfirm(context: Context, onConfirm: () -> Unit) {
        show(context, R.string.prompt, context.getString(R.string.confirm_delete), android.R.string.ok, onConfirm)
    }

    fun confirm(context: Context, onConfirm: () -> Unit) {
        show(context, R.string.delete_account, context.getString(R.string.delete_account_confirm), android.R.string.ok, onConfirm)
    }

    private fun show(context: Context, title: Int, message: String, ok: Int, onOk: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(ok) { _, _ -> onOk() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
