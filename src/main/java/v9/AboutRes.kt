package v9

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R

object AboutRes {
    val title: String
        @Composable get() = stringResource(R.string.about)
}
