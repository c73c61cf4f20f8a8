/*
 * Holds one composable lambda that draws an add icon with a localized content description, for
 * reuse wherever a composable slot is expected.
 */
package app.feedback.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R

object FeedbackListSingletons {
    val FeedbackAddIcon: @Composable () -> Unit =
        @Composable {
            Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add))
        }
}
