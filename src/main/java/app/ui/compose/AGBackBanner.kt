/*
 * Puts a top app bar with a back arrow above caller content, inside FeedBackScaffold so that the
 * bar and the content use the current colour theme. The back arrow finishes the hosting activity,
 * and whatever is passed as navigationIcon is drawn in the bar's actions area at its end.
 */
package app.ui.compose

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.feedback.FeedBackScaffold

/** A page with a back arrow, a title and an optional icon after it, above the content. */
@Composable
fun AGBackBanner(title: String, navigationIcon: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
    // The context is cast with as?, so outside an Activity the back arrow does nothing instead of
    // throwing.
    val context = LocalContext.current
    FeedBackScaffold {
        // Status-bar inset padding keeps the bar below the status bar, and innerPadding keeps the
        // content below the bar.
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(text = title) },
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                navigationIcon = {
                    IconButton(onClick = { (context as? Activity)?.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = { navigationIcon() }
            )
        }) { innerPadding ->
            Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) { content() }
        }
    }
}
