package login

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginFailedStatus

/** What LoginUtils.registerLoginLauncher returns: the login activity's launcher and the caller's callbacks. */
class LoginLauncherHolder(
    val launcher: ActivityResultLauncher<Intent>,
    val onLoginSuccess: (AGV2UserInfo) -> Unit,
    val onLoginFailedStatus: (LoginFailedStatus) -> Unit,
)
