/*
 * Wraps LoginScreen in AppTheme and passes the two view models, the activity and the success
 * callback through unchanged, adding only system-bar inset padding.
 */
package app.screen.account

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.compose.LoginScreen
import unnamed.AppTheme
import app.util.Action
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.norbelia.total.viewmodel.AGUserViewModel

@Composable
fun ThemedLoginScreen(
    agThirtyViewModel: AGThirtyViewModel,
    agUserViewModel: AGUserViewModel,
    activity: AGLoginActivity,
    onLoginSuccess: Action,
) {
    AppTheme {
        // Padding by WindowInsets.systemBars keeps the login content from being drawn under the
        // status and navigation bars.
        LoginScreen(
            agThirtyViewModel = agThirtyViewModel,
            agUserViewModel = agUserViewModel,
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
            activity = activity,
            onLoginSuccess = onLoginSuccess,
        )
    }
}
