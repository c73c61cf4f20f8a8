/*
 * Shows one feedback entry with its conversation thread and a box for posting a new message. The
 * entry's row sits on top, the paged messages from viewModel.conversionPager fill the middle, and
 * a text field with a send button sits at the bottom. Sending trims the draft and passes it with
 * the feedback id to createFeedbackConversation. On success the screen clears the draft, drops
 * focus and refreshes the paged list so the new message appears. Deleting the entry and opening
 * files are handed to the caller's callbacks.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.AGBack
import com.norbelia.total.R
import com.norbelia.total.bean.ConversationCreateRequest
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.bean.FeedbackFiles
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import toast.ToastUtils
import unnamed.PagingSwipeRefreshList

@Composable
fun FeedbackDetailScreen(
    viewModel: AGFeedBackViewModel,
    feedbackDto: FeedbackDto,
    onBack: () -> Unit,
    onFilesClick: (FeedbackFiles) -> Unit,
    onDeleteItemClick: (FeedbackDto) -> Unit
) {

    // Captured during composition so the onSuccess lambda can release focus from the text field
    // after a send.
    val focusManager = LocalFocusManager.current

    // The draft lives in remember, so it survives recomposition but not a configuration change,
    // because it is not rememberSaveable.
    var description by remember {
        mutableStateOf("")
    }


    // The title is built from the entry's id and category, e.g. "ID:42 Bug" for id 42 and category
    // Bug.
    AGBack(
        title = "ID:${feedbackDto.id} ${feedbackDto.category}",
        onBack = onBack,
        customBack = true,
        actions = {
            IconButton(onClick = {
                onDeleteItemClick(feedbackDto)
            }) {
                // The icon has no content description, since null is passed.
                Icon(Icons.Default.Delete, null)
            }
        },
        content = {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Files are shown here, and row taps do nothing because the screen already shows this
            // entry.
            FeedbackItemRow(
                feedbackDto = feedbackDto,
                isShowFiles = true,
                onItemClick = {},
                onFilesClick = onFilesClick
            )

            // weight(1f) gives the list all the height left after the header row and the input
            // row, so the input stays at the bottom.
            PagingSwipeRefreshList(
                pagingSourceListPager = viewModel.conversionPager,
                { _, item ->
                    // The user's messages on the right, support's replies on the left.
                    item?.let {
                        // Null items are skipped. Only is_reply == 1 counts as a reply, so 0 or
                        // any other value is laid out as the user's own message.
                        Text(it.message, Modifier.fillMaxWidth().padding(8.dp), textAlign = if (it.is_reply == 1) TextAlign.Start else TextAlign.End)
                    }
                },
                modifier = Modifier.weight(1f),
                false
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start

            ) {

                // The field takes the row width left after the spacer and the button.
                OutlinedTextField(
                    value = description, onValueChange = {
                        description = it
                    },
                    modifier = Modifier.weight(1f),
                    label = {
                        Text(stringResource(R.string.feedback_message_hint))
                    },
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The button is enabled by the untrimmed draft, so whitespace such as "   "
                // enables it. That text then trims to "" and takes the toast branch instead of
                // sending.
                Button(
                    onClick = {
                        val currentDescription = description.trim()
                        if (currentDescription.isNotEmpty()) {
                            // The draft is cleared only in onSuccess, so a failed send keeps the
                            // typed text and shows the error message in a toast.
                            viewModel.createFeedbackConversation(
                                body = ConversationCreateRequest(
                                    feedbackId = feedbackDto.id,
                                    message = currentDescription
                                ),
                                onSuccess = {
                                    description = ""
                                    focusManager.clearFocus(true)
                                    viewModel.refreshConversionList()
                                },
                                onFailed = {
                                    ToastUtils.show(it)
                                }
                            )
                        } else {
                            // Reached only when the draft holds nothing but whitespace.
                            ToastUtils.showRes(R.string.feedback_message_empty)
                        }
                    },
                    enabled = description.isNotEmpty(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (description.isNotEmpty()) {
                            // The colours use the same emptiness test as enabled, so the button
                            // looks active exactly when it can be pressed.
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.surface
                        },
                        contentColor = if (description.isNotEmpty()) {
                            MaterialTheme.colors.onPrimary
                        } else {
                            MaterialTheme.colors.onSurface
                        }
                    )
                ) {
                    Text(stringResource(R.string.feedback_send))
                }
            }
        }
    })
}
