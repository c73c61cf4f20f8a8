/*
 * Shows the current user's avatar, nickname and phone as rows separated by dividers, inside the
 * AGBack scaffold. The user comes from viewModel.userLiveData through observeAsState, so the rows
 * recompose whenever that LiveData emits. Only the avatar row reacts to a tap. It delegates to
 * onChangeAvatarClick with the gallery launcher and the activity, while the nickname and phone
 * rows have empty click handlers. Nothing is drawn in the body until a user value is present.
 */
package app.screen.account

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AGBack
import app.ui.widget.PersonalInformationItem
import app.ui.widget.UserAvatar
import com.norbelia.total.R
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.viewmodel.AGUserViewModel

@Composable
fun PersonalInformationScreen(
    viewModel: AGUserViewModel,
    galleryLauncher: ActivityResultLauncher<Intent>,
    activity: AGPersonalInformationActivity

) {

    // observeAsState is called without an initial value, so it yields null until the LiveData has
    // a value.
    AGBack(titleId = R.string.S3, content = {
        val globalUserInfo = viewModel.userLiveData.observeAsState().value
        if (globalUserInfo == null) {
            // Returning from the content lambda leaves the scaffold body empty instead of
            // dereferencing a null user. A later emission triggers recomposition, which then draws
            // the rows.
            return@AGBack
        }

        // 用户头像
        PersonalInformationItem(
            titleText = stringResource(R.string.T3),
            rightContent = {
                UserAvatar(
                    user = globalUserInfo,
                    modifier = Modifier.size(50.dp)
                )
            },
            onClick = {
                viewModel.onChangeAvatarClick(galleryLauncher = galleryLauncher, activity = activity)
            }
        )

        // 分割线
        HorizontalDivider()

        var nickname: String = globalUserInfo.nickname
        if (TextUtils.isEmpty(nickname)) {
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
            // R.string.l3 text. The colour still comes from getNickNameColor, and the phone row
            // below gets no such fallback and is shown as stored.
            nickname = stringResource(R.string.l3)
        }

        // 用户昵称
        PersonalInformationItem(
            titleText = stringResource(R.string.k3),
            rightContent = {
                Text(
                    nickname, modifier = Modifier.alpha(0.6f),
                    color = Color(globalUserInfo.getNickNameColor()),
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                    style = MaterialTheme.typography.bodyLarge

                )
            },
            onClick = {},
            isEnable = true
        )

        // 分割线
        HorizontalDivider()

        // 电话
        PersonalInformationItem(
            titleText = stringResource(R.string.V3), rightContent = {
                Text(
                    globalUserInfo.phone, modifier = Modifier.alpha(0.6f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                    style = MaterialTheme.typography.bodyLarge
                )
            }, onClick = {},
            isEnable = true
        )
    })

}
