/*
 * Builds the account tab as one lazily scrolled Compose list with three parts: a header that
 * depends on the observed user state, a run of menu entries chosen from feature switches, channel
 * checks and the passed AdminParams, and a footer with the version and an optional registration
 * number. MyAccountScreen drives the flow. It reads userLiveData from AGUserViewModel, picks
 * LoginPage or ComposePleaseLoginPage for the header, then fills a list of AGAboutBean entries
 * whose click lambdas capture the current Context. Both LoginLauncherHolder arguments are handed
 * on to LoginUtils.startLogin, one from the login button and one from the feedback entry. Some
 * click handlers cast the Context to FragmentActivity or Activity when tapped, so the screen must
 * be hosted in such an activity.
 */
package app.screen.account

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.livedata.observeAsState
import com.norbelia.total.R
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.activity.AGAboutActivity
import com.norbelia.total.activity.AGAccountAndSafeActivity
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.IntegralStore
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LinkHelper
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.MarketUpdateUtils
import com.norbelia.total.utils.RegistrationUtils
import com.norbelia.total.utils.WebUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import login.LoginLauncherHolder
import payment.PayUtils
import app.ads.AdsLauncher
import httpheaders.RequestHeaders
import dialog.DialogUtils
import listener.ConfirmListener
import app.ui.compose.AGAboutItem
import app.ui.widget.UserAvatar
import spacing.Gap

/**
 * Renders the whole account tab. The header, the menu list and the footer all hang off the same
 * observed userInfo and the same AdminParams, so a new user value or new params rebuild every part
 * together.
 */
