package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A link-coloured text that runs [onClick] when tapped. */
object ClickableText {
    @Composable
    fun show(text: String, onClick: () -> Unit) =
        Text(text, Modifier.clickable(onClick = onClick).padding(vertical = 8.dp), color = Color(0xFF1E88E5))
}
