/*
 * Shows a centered consent row made of an optional checkbox and four text pieces. Two of those
 * pieces are underlined, use the primary color, and open pages through LinkHelper when tapped. The
 * checked state lives in the MutableState the caller passes in. The caller owns it and reads it
 * back, while this composable only writes to it through the checkbox. When agree is false the
 * checkbox is left out and isAgree is never changed here.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import com.norbelia.total.R
import com.norbelia.total.utils.LinkHelper

@Composable
fun PrivacyPolicyCheckbox(isAgree: MutableState<Boolean>, agree: Boolean = true) {
    // Read during composition because the clickable lambdas below run later as ordinary callbacks,
    // where composition locals cannot be read.
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox is only shown when agreement is requested
        if (agree) {
            // Delegating to isAgree makes each toggle write isAgree.value, which updates the
            // caller's state and recomposes anything that reads it.
            var checked by isAgree
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    checked = it
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = AppColors.primary(),
                    uncheckedColor = AppColors.primary().copy(alpha = 0.7f),
                    checkmarkColor = AppColors.checkmarkColor()
                ),
            )
        }

        // The 10 dp start padding separates this text from the checkbox, and it still applies when
        // the checkbox is hidden.
        Text(
            text = stringResource(id = R.string.L2),
            modifier = Modifier.padding(
                start = 10.dp
            ),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
        )

        // Only this piece and the C6 text respond to taps. The plain texts around them keep the
        // onSurface color and no underline.
        Text(
            text = stringResource(id = R.string.p4),
            modifier = Modifier.clickable {
                // Passes the captured context, not a new lookup, on each tap.
                LinkHelper.openPrivacyPolicy(context)
            },
            color = AppColors.primary(),
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline
        )

        Text(
            text = stringResource(id = R.string.u),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp
        )

        // Same styling as the p4 link, but the tap goes to LinkHelper.openUserAgreement instead.
        Text(
            text = stringResource(id = R.string.C6),
            modifier = Modifier.clickable {
                LinkHelper.openUserAgreement(context)
            },
            color = AppColors.primary(),
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline
        )

    }
}