@Composable
fun MyAccountScreen(
    data: AdminParams,
    mAGUserViewModel: AGUserViewModel,
    launcherAndLoginSuccess: LoginLauncherHolder,
    loginWithFeedBackList: LoginLauncherHolder
) {
    val context = LocalContext.current
    // observeAsState starts at null until the LiveData delivers a value, and each later value
    // triggers recomposition of everything that reads userInfo.
    val userInfo by mAGUserViewModel.userLiveData.observeAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        item {
            // Copied into a local because a delegated property cannot be smart-cast, and LoginPage
            // needs a non-null AGV2UserInfo.
            val loginInfo = userInfo
            // Both a cached user object and LoginManager.isLogin() must agree before the profile
            // header shows. Either one missing falls back to the login prompt.
            if (loginInfo != null && LoginManager.isLogin()) {
                LoginPage(loginInfo)
            } else {
                ComposePleaseLoginPage(
                    launcherAndLoginSuccess,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Rebuilt from scratch each time the LazyColumn content runs. The order of the += calls
        // below is exactly the order in which the rows appear.
        val mList: MutableList<AGAboutBean> = ArrayList()
        // Shown if either payment or the VIP switch is on. Both off hides the entry.
        if (PayUtils.isPayEnabled() || ConfigHelper.isVipEnabled()) {
            mList += AGAboutBean(R.string.open_vip, R.mipmap.ic_vip_permanent, {
                AppNavigator.openVipPage(context)
            })
        }

        if (IntegralStore.isEnabled()) {
            mList += AGAboutBean(R.string.integral, R.mipmap.ic_integral, {
                AppNavigator.openIntegralSystem(context)
            })
        }

        mList += AGAboutBean(R.string.feedback, R.mipmap.ic_feedback, {
            // Feedback is routed through the login flow with the second launcher holder rather
            // than opened directly, so what happens after login is decided by
            // loginWithFeedBackList.
            LoginUtils.startLogin(context as FragmentActivity, loginWithFeedBackList)
        })

        mList += AGAboutBean(R.string.share, R.mipmap.ic_share, {
            AppNavigator.showSupportDialog(context as Activity)
        })


        mList += AGAboutBean(R.string.settings, R.mipmap.ic_settings, {
            AppNavigator.openAdSettings(context)
        })

        mList += AGAboutBean(R.string.contact_us, R.mipmap.ic_contact_us, {
            AppNavigator.openContact(context)
        })

        // Both branches add the same entry, so at most one rate row appears. For example, a
        // channel under review with an ad available still shows it, while the same channel with no
        // ad hides it.
        if (!ChannelUtils.isStrictReviewChannel() && !ChannelUtils.isInReview()) {
            mList += AGAboutBean(R.string.rate_app, R.mipmap.ic_rate_app, {
                AppNavigator.openMarketListing(context)
            })
        } else if (AdsLauncher.isAdAvailable()) {
            mList += AGAboutBean(R.string.rate_app, R.mipmap.ic_rate_app, {
                AppNavigator.openMarketListing(context)
            })
        }

        // Only the exact value 1 enables help. Zero or any other value hides the entry.
        if (data.openHelp == 1) {
            mList += AGAboutBean(R.string.help, R.mipmap.ic_help, {
                WebUtils.openUrl(context, RequestHeaders.getHelpUrl(context))
            })
        }

        // This check and the next hide both legal links on the Google channel, and each is
        // otherwise always added.
        if (!ChannelUtils.isGoogleChannel) {
            mList += AGAboutBean(R.string.privacy_policy, R.mipmap.ic_privacy_policy, {
                LinkHelper.openPrivacyPolicy(context)
            })
        }

        if (!ChannelUtils.isGoogleChannel) {
            mList += AGAboutBean(R.string.user_agreement, R.mipmap.ic_user_agreement, {
                LinkHelper.openUserAgreement(context)
            })
        }

        mList += AGAboutBean(R.string.about, R.mipmap.ic_about, {
            context.startActivity(Intent(context, AGAboutActivity::class.java))
        })

        // Uses the same two-part check as the header, so this entry appears only alongside the
        // profile header.
        if (userInfo != null && LoginManager.isLogin()) {
            mList += AGAboutBean(R.string.account_and_safe, R.mipmap.ic_account_and_safe, {
                context.startActivity(Intent(context, AGAccountAndSafeActivity::class.java))
            })
        }

        mList += AGAboutBean(R.string.check_update, R.mipmap.ic_check_update, {
            // Google Play builds go to the store instead of the in-app update check
            if (ChannelUtils.isGoogleChannel) {
                AppNavigator.openMarketListing(context)
            } else {
                MarketUpdateUtils.checkUpdate(context, data)
            }
        })

        mList += AGAboutBean(R.string.more_apps, R.mipmap.ic_more_apps, {
            AppNavigator.openMarket(context)
        })

        // Unlike the header and the account entry, this needs only a non-null userInfo, not
        // LoginManager.isLogin(). It is the only entry built with the extra 0.7f argument.
        if (userInfo != null) {
            mList += AGAboutBean(R.string.logout, R.mipmap.ic_logout, {

                val title = context.getString(R.string.logout_title)
                val content = context.getString(R.string.logout_message)
                // Logout runs only from onConfirm. This code attaches nothing to dismissing or
                // cancelling the dialog.
                DialogUtils.showConfirmDialog(
                    context,
                    R.mipmap.ic_logout,
                    title,
                    content,
                    listener = object : ConfirmListener {
                        override fun onConfirm() {
                            mAGUserViewModel.logout(context)

                        }

                    }
                )
            }, 0.7f)
        }

        // Rows are emitted by index into mList, so each row shows the bean at the same position it
        // was added above.
        items(mList.size) {
            AGAboutItem(mList[it])
        }

        // TextUtils.isEmpty treats null as empty. This is true when at least one of the two
        // numbers has text.
        val showRegistration = TextUtils.isEmpty(data.registration_number).not() || TextUtils.isEmpty(data.registration_number_alias).not()

        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The version name and code are joined as the name followed by the code in
                // parentheses, and that single string fills version_format.
                Text(
                    text = String.format(
                        stringResource(id = R.string.version_format),
                        "${AppInfoUtils.getVersionName(context)} (${AppInfoUtils.getVersionCode(context)})"
                    ),
                    style = MaterialTheme.typography.bodyMedium
                )

                Gap(5)

                // The footer always shows the version, but the registration row needs a configured
                // number and a non-Google channel.
                if (showRegistration && !ChannelUtils.isGoogleChannel) {
                    // With both numbers configured, the alias is preferred when enabled
                    val registrationNumber = if (!TextUtils.isEmpty(data.registration_number) && !TextUtils.isEmpty(data.registration_number_alias)) {
                        if (RegistrationUtils.useAlias()) {
                            data.registration_number_alias ?: ""
                        } else {
                            data.registration_number ?: ""
                        }
                    } else if (!TextUtils.isEmpty(data.registration_number)) {
                        data.registration_number ?: ""
                    } else {
                        data.registration_number_alias ?: ""
                    }

                    // The whole row, text and chevron together, is one tap target for the
                    // registration query.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.clickable {
                            WebUtils.openRegistrationQuery(context)
                        }
                    ) {
                        Text(
                            text = registrationNumber,
                            fontSize = 12.sp
                        )
                        Image(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = stringResource(id = R.string.registration_number),
                            modifier = Modifier
                                .size(15.dp)
                                .alpha(0.6f)
                        )
                    }
                }
            }
        }
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Header shown when no usable login exists. It offers a logo, a prompt and a button that starts
 * the login flow with launcherAndLoginSuccess.
 */
