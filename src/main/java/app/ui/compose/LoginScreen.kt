/*
 * Draws a full-screen login page with a back button that finishes the activity, the app logo and
 * name with an optional description from admin config, one button per available login method, and
 * a privacy-agreement checkbox near the bottom. One remembered boolean state is shared by the
 * checkbox and by the WeChat and QQ buttons. Those two buttons log in straight away when the state
 * is set, and otherwise hand the login step to AgreementUtils.requestAgreement. Of the three
 * buttons, only the QQ and account paths call onLoginSuccess, and only from their completion
 * callbacks.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AgreementUtils
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.QQLoginUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.ScreenUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.norbelia.total.viewmodel.AGUserViewModel

import theme.AppColors
import app.ui.spacing.VerticalSpacer

import toast.ToastUtils

import widget.LoginButton
import unnamed.PrivacyPolicyCheckbox

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import org.json.JSONObject

@Composable
fun LoginScreen(
    agThirtyViewModel: AGThirtyViewModel,
    agUserViewModel: AGUserViewModel,
    modifier: Modifier,
    activity: AGBaseActivity,
    onLoginSuccess: () -> Unit,
) {

    // The status bar height comes back in pixels and is converted to dp so it can serve as top
    // padding that keeps the content below the status bar.
    val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
    val statusBarHeightDp = ScreenUtils.pxToDp(activity, statusBarHeight)

    // Remembered across recompositions and shared with PrivacyPolicyCheckbox below; the WeChat and
    // QQ handlers read it at click time to decide whether agreement must be requested first.
    val isChecked = remember { mutableStateOf(false) }

    // The background comes before the caller's modifier and the paddings, so it covers the whole
    // screen, including the padded strip under the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .then(modifier)
            .padding(top = statusBarHeightDp.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // 顶部导航栏
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The back action finishes the hosting activity passed in by the caller.
            IconButton(
                onClick = {
                    activity.finish()
                },
                modifier = Modifier
                    .size(60.dp)
                    .padding(10.dp),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.x1),
                        contentDescription = "Back",
                        tint = AppColors.title()
                    )
                }
            )
        }

        // Used both as the logo's content description and as the title text.
        val nameString = AppInfoUtils.getAppName(activity)

        // This spacer and the three later weighted spacers share all leftover height in the ratio
        // 1:1:1:0.3; for example, 330 dp of spare height gives 100 dp to each of the first three
        // and 30 dp to the last.
        Spacer(modifier = Modifier.weight(1f))

        // 应用 Logo
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.m),
                contentDescription = nameString,
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(16.dp)),
            )

            VerticalSpacer(20)
            // 应用名称
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = nameString,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold
                )
                // 应用描述
                val appDesc = AdminConfigHolder.getAdminParams()?.app_desc ?: ""
                // A null admin config and a null app_desc both collapse to an empty string, and
                // the description line is then left out.
                if (appDesc.length > 0) {
                    Text(
                        text = appDesc,
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        VerticalSpacer(20)

        Spacer(modifier = Modifier.weight(1f))
        // 第三方登录

        if (LoginUtils.isWechatLoginSupported) {
            // 微信登录
            LoginButton(
                name = stringResource(R.string.c7),
                imgId = R.mipmap.D,
                textColor = AppColors.wechatTextColor(),
                onClick = {
                    if (isChecked.value) {
                        LoginUtils.loginWithWechat(activity)
                    } else {
                        // Not yet agreed: the same login call is handed to
                        // AgreementUtils.requestAgreement as a callback, together with the shared
                        // state.
                        AgreementUtils.requestAgreement(isChecked) {
                            LoginUtils.loginWithWechat(activity)
                        }
                    }
                }
            )
        }

        // Shown only when admin params exist and carry a non-empty qq_hulian_app_id; a null at
        // either step makes the comparison with true fail and hides the button.
        if (AdminConfigHolder.getAdminParams()?.qq_hulian_app_id?.isNotEmpty() == true) {
            // QQ 登录
            LoginButton(
                name = stringResource(R.string.t4),
                imgId = R.mipmap.u,
                textColor = MaterialTheme.colorScheme.onBackground,
                onClick = {
                    // 前端获取 QQ 登录结果的回调需要
                    val qqStatusIUiListener = object : IUiListener {
                        // The listener is rebuilt on every click and handed to QQLoginUtils.login;
                        // a cancel is logged and shown as a short message.
                        override fun onCancel() {
                            LogUtils.logDebugWithTag("AGLoginScreen", "onCancel")
                            ToastUtils.show(R.string.O2)
                        }

                        override fun onComplete(response: Any?) {
                            val jsonObject = response as JSONObject
                            // A non-zero ret is treated as failure: it is only logged, no message
                            // is shown, and onLoginSuccess is not called.
                            if (jsonObject.getInt("ret") != 0) {
                                LogUtils.logDebugWithTag("AGLoginScreen", "login qq failed")
                                return
                            }
                            // 拿到 qq 授权相关的信息
                            val openId = jsonObject.getString("openid")
                            val accessToken = jsonObject.getString("access_token")
                            // The open id and access token from the response are sent together
                            // with the configured QQ app id under the login type "qq";
                            // onLoginSuccess runs only from the view model's completion callback.
                            val qqAppId = LoginUtils.getQqAppId()
                            agThirtyViewModel.loginOrGetInfo(
                                activity,
                                "qq",
                                qqOpenId = openId,
                                qqAccessToken = accessToken,
                                qqAppId = qqAppId
                            ) {
                                onLoginSuccess()
                            }
                        }

                        override fun onError(error: UiError?) {
                            LogUtils.logDebugWithTag(
                                "AGLoginScreen",
                                "onError ${error?.errorDetail}"
                            )
                            // When error is null, the detail passed to the toast is null as well.
                            ToastUtils.showText(error?.errorDetail)
                        }

                        override fun onWarning(code: Int) {
                            // Warnings are only logged and give no feedback to the user.
                            LogUtils.logWarnWithTag("AGLoginScreen", "onWarning$code")
                        }
                    }
                    // 拉取 QQ 登录
                    if (isChecked.value) {
                        QQLoginUtils.login(activity, qqStatusIUiListener)
                    } else {
                        AgreementUtils.requestAgreement(isChecked) {
                            QQLoginUtils.login(activity, qqStatusIUiListener)
                        }
                    }
                }
            )
        }

        // Account login is always offered and, unlike the WeChat and QQ buttons, starts without
        // checking the agreement state.
        LoginButton(
            name = stringResource(R.string.X3),
            imgId = R.mipmap.s,
            textColor = MaterialTheme.colorScheme.onBackground,
            onClick = {
                LoginUtils.loginWithAccount(activity) {
                    onLoginSuccess()
                }
            }
        )

        Spacer(modifier = Modifier.weight(1f))

        // 隐私政策
        PrivacyPolicyCheckbox(
            isAgree = isChecked
        )
        // The smaller weight leaves a shorter gap under the checkbox than the gaps above it.
        Spacer(modifier = Modifier.weight(0.3f))
    }
}
