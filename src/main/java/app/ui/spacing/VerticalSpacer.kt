package app.ui.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A gap of [size] dp, across a Column or along a Row. */
@Composable
fun VerticalSpacer(size: Int) {
    Spacer(modifier = Modifier.size(size.dp))
}
