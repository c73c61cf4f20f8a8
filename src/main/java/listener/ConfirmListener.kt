package listener

/** The buttons of a confirm dialog (also imported as listeners.ConfirmListener and callback.ConfirmListener). */
interface ConfirmListener {
    fun onConfirm()

    fun onCancel() {}

    fun onNeutral() {}
}
