/*
 * Builds a plain-text ACTION_SEND intent for one recipient with a subject, adds a body only when
 * one is given, and opens it through a system chooser so the user picks the mail app.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.norbelia.total.R

object EmailUtils {

    fun sendEmail(
        context: Context,
        recipient: String,
        subject: String,
        message: String = ""
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        // The empty default leaves EXTRA_TEXT unset instead of sending a blank body.
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(Intent.EXTRA_TEXT, message)
        }

        // 选择启动邮件应用
        context.startActivity(
            Intent.createChooser(
                intent, context.getString(
                    R.string.T
                )
            )
        )
    }
}
