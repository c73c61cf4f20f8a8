/*
 * Builds a screen with a back-titled header above a scrolling list of up to three shortcut rows,
 * each an AGAboutBean drawn by AGAboutItem. Which rows appear depends on the running app's package
 * name, and for the market row also on ChannelUtils.isGoogleChannel. The weather and currency rows
 * navigate through FeatureNavigator with the local context. The market row instead calls the
 * caller's onClickMarket, so the host decides what happens.
 */
package app.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import app.ui.compose.AGAboutItem
import app.ui.compose.AGBackTitled
import app.util.Action
import com.norbelia.total.R
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.FeatureNavigator

@Composable
fun MoreFunctionScreen(
    onClickMarket: Action,
) {
    // Read once per composition; the same context feeds the package-name checks and the
    // FeatureNavigator calls inside the row actions.
    val context = LocalContext.current
    AGBackTitled(
        title = stringResource(id = R.string.e3),
        content = {

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            ) {

                // Starts empty each time the list content lambda runs, so the rows always follow
                // the order of the checks below: weather, currency, market.
                val aboutItemList = mutableListOf<AGAboutBean>()


                // Leaves out the weather row when the host app's own package equals this string.
                if (context.packageName != "com.system.android.weather") {
                    aboutItemList.add(
                        AGAboutBean(
                            title = R.string.U6,
                            imageResId = R.mipmap.C,
                            action = {
                                FeatureNavigator.openWeatherPage(context)
                            }
                        )
                    )
                }

                // Leaves out the currency row when the host app's own package equals this string.
                if (context.packageName != "com.norbelia.calculator") {
                    aboutItemList.add(
                        AGAboutBean(
                            title = R.string.o1,
                            imageResId = R.mipmap.g,
                            action = {
                                FeatureNavigator.openCurrencyConverter(context)
                            }
                        )
                    )
                }

                // Drops the market row only when both hold: the package matches and the channel
                // flag is true. The same package with the flag false still shows it.
                if (
                    context.packageName != "com.norbelia.market"
                    || !ChannelUtils.isGoogleChannel
                ) {
                    aboutItemList.add(
                        AGAboutBean(
                            title = R.string.D1,
                            imageResId = R.mipmap.d,
                            action = {
                                onClickMarket()
                            }
                        )
                    )
                }

                // Each index maps to one row; if all three checks exclude their rows, the size is
                // zero and the list renders empty.
                items(aboutItemList.size) { index ->
                    AGAboutItem(bean = aboutItemList[index])
                }
            }
        }
    )
}
