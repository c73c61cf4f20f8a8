/*
 * Builds a back-navigable screen frame: a top app bar holding a title, an optional icon, a back
 * arrow and caller actions, plus an optional floating action button and a content column. The
 * whole frame is wrapped in FeedBackScaffold. The resource-id overload only resolves the title
 * string and delegates to the String overload. The back arrow either runs the caller's onBack or
 * finishes the hosting Activity, depending on customBack.
 */
package app.ui.compose

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.feedback.FeedBackScaffold

/**
 * Resolves titleId with stringResource and passes every other argument through unchanged. The two
 * overloads order their parameters differently, so the delegation relies on named arguments.
 */
@Composable
fun AGBack(
    modifier: Modifier = Modifier,
    @StringRes titleId: Int,
    @DrawableRes navIconId: Int? = null,
    onBack: () -> Unit = {},
    customBack: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
    actions: @Composable
    RowScope.() -> Unit = {},
    floatingActionButton: @Composable
    () -> Unit = {},
) {
    AGBack(
        modifier = modifier,
        title = stringResource(titleId),
        navIconId = navIconId,
        onBack = onBack,
        customBack = customBack,
        content = content,
        actions = actions,
        floatingActionButton = floatingActionButton
    )
}

@Composable
fun AGBack(
        modifier: Modifier = Modifier,
        title: String,
        actions: @Composable RowScope.() -> Unit = {},
        navIconId: Int? = null,
        onBack: () -> Unit = {},
        customBack: Boolean = false,
        content: @Composable ColumnScope.() -> Unit,
        floatingActionButton: @Composable () -> Unit = {},
) {
    // Read during composition so the back click can reach the hosting Activity. If this context is
    // not an Activity, the as? cast yields null and the default back click does nothing.
    val context = LocalContext.current

    FeedBackScaffold {
        // Insets are split between the two regions. The top bar pads itself below the status bar.
        // The content column takes the Scaffold's innerPadding, which clears the bar's height, and
        // then adds navigation-bar padding at the bottom.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The optional icon sits inside the title Row, just before the text,
                            // rather than in the navigationIcon slot, which is kept for the back
                            // arrow.
                            if (navIconId != null)
                                IconButton(onClick = {}) {
                                    // The title string doubles as this icon's content description.
                                    Icon(painterResource(navIconId), title)
                                }
                            // The text colour comes from the Material3 colour scheme, even though
                            // the surrounding TopAppBar is the Material2 component.
                            Text(
                                text = title,
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                    },
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    navigationIcon = {
                        // A custom back handler replaces the default of finishing the hosting activity
                        IconButton(onClick = {
                            if (customBack)
                                onBack() else (context as? Activity)?.finish()
                        }) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = actions,
                    elevation = 12.dp
                )
            },
            floatingActionButton = floatingActionButton
        ) { innerPadding ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) { content() }
        }
    }
}
