/*
 * Hosts a two-screen feedback flow inside FeedBackScaffold: a paged list and a detail view,
 * switched by string routes on the given NavHostController. The view model carries the selected
 * feedback from the list to the detail screen. File, delete and new-feedback actions go up to the
 * caller unchanged.
 */
package app.feedback.ui

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.feedback.FeedBackScaffold
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.bean.FeedbackFiles
import com.norbelia.total.viewmodel.AGFeedBackViewModel

@Composable
fun FeedBackListNavHost(
    viewModel: AGFeedBackViewModel,
    navController: NavHostController,
    onGotoFeedBack: () -> Unit,
    onFilesClick: (FeedbackFiles) -> Unit,
    onDeleteClick: (FeedbackDto) -> Unit,
) {

    FeedBackScaffold {
        // The list route is the start destination, so the host opens on the list. Detail is
        // reached only through navigate("feedbackDetail").
        NavHost(
            navController = navController,
            startDestination = "feedbackList",
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.background
                )
        ) {
            // On the list, the add button goes straight to onGotoFeedBack and file taps go to
            // onFilesClick, with no navigation.
            composable("feedbackList") {
                FeedbackListScreen(viewModel, {
                    // Selection is set before navigate so the detail destination finds it already
                    // non-null.
                    viewModel.selectFeedback(it)
                    navController.navigate("feedbackDetail")
                    // This runs after the selection is set and navigation is requested, so the
                    // refresh comes after the new selection.
                    viewModel.refreshConversionList()
                }, onGotoFeedBack, onFilesClick)
            }
            // The back callback pops this destination and returns to the list entry below it.
            composable("feedbackDetail") {
                // Renders nothing while no feedback is selected, so the list's click handler must
                // select before navigating here.
                viewModel.selectedFeedback?.let { selectedFeedback ->
                    FeedbackDetailScreen(
                        viewModel = viewModel,
                        feedbackDto = selectedFeedback,
                        onBack = {
                            navController.popBackStack()
                        },
                        onFilesClick = onFilesClick,
                        onDeleteItemClick = { onDeleteClick(it) }
                    )
                }
            }
        }
    }

}
