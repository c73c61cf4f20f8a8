/*
 * Puts plain text on the system clipboard, with an optional toast from resource i1 afterwards, and
 * ignores empty strings in both entry points.
 */
package com.norbelia.total.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.norbelia.total.R

import toast.ToastUtils

object ClipboardUtils {
    fun copyToClipboard(context: Context, string: String) {
        if (string.isEmpty()) return
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed, so only the text differs between copies.
        val clipData = ClipData.newPlainText("label", string)
        clipboardManager.setPrimaryClip(clipData)
    }

    fun copyWithToast(context: Context, string: String) {
        // Checked again here because copyToClipboard returns silently on empty input, and the
        // toast would otherwise still show.
        if (string.isEmpty()) return
        copyToClipboard(context, string)
        ToastUtils.showRes(R.string.i1)
    }
}
