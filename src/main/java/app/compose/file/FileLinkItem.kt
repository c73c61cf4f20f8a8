/*
 * Shows a remote image in Compose by wrapping a classic ImageView. The view is made once with
 * center-crop scaling, and Glide loads the link into it in the update step.
 */
package app.compose.file

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/** The image at [link], loaded by Glide. */
@Composable
fun FileLinkItem(link: String, description: String, modifier: Modifier = Modifier) {
    // The semantics description goes on the wrapper, so accessibility reads it for the image.
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = modifier.semantics { contentDescription = description },
        update = { Glide.with(it).load(link).into(it) }
    )
}
