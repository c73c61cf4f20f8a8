/*
 * Renders the feedback list as a pull-to-refresh paged list under a titled back bar with an add
 * button. The row composable lays out one feedback with optional attachments. Row clicks,
 * attachment clicks and the add button go straight to the caller's callbacks.
 */
package app.feedback.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AGBack
import app.ui.modifier.clickableItem
import com.norbelia.total.R
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.bean.FeedbackFiles
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import unnamed.PagingSwipeRefreshList

/** The user's sent feedback, newest first; the add button writes a new one. */
@Composable
fun FeedbackListScreen(
    viewModel: AGFeedBackViewModel,
    onItemClick: (FeedbackDto) -> Unit,
    onAddClick: () -> Unit,
    onFilesClick: (FeedbackFiles) -> Unit
) {
    // A null item from the pager draws nothing. Every loaded row is drawn with isShowFiles true,
    // so attachments show in the list.
    AGBack(
        title = stringResource(R.string.feedback),
        content = {
            PagingSwipeRefreshList(viewModel.feedBackListPager, { _, item ->
                item?.let { FeedbackItemRow(it, true, onItemClick, onFilesClick) }
            })
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddClick, content = FeedbackListSingletons.FeedbackAddIcon)
        }
    )
}

/** One feedback: its id, category, text, time and, when [isShowFiles], its attachments. */
@Composable
fun FeedbackItemRow(
    feedbackDto: FeedbackDto,
    isShowFiles: Boolean,
    onItemClick: (FeedbackDto) -> Unit,
    onFilesClick: (FeedbackFiles) -> Unit
) {
    // clickableItem comes before padding, so the 16 dp inset lies inside the full-width touch
    // area.
    Column(Modifier.fillMaxWidth().clickableItem { onItemClick(feedbackDto) }.padding(16.dp)) {
        // For id 12 and category "Bug", this header reads "ID:12 Bug".
        Text("ID:${feedbackDto.id} ${feedbackDto.category}", style = MaterialTheme.typography.subtitle2)
        Text(feedbackDto.content, style = MaterialTheme.typography.body1)
        Text(feedbackDto.created_at, style = MaterialTheme.typography.caption)
        // The attachment strip appears only when files are wanted and the list is non-empty. An
        // empty list adds no top gap.
        if (isShowFiles && feedbackDto.files.isNotEmpty()) {
            // Scrolls sideways, so any number of attachments fits in one line even when they are
            // wider than the screen.
            Row(Modifier.padding(top = 8.dp).horizontalScroll(rememberScrollState())) {
                feedbackDto.files.forEach { FeedBackFilesCompose(it, onFilesClick) }
            }
        }
    }
}
