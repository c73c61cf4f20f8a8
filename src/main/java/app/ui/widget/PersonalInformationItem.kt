package app.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A profile row: the title on the left, the value on the right; the row is tappable when enabled. */
@Composable
fun PersonalInformationItem(titleText: String, rightContent: @Composable () -> Unit, onClick: () -> Unit, isEnable: Boolean = true) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = isEnable, onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(titleText)
        Spacer(Modifier.weight(1f))
        rightContent()
    }
}
