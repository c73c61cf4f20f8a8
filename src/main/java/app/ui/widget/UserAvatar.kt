package app.ui.widget

import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo

/** The user's avatar in a circle (60 dp unless the modifier sizes it); the default picture while it has none. */
@Composable
fun UserAvatar(user: AGV2UserInfo, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = modifier.size(60.dp).clip(CircleShape),
        update = {
            Glide.with(it).load(user.avatar.ifEmpty { null }).placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar).circleCrop().into(it)
        }
    )
}
