package states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.EmptyState
import com.norbelia.total.R

/** A paged list that loaded nothing. */
@Composable
fun EmptyView() = EmptyState()

/** A failed load, with a button that tries again. */
@Composable
fun ErrorView(onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.list_load_failed))
        TextButton(onClick = onRetry) { Text(stringResource(R.string.list_retry)) }
    }
}
