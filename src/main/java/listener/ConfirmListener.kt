package listener

/** The buttons of a confirm dialog. */
interface ConfirmListener {
    fun onConfirm()

    fun onCancel() {}

    fun onNeutral() {}
}
