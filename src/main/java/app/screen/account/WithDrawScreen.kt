/*
 * Draws the withdrawal screen: a Compose scaffold whose top bar closes the activity or opens the
 * withdrawal history, and whose list body shows exactly one state taken from AGWithdrawViewModel.
 * The states are checked in order: a loading spinner, a login prompt when signed out, an
 * account-binding form when the check data has methods but no account, and the main withdrawal
 * panel when both exist. If none of these apply, only a divider is shown. Binding and withdrawing
 * go through the view model, and their callbacks either hide the bind dialog or open the history.
 * The dialog flag lives here and is passed down, so WithDrawMain can both read and reset it.
 */
package app.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.integral.withdraw.AccountInputDialog
import app.integral.withdraw.LoginPrompt
import app.integral.withdraw.SettingsItem
import app.integral.withdraw.WithDrawApply
import app.integral.withdraw.WithDrawMethodItem

import theme.AppColors

import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.WithDrawAccount
import com.norbelia.total.bean.WithDrawMethod
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGWithdrawViewModel

import login.LoginLauncherHolder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithDrawScreen(activity: AGBaseActivity, viewModel: AGWithdrawViewModel, loginLauncher: LoginLauncherHolder) {
    // Taken once per composition, so every branch below tests the same snapshot of the check data.
    val withDrawCheck = viewModel.withDrawCheck.value
    val totalIntegral = viewModel.mIntegralTotal
    // Remembered so the bind dialog's visibility survives recomposition; it starts hidden.
    val showCreateDialog = remember { mutableStateOf(false) }

    Scaffold(
        backgroundColor = Color.White,
        topBar = {
            TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppColors.topBarColor(),
                    titleContentColor = AppColors.textColor()
                ),
                title = {
                    Text(text = stringResource(R.string.w6))
                },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(
                            painter = painterResource(R.drawable.back),
                            contentDescription = "Back",
                            tint = Color.Black
                        )
                    }
                },
                actions = {
                    IconButton(onClick = {
                        IntentNavigator.openWithdrawHistory(activity)
                    }) {
                        Icon(
                            painter = painterResource(R.drawable.server_action_delete_log),
                            contentDescription = "History",
                            tint = Color.Black
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues)
        ) {
            // Loading is tested first so the spinner hides every other state. Each
            // return@LazyColumn ends the list builder, so only one state's items are emitted.
            if (viewModel.showLoading.value) {
                item {
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                return@LazyColumn
            }

            // Signed-out users see only the prompt, even when check data is present.
            if (!LoginManager.isLoggedIn()) {
                item {
                    LoginPrompt {
                        LoginUtils.startLogin(activity, loginLauncher)
                    }
                }
                return@LazyColumn
            }

            // No account bound yet: let the user bind one for the first method
            if (withDrawCheck != null &&
                withDrawCheck.accounts == null &&
                !withDrawCheck.methods.isNullOrEmpty()
            ) {
                item {
                    // Only the first method is offered for binding, and its id goes with the
                    // account and name to bindAccount.
                    SetWithDrawAccount(
                        method = withDrawCheck.methods[0]!!,
                        model = viewModel,
                        activity = activity
                    )
                }
                return@LazyColumn
            }

            if (withDrawCheck != null
                && withDrawCheck.accounts != null
                && withDrawCheck.methods.isNotEmpty()
            ) {
                // This branch needs a bound account and at least one method.
                item {
                    // A null first method leaves this item empty. The return@item exits only the
                    // item lambda, and the return@LazyColumn below still runs, so the list does
                    // not fall through to the divider.
                    val method = withDrawCheck.methods[0] ?: return@item
                    val account = withDrawCheck.accounts
                    WithDrawMain(
                        method = method,
                        account = account,
                        activity = activity,
                        showDialog = showCreateDialog,
                        totalIntegral = totalIntegral,
                        onBind = { account, name ->
                            viewModel.bindAccount(activity, account, name, method.id) {
                                // Resets the shared flag, which closes the dialog that
                                // WithDrawMain opened from the account row.
                                showCreateDialog.value = false
                            }
                        },
                        onWithdraw = { amount ->
                            viewModel.withdraw(activity, amount) {
                                // Once the withdraw call completes, the history screen is opened
                                // so the new request can be seen.
                                IntentNavigator.openWithdrawHistory(activity)
                            }
                        })
                }
                return@LazyColumn
            }

            // Reached when there is no check data yet, or when it lists no methods. In that case
            // only this divider appears.
            item {
                HorizontalDivider()
            }

        }

    }
}

/**
 * Shows the user name, the chosen method, and the bound account row, then the apply section that
 * sends amounts to onWithdraw.
 */
@Composable
private fun WithDrawMain(
    method: WithDrawMethod,
    account: WithDrawAccount,
    activity: AGBaseActivity,
    showDialog: MutableState<Boolean>,
    totalIntegral: MutableState<Long>,
    onBind: (String, String) -> Unit,
    onWithdraw: (Float) -> Unit
) {
    // The row has an empty click handler, so it is display-only.
    SettingsItem(
        label = stringResource(R.string.w6),
        value = LoginManager.getUserName(),
        onClick = {}
    )

    WithDrawMethodItem(method)

    // Shows the account number, then the account name in parentheses on a second line. Tapping the
    // row flips the same flag that the bind callback clears.
    SettingsItem(
        label = stringResource(R.string.o),
        value = account.account + "\n(" + account.name + ")",
        onClick = { showDialog.value = !showDialog.value }
    )

    // The dialog is given only onBind. On this screen it hides when the row is tapped again or
    // when the bind callback resets showDialog.
    if (showDialog.value) {
        AccountInputDialog(
            onBind = onBind,
        )
    }

    // The integral total is passed as state, so the apply section reads the live value when it
    // recomposes.
    WithDrawApply(
        aliPayMethod = method,
        integralInfo = totalIntegral,
        activity = activity,
        account = account,
        withDrawClick = onWithdraw
    )

}

/**
 * Shown while no account is bound. The dialog here has no flag and is always composed; it goes
 * away only when the parent switches branch, once withDrawCheck reports an account.
 */
@Composable
private fun SetWithDrawAccount(
    method: WithDrawMethod,
    model: AGWithdrawViewModel,
    activity: AGBaseActivity
) {
    // 提现账号设置
    SettingsItem(
        label = stringResource(R.string.w6),
        value = LoginManager.getUserName(),
        onClick = {}
    )

    // The same method card as in WithDrawMain, so the user sees which method the account will be
    // bound to.
    WithDrawMethodItem(method)

    // 输入对话框
    AccountInputDialog(
        onBind = { account, name: String ->
            model.bindAccount(activity, account, name, method.id)
        }
    )


}
