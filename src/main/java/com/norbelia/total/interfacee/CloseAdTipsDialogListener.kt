package com.norbelia.total.interfacee

/** The three answers of the close-ads tip. */
interface CloseAdTipsDialogListener {
    fun onCancelClick()

    fun onOpenVipAndLookAdClick()

    fun onOpenVipClick()
}
