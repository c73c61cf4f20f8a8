/*
 * Draws a Material list row with a bold title from a string resource, an optional icon, optional
 * secondary text and a trailing switch. It holds no state: the caller owns checked and must pass
 * the new value back in for the switch to change. Tapping the row or the switch reports through
 * the same callback.
 */
package app.ui.compose

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * ListItem is an experimental Material API, so this opt-in is required to call it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AGSwitchItems(
    titleRes: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    singleLine : Boolean = true,
    overlineText: (@Composable () -> Unit)? = null,
    secondaryText: String = "",
) {
    // A row tap sends the inverse of checked, so checked false yields onCheckedChange(true), the
    // same value the switch reports.
    ListItem(
        modifier = modifier.clickable { onCheckedChange(!checked) },
        icon = {
            iconRes?.let {
                // The icon is drawn only when iconRes is non-null, and it is decorative because
                // the title carries the meaning.
                Icon(
                    painterResource(it),
                    modifier = Modifier.size(30.dp),
                    contentDescription = null,
                    tint = AppColors.IconTint()
                )
            }
        },
        text = { Text(stringResource(titleRes), style = TextStyle(fontWeight = FontWeight.Bold)) },
        secondaryText = {
            if (!TextUtils.isEmpty(secondaryText)) Text(secondaryText, style = TextStyle(fontWeight = FontWeight.Normal))
        },
        singleLineSecondaryText = singleLine,
        overlineText = overlineText,
        trailing = { Switch(checked, onCheckedChange = onCheckedChange) }
    )
}
