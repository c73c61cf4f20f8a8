package com.norbelia.total.utils

import androidx.compose.runtime.MutableState
import app.startup.AppHolder
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R

/** Asks for consent to the privacy policy and user agreement before a login that needs it. */
object AgreementUtils {
    /** Agreeing ticks [isChecked] and runs [onAgree]; cancelling leaves both as they are. */
    fun requestAgreement(isChecked: MutableState<Boolean>, onAgree: () -> Unit) {
        val app = AppHolder.application
        MessageDialog.show(app.getString(R.string.prompt), app.getString(R.string.login_agreement_required), app.getString(R.string.agree), app.getString(R.string.cancel))
            .setOkButton { _, _ ->
                isChecked.value = true
                onAgree()
                false
            }
    }
}
