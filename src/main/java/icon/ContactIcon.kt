package icon

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

/** The top-bar action that opens the contact page. */
@Composable
fun ContactIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.mipmap.ic_contact_us), stringResource(R.string.contact_us), Modifier.size(24.dp), tint = Color.Unspecified)
    }
}
