/*
 * Dialog that shows the permission-request layout and routes taps on its first and second labels
 * to companion handlers, passing the dialog itself. Both handlers return null, and the click
 * listeners ignore the result.
 */
package com.norbelia.total.dialog.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.norbelia.total.R

class DialogPermissionRequest protected constructor(context: Context) : Dialog(context) {
    private var firstLabel: TextView? = null
    private var secondLabel: TextView? = null
    private var thirdLabel: TextView? = null
    /**
     * Must run after setContentView; before that, the lookups return null and the !! calls throw.
     */
    fun initViews() {
        firstLabel = findViewById(R.id.tv_first_label)
        secondLabel = findViewById(R.id.tv_second_label)
        thirdLabel = findViewById(R.id.tv_third_label)
        firstLabel!!.setOnClickListener { onFirstClick(this) }
        secondLabel!!.setOnClickListener { onSecondClick(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_request)
        initViews()
    }

    /**
     * Empty interfaces used only as the handlers' return types.
     */
    interface FirstAction

    interface SecondAction

    companion object {
        private const val TAG = "DialogBindorRegister"
        private const val REQUEST_CODE = 1001

        @JvmStatic
        fun onFirstClick(dialog: DialogPermissionRequest): FirstAction? {
            return null
        }

        @JvmStatic
        fun onSecondClick(dialog: DialogPermissionRequest): SecondAction? {
            return null
        }
    }

}
