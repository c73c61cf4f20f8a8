/*
 * Lets a user turn accumulated points into a VIP membership, or pay money for one when the points
 * fall short. PointsRedemptionScreen reads the points total, VIP info and admin price parameters
 * from AGExchangeVipModel. From these it shows one of four things: a login prompt, a list of four
 * priced options, a permanent-VIP message or a loading indicator. Clicking an affordable option
 * stores its tier in level, runs PaymentHelper.payWithIntegral and then a login through
 * loginLauncher, whose success callback exchangeAction asks the view model to exchange points for
 * that tier. onResume asks the view model to refresh each time the activity returns to the
 * foreground.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.ExchangeVip
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.viewmodel.AGExchangeVipModel
import network.NetworkStateChecker
import payment.PaymentHelper
import toast.ToastUtils
import com.norbelia.total.ui.compose.components.LoadingIndicator
import ui.accentColor
import ui.affordableColor
import ui.primaryColor
import ui.secondaryColor
import ui.unaffordableColor

class ExchangeVipActivity : Hilt_ExchangeVipActivity() {

    val viewModel: AGExchangeVipModel by viewModels()

    /**
     * Tier chosen by the most recent option click, 1 to 4 for the list built below, defaulting to
     * 1. exchangeAction reads it only after the login round trip, so the click handler must set it
     * before starting that login.
     */
    var level: Int = 1

    /**
     * The user info delivered by the login is ignored. Only the level field decides which tier is
     * exchanged, so the exchange is for whatever option was clicked last.
     */
    private val exchangeAction: (AGV2UserInfo) -> Unit = { _ ->
        // 当用户登录成功时执行
        viewModel.integralExchangeVip(this, level)
    }

    /**
     * Built in a property initializer, so the launcher exists as soon as the activity is
     * constructed, before onCreate runs. On failure the status is ignored and one fixed toast is
     * shown.
     */
    val loginLauncher = LoginUtils.registerLoginLauncher(
        this,
        exchangeAction,
    ) { msg: LoginFailedStatus ->
        // 当用户登录失败时执行
        ToastUtils.showToast(R.string.N2)
    }


    @Composable
    fun MembershipOptionCard(
        optionText: ExchangeVip,
        onClick: (ExchangeVip) -> Unit,
        userIntegral: Long,
    ) {

        // Affordability is judged by integral <= userIntegral, so an equal amount counts as
        // affordable. With 5000 points, a 3000-point option gets affordableColor and an 8000-point
        // option gets unaffordableColor. The click passes this card's option back even when it is
        // unaffordable, and the caller decides how to pay.
        Button(
            onClick = { onClick(optionText) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (optionText.integral <= userIntegral) affordableColor else unaffordableColor,
                contentColor = primaryColor,
            )
        ) {
            // The label is the option name, two spaces, then the points cost and the unit string
            // in parentheses. For example, integral 10000 gives name + "  (10000" + unit + ")".
            Text(
                text = stringResource(optionText.text) +
                        "  " +
                        "(" +
                        optionText.integral +
                        stringResource(R.string.u2) +
                        ")",
                color = primaryColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PointsRedemptionScreen() {
        // Used for the PaymentHelper calls and for resolving the option name passed to the points
        // payment.
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(primaryColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            TopAppBar(
                title = {
                    Text(text = "积分兑换会员")
                },
                navigationIcon = {
                    IconButton(
                        onClick = { finish() },
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            IntentNavigator.openVipOpen(this@ExchangeVipActivity)
                        },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = primaryColor,
                    titleContentColor = secondaryColor,
                ),
            )
            Spacer(modifier = Modifier.height(32.dp))

            val integralTotal = viewModel.mIntegralTotal.value.toLong()

            Text(
                text = stringResource(R.string.x2) + integralTotal,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                color = secondaryColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

            Spacer(modifier = Modifier.height(5.dp))

            // The status message is shown whenever VIP info is loaded, whichever branch below is
            // taken.
            viewModel.mVipInfo.value?.let {
                Text(
                    text = it.vipStatusMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp),
                    color = secondaryColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Login is tested first, so a logged-out user sees only the login button even when VIP
            // info exists. A logged-in user whose VIP info is still null falls through to the
            // loading indicator at the end.
            if (!LoginManager.isLoggedIn()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This login is started without loginLauncher, so a successful login here
                        // does not trigger any exchange.
                        Button(
                            onClick = {
                                LoginUtils.startLogin(this@ExchangeVipActivity)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 40.dp),
                        ) {
                            Text(text = "登录")
                        }
                    }
                }
            } else if (viewModel.mVipInfo.value != null && viewModel.mVipInfo.value!!.isPermanentVIP == false) {

                viewModel.mVipInfo.value?.let {
                    // Adds a notice for users who already hold a non-permanent VIP. The options
                    // below are still shown to them.
                    if (it.isVip) {
                        Text(
                            text = stringResource(R.string.K6),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 20.dp),
                            color = secondaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Membership options list
                val mAdminParams = viewModel.mAdminParams.value
                // Until the admin parameters arrive, no options are drawn, and this branch shows
                // no loading indicator.
                if (mAdminParams != null) {
                    // Each price is multiplied by 1000 and truncated with toLong. A month_price_1
                    // of 10 becomes 10000 points. Levels 1 to 4 pair with month_price_1,
                    // month_price_3, month_price_12 and permanent_price, in that order.
                    val membershipOptions = listOf(
                        ExchangeVip(
                            R.string.M1,
                            (mAdminParams.month_price_1 * 1000).toLong(),
                            1,
                        ),
                        ExchangeVip(
                            R.string.N1,
                            (mAdminParams.month_price_3 * 1000).toLong(),
                            2,
                        ),
                        ExchangeVip(
                            R.string.O1,
                            (mAdminParams.month_price_12 * 1000).toLong(),
                            3,
                        ),
                        ExchangeVip(
                            R.string.P1,
                            (mAdminParams.permanent_price * 1000).toLong(),
                            4,
                        ),
                    )
                    membershipOptions.forEach { option ->
                        val integralTotal = viewModel.mIntegralTotal.value.toLong()
                        // On click, the handler first records the option's tier, then compares its
                        // cost with the current total. The lambda's item parameter is unused; the
                        // captured option is used instead. With 5000 points, a 10000-point option
                        // goes to payByMoney(context, 10000), while a 3000-point option goes to
                        // payWithIntegral.
                        MembershipOptionCard(
                            optionText = option,
                            onClick = { item ->
                                level = option.level
                                if (option.integral > integralTotal) {
                                    val t1 = option.integral
                                    PaymentHelper.payByMoney(context, t1)
                                } else {
                                    val t1 = option.integral
                                    // The trailing lambda passed here continues the flow. It
                                    // checks connectivity and then starts the login whose success
                                    // performs the exchange.
                                    PaymentHelper.payWithIntegral(
                                        context,
                                        t1,
                                        context.resources.getString(option.text)
                                    ) {
                                        // 启动登录页面
                                        if (!NetworkStateChecker.isConnected()) {
                                            // When offline, it shows a toast and returns before
                                            // any login, so no exchange request is made.
                                            ToastUtils.showToast(R.string.X)
                                            return@payWithIntegral
                                        }
                                        // Going through loginLauncher means a successful login
                                        // calls exchangeAction with the level stored above. A
                                        // failed login shows the N2 toast instead.
                                        LoginUtils.startLogin(this@ExchangeVipActivity, loginLauncher)
                                    }

                                }
                            },
                            userIntegral = integralTotal
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                    }

                }

            } else if (viewModel.mVipInfo.value != null && viewModel.mVipInfo.value!!.isPermanentVIP == true) {
                // A permanent VIP sees only this message and no purchase options.
                Text(
                    text = stringResource(R.string.L7),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp),
                    color = accentColor,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                // Reached only when the user is logged in but the VIP info is still null.
                LoadingIndicator()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Because it sits inside the setContent lambda, this call runs again whenever that
            // lambda recomposes, not just once.
            StatusBarUtils.setDefaultStatusBar(this)
            PointsRedemptionScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after the payment or login screens
        // close. The points total and VIP state shown by the screen can therefore change after a
        // purchase.
        viewModel.refresh()
    }

}
