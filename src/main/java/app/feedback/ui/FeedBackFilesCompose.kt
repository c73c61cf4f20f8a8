/*
 * Renders one feedback attachment as a clickable element. When isVideo is 0 it shows a rounded 100
 * dp file preview; otherwise it shows a tinted text label. Both branches hand the same item back
 * through onItemClick.
 */
package app.feedback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.file.FileLinkItem
import app.ui.modifier.clickableItem
import com.norbelia.total.R
import com.norbelia.total.bean.FeedbackFiles

@Composable
fun FeedBackFilesCompose(item: FeedbackFiles, onItemClick: (FeedbackFiles) -> Unit) {
    // Any nonzero isVideo value takes the video branch, not just 1.
    if (item.isVideo == 0) {
        // The start padding sits outside the 100 dp size, so the box is 108 dp wide. The inner 3
        // dp padding leaves a 94 dp area that is clipped and clickable.
        FileLinkItem(
            item.qiniuKey,
            stringResource(R.string.feedback_image),
            modifier = Modifier
                .padding(start = 8.dp)
                .size(100.dp)
                .padding(3.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickableItem { onItemClick(item) }
        )
    } else {
        val videoText = stringResource(R.string.feedback_video)
        // Read once and reused for both the 10% alpha background tint and the text colour.
        val primaryColor = MaterialTheme.colorScheme.primary

        Text(
            text = videoText,
            modifier = Modifier
                .padding(start = 8.dp)
                .background(
                    color = primaryColor.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickableItem { onItemClick(item) },
            color = primaryColor, // 使用 M3 的主题色
            style = MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )

    }
}
