/*
 * Provides a RowScope composable lambda that draws one vertically centred line of white text from
 * a string resource.
 */
package com.norbelia.total.utils

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.norbelia.total.R

internal object BottomDialogComposables {

    /**
     * Held as a property value rather than a function, so the same lambda can be passed wherever
     * RowScope content is expected.
     */
    val content: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(id = R.string.l), color = Color.White)
        }
    }
}
