/*
 * Builds a language picker inside the AGBack scaffold, with a search field above a list. Typed
 * text goes to the view model's filterLanguages, and the list draws viewModel.filteredLanguages.
 * Filtering therefore lives in the view model, and the list only shows its result. Tapping an
 * entry hands the chosen item to setLanguage.
 */
package app.screen.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.AGBack
import app.ui.language.LanguageList
import app.ui.widget.SearchField
import com.norbelia.total.R
import com.norbelia.total.activity.AGLanguageComposeActivity
import com.norbelia.total.viewmodel.AGLanguageViewModel
import login.LoginLauncherHolder

@Composable
fun LanguageScreen(
    viewModel: AGLanguageViewModel,
    launcherAndLoginSuccess: LoginLauncherHolder,
    agLanguageComposeActivity: AGLanguageComposeActivity
) {
    val context = LocalContext.current

    AGBack(titleId = R.string.H2, content = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchField { query ->
                viewModel.filterLanguages(query)
            }
            LanguageList(viewModel.filteredLanguages) {
                // it is the entry the list reports as tapped. The activity and the login launcher
                // holder are passed through unchanged.
                viewModel.setLanguage(
                    agLanguageComposeActivity, it, launcherAndLoginSuccess
                )
            }
        }
    })
}
