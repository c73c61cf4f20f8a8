package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** AGBack with its title, the actions after it, and the content below. */
@Composable
fun AGBackTitled(title: String, actions: @Composable RowScope.() -> Unit = {}, content: @Composable ColumnScope.() -> Unit) {
    AGBack(title = title, actions = actions, content = content)
}
