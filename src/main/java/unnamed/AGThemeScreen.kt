/*
 * Shows the selectable color themes in a five-column grid under a back banner whose navigation
 * icon opens an explanatory message dialog. Tapping a theme goes through
 * ConfigHelper.showConfirmDialog with the activity and the login launcher holder. The theme is
 * applied only inside that dialog's trailing lambda, which sets currentColorTheme() and stores the
 * theme's ordinal in the default MMKV instance.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.compose.AGBackBanner
import appearance.currentColorTheme
import com.norbelia.total.R
import com.norbelia.total.activity.AGThemeComposeActivity
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.viewmodel.ThemeViewModel
import com.tencent.mmkv.MMKV
import dialog.DialogUtils
import login.LoginLauncherHolder
import unnamed.ThemeIconLambdas
import widget.ThemeItem

@Composable
fun AGThemeScreen(
    viewModel: ThemeViewModel,
    launcherAndLoginSuccess: LoginLauncherHolder,
    agThemeComposeActivity: AGThemeComposeActivity
) {
    // The context is read once during composition because the click lambdas below are not
    // composable and cannot read LocalContext themselves; they use it to load strings at click
    // time.
    val mContext = LocalContext.current

    AGBackBanner(
        title = stringResource(id = R.string.g6),
        navigationIcon = {
            // Shows an explanatory message about the theme screen
            IconButton(
                onClick = {
                    val title = mContext.getString(R.string.U5)
                    val content = mContext.getString(R.string.h6)
                    DialogUtils.showMessage(mContext, title = title, content = content)
                },
                content = ThemeIconLambdas.themeIconLambda
            )
        },
    ) {
        // The gradient runs top to bottom from the background color through primary to secondary.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            MaterialTheme.colors.background,
                            MaterialTheme.colors.primary,
                            MaterialTheme.colors.secondary
                        ),
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column count is fixed at five whatever the screen width, so item width shrinks
            // on narrow screens.
            LazyVerticalGrid(
                modifier = Modifier.fillMaxWidth(),
                columns = GridCells.Fixed(5),
            ) {
                // One ThemeItem is composed per entry of viewModel.themeList.
                items(viewModel.themeList) {
                    ThemeItem(model = it) {
                        val content = mContext.getString(R.string.D2)
                        ConfigHelper.showConfirmDialog(
                            agThemeComposeActivity,
                            launcherAndLoginSuccess,
                            content = content
                        ) {
                            // Apply the chosen theme and remember it across launches
                            val colorTheme = it.colorTheme
                            // Setting the value before persisting it changes the in-memory theme
                            // first.
                            currentColorTheme().value = colorTheme
                            // The saved value is the enum position, so reordering the color theme
                            // constants would make a stored ordinal point at a different theme.
                            MMKV.defaultMMKV()
                                .encode("CHANGE_THEME_ORDINAL", colorTheme.ordinal)
                        }
                    }
                }
            }
        }
    }
}
