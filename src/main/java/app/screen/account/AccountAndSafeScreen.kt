/*
 * Builds an account settings screen inside a back-navigable scaffold with a scrolling list of two
 * rows, one for deleting the account and one for opening youth mode. The delete row does its work
 * only from inside the callback it hands to PaymentHelper.confirm. There it shows the host
 * activity's loading indicator, asks the view model to delete, and dismisses the indicator on
 * either outcome; only success also logs out and closes the host activity.
 */
package app.screen.account

import app.ui.compose.AGAboutItem
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.AGBack
import com.norbelia.total.R
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import payment.PaymentHelper

/**
 * AccountAndSafeScreen: 删除账户和青少年模式
 */

@Composable
fun AccountAndSafeScreen(
    viewModel: AccountAndSafeViewModel,
    activity: AGBaseActivity
) {
    // The cast fails at composition if the screen is not hosted directly by an Activity; the
    // Activity is needed for confirm() and finish().
    val context = LocalContext.current as Activity

    AGBack(titleId = R.string.account_and_safe, content = {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            item {
                AGAboutItem(
                    bean = AGAboutBean(
                        R.string.delete_account,
                        R.drawable.ic_delete_account,
                        {
                            // Deletion is requested only from inside this callback, so nothing
                            // happens unless PaymentHelper.confirm invokes it.
                            PaymentHelper.confirm(context) {
                                // Both result callbacks dismiss the indicator shown here, so a
                                // failed delete does not leave it on screen.
                                activity.showLoading()
                                // On success, logout runs before finish(), so the session is
                                // cleared before the screen closes.
                                viewModel.deleteAccount(
                                    onDeleteSuccess = {
                                        activity.dismissLoading()
                                        LoginManager.logout()
                                        context.finish()
                                    },
                                    onDeleteFailed = {
                                        activity.dismissLoading()
                                    }
                                )
                            }
                        }
                    )
                )
            }
            item {
                AGAboutItem(
                    bean = AGAboutBean(
                        R.string.youth_mode,
                        R.drawable.ic_youth_mode,
                        {
                            // This starts the youth mode activity on top of this screen without
                            // finishing the current one.
                            activity.startActivity(
                                Intent(
                                    activity,
                                    YouthModActivity::class.java
                                )
                            )
                        }
                    )
                )
            }
        }
    })
}