@Composable
fun ComposePleaseLoginPage(launcherAndLoginSuccess: LoginLauncherHolder, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The app name is used only as the logo's content description.
    val appName = AppInfoUtils.getAppName(context)

    Column(
        modifier = modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_logo),
            contentDescription = appName,
            modifier = Modifier.size(100.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.please_login),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The button casts Context to FragmentActivity at click time, not at composition.
        Button(
            onClick = {
                LoginUtils.startLogin(context as FragmentActivity, launcherAndLoginSuccess)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
        ) {
            Text(text = stringResource(id = R.string.login))
        }
    }
}

/**
 * Profile header for a logged-in user: avatar on the left, then nickname with VIP badge, formatted
 * phone, and a link to personal info, stacked in a column.
 */
@Composable
fun LoginPage(loginInfo: AGV2UserInfo) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        UserAvatar(loginInfo)

        Gap(16)

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // TextUtils.isEmpty covers both null and "", so either falls back to the default
                // nickname string.
                val nickName = loginInfo.nickname.let {
                    if (TextUtils.isEmpty(it)) {
                        stringResource(id = R.string.default_nickname)
                    } else {
                        it
                    }
                }

                // The leading space in the text separates the nickname from whatever precedes it
                // in the row.
                Text(
                    text = " $nickName",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(loginInfo.getNickNameColor())
                )

                // Padding is applied after clickable, so the tap target is the full 40dp while the
                // badge image draws within the inner 30dp (40 minus 5 on each side).
                val vipModifier = Modifier
                    .size(40.dp)
                    .clickable {
                        AppNavigator.openVipPage(context)
                    }
                    .padding(5.dp)

                // Permanent VIP is tested first, so a user for whom both isPermanentVIP() and
                // isVip() are true gets the permanent badge. Every branch opens the VIP page on
                // tap.
                if (loginInfo.isPermanentVIP()) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_vip_permanent),
                        contentDescription = stringResource(id = R.string.permanent_vip),
                        modifier = vipModifier
                    )
                } else if (loginInfo.isVip()) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_vip),
                        contentDescription = stringResource(id = R.string.vip),
                        modifier = vipModifier
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_vip_none),
                        contentDescription = stringResource(id = R.string.open_vip),
                        modifier = vipModifier
                    )
                }
            }

            Gap(10)

            Text(
                text = (loginInfo.getFormatPhone()),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )

            Gap(10)

            // Clickable spans the full width, and alpha 0.5 dims the text and chevron inside the
            // row.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        AppNavigator.openPersonalInformation(context)
                    }
                    .alpha(0.5f)
            ) {
                // The weighted spacer takes all leftover width, pushing the label and chevron to
                // the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.personal_info),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light
                )
                Image(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = stringResource(id = R.string.personal_info),
                    modifier = Modifier
                        .size(30.dp)
                        .padding(3.dp)
                )
            }
        }
    }
}
