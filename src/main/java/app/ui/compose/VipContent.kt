/*
 * Renders the body of a VIP offer popup: a tab row of VipTableBean entries, the selected entry's
 * frequency and description, and an action area chosen by that entry's type. The caller owns
 * selectedIndex, and tab clicks only report the new index through onTabSelected. The VIP and AD
 * actions call the matching listener method and then dismiss the popup. The INTEGRAL action reads
 * the login and points MutableState values during composition, so it shows either the points UI or
 * the login page and updates when those values change.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.screen.account.ComposePleaseLoginPage

import com.norbelia.total.R
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.popup.OpenVipTipsPopupWindows
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.IntentNavigator

import login.LoginLauncherHolder

@Composable
fun DefaultButton(onClick: () -> Unit, text: String) {
    // The 7.dp corner matches the VIP button in VIPComposeUi, so both action buttons look the
    // same.
    val cornerRadius = 7.dp
    val shape = RoundedCornerShape(cornerRadius)
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = shape
    ) {
        Text(
            text = text,
            fontSize = 18.sp,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
        )
    }
}

/**
 * The balance and cost are compared once for the label and again for the action. With total 50 and
 * cost 30 the button shows R.string.j1 and calls onReduceIntegralClick(30). With total 20 and cost
 * 30 it shows R.string.k2 and opens the integral screen instead.
 */
@Composable
fun IntegralComposeUi(integralTotal: Int, costIntegral: Int, onReduceIntegralClick: (Int) -> Unit) {
    // The context is captured during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.x2) + " " + integralTotal,
            fontSize = 16.sp
        )
        Spacer(Modifier.height(20.dp))
        // An equal balance counts as enough: with total 30 and cost 30 the first branch is taken.
        val buttonText = if (integralTotal >= costIntegral) {
            stringResource(R.string.j1)
        } else {
            stringResource(R.string.k2)
        }
        // This repeats the label's comparison so the action always matches the text shown. Both
        // use the values from the current composition.
        val onClickAction = {
            if (integralTotal >= costIntegral) {
                onReduceIntegralClick(costIntegral)
            } else {
                IntentNavigator.openIntegral(context)
            }
        }
        DefaultButton(onClick = onClickAction, text = buttonText)
    }
}

/**
 * The privilege header appears only when admin params are loaded and vip_membership_privileges is
 * non-null and non-empty. The button is emitted in every case.
 */
@Composable
private fun VIPComposeUi(onClick: () -> Unit) {
    // When adminParams is null, the let block is skipped and only the button is rendered.
    val params = AdminConfigHolder.adminParams
    params?.vip_membership_privileges?.let { privileges ->
        if (privileges.isNotEmpty()) {
            Text(
                text = stringResource(R.string.S6),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = privileges,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(20.dp))
        }
    }
    // These elements have no Column of their own. They stack because VipPopupContent places
    // VipContent inside a Column.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(7.dp)
    ) {
        Text(text = stringResource(R.string.S2))
    }
}

@Composable
fun VipContent(
    bean: VipTableBean,
    costIntegral: Int,
    isLogin: MutableState<Boolean>,
    onClickVIP: () -> Unit,
    onClickAD: () -> Unit,
    onReduceIntegralClick: (Int) -> Unit,
    integralTotal: MutableState<Long>,
    launcherAndLoginSuccess: LoginLauncherHolder
) {
    // Each VipType gets its own action UI. Any other type renders nothing, so the popup then shows
    // only the tab text and the cancel button.
    when (bean.type) {
        VipType.VIP -> VIPComposeUi(onClickVIP)
        VipType.AD -> DefaultButton(onClickAD, stringResource(R.string.S2))
        VipType.INTEGRAL -> {
            // Reading isLogin.value here subscribes this composable to the state, so a login
            // change swaps the login page for the points UI without reopening the popup.
            if (isLogin.value) {
                // The Long balance is converted to Int because that is the type IntegralComposeUi
                // compares against costIntegral.
                IntegralComposeUi(integralTotal.value.toInt(), costIntegral, onReduceIntegralClick)
            } else {
                ComposePleaseLoginPage(launcherAndLoginSuccess)
            }
        }
        else -> {}
    }
}

/**
 * selectedIndex must be a valid index into tabs, because tabs[selectedIndex] is read directly. An
 * empty list or an out-of-range index throws during composition.
 */
@Composable
fun VipPopupContent(
    tabs: List<VipTableBean>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    listener: OpenVipTipsDialogListener,
    openVipTipsPopupWindows: OpenVipTipsPopupWindows,
    integralTotal: MutableState<Long>,
    mIsLogin: MutableState<Boolean>,
    onReduceIntegralClick: (Int) -> Unit,
    launcherAndLoginSuccess: LoginLauncherHolder
) {
    // clip comes before background so the rounded top corners also cut the background. padding
    // comes after background, so the 20.dp inset is filled with the background colour.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(color = MaterialTheme.colors.background)
            .padding(20.dp)
            .fillMaxWidth(),
        content = {
            Column(
                modifier = Modifier.background(color = MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VipTabs(tabs, selectedIndex, onTabSelected)
                Spacer(Modifier.height(15.dp))

                val selectedTab = tabs[selectedIndex]
                // frequency and title are string resource ids and are resolved here, not stored as
                // text.
                val frequencyText = stringResource(selectedTab.frequency)
                Text(
                    text = frequencyText,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )

                Spacer(Modifier.height(10.dp))
                Text(
                    text = selectedTab.desc,
                    fontSize = 14.sp
                )
                Spacer(Modifier.height(10.dp))
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // costIntegral() is called again on every recomposition, so the cost shown
                    // reflects the listener's current value.
                    VipContent(
                        selectedTab,
                        listener.costIntegral(),
                        mIsLogin,
                        {
                            // The listener is notified before the popup is dismissed, so its
                            // callback runs while the popup still exists.
                            listener.onOpenVipClick()
                            openVipTipsPopupWindows.dismiss()
                        },
                        {
                            listener.onLookADClick()
                            openVipTipsPopupWindows.dismiss()
                        },
                        onReduceIntegralClick,
                        integralTotal,
                        launcherAndLoginSuccess
                    )
                }
                Spacer(Modifier.height(10.dp))
                // Cancel only dismisses and calls no listener method.
                TextButton(onClick = { openVipTipsPopupWindows.dismiss() }) {
                    Text(stringResource(R.string.cancel))
                }
            }
        }
    )
}

/**
 * The selected tab is drawn at 20 sp, bold, in the primary colour, and the others at 16 sp, normal
 * weight, in onBackground. Selecting a tab reports only its index, so the caller must feed it back
 * as selectedIndex for the highlight to move.
 */
@Composable
fun VipTabs(
    tabs: List<VipTableBean>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.background(MaterialTheme.colors.background),
        containerColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground
    ) {
        // The list position is reported rather than the bean, which keeps it consistent with how
        // VipPopupContent indexes tabs.
        tabs.forEachIndexed { index, tab ->
            val isSelected = selectedIndex == index
            Tab(
                selected = isSelected,
                onClick = { onTabSelected(index) },
                selectedContentColor = MaterialTheme.colors.primary,
                text = {
                    val fontSize = if (isSelected) 20 else 16
                    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    val textColor = if (isSelected) {
                        MaterialTheme.colors.primary
                    } else {
                        MaterialTheme.colors.onBackground
                    }
                    val tabText = stringResource(tab.title)
                    Text(
                        text = tabText,
                        color = textColor,
                        fontSize = fontSize.sp,
                        fontWeight = fontWeight
                    )
                }
            )
        }
    }
}
