package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of [size] dp in a Row or a Column. */
@Composable
fun Gap(size: Int) {
    Spacer(modifier = Modifier.size(size.dp))
}
