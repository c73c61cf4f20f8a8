/*
 * Builds a weather settings screen under a back banner: a lazy list whose first row either asks
 * for notification permission or, once granted, shows a weather notification switch, and whose
 * second row shows the daily weather inside a refreshable location card. All state is read from
 * AGWeatherViewModel and every user action is handed back to it, so the view model owns the
 * permission, switch and weather data.
 */
package app.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AGBackBanner
import app.ui.compose.AGSwitchItems
import app.ui.modifier.clickableItem
import app.ui.refresh.AGRefresh
import app.ui.weather.WeatherDetail
import com.norbelia.total.R
import com.norbelia.total.viewmodel.AGWeatherViewModel

@Composable
fun AGWeatherScreen(agWeatherViewModel: AGWeatherViewModel) {
    val context = LocalContext.current
    val freeWeatherState = agWeatherViewModel.dailyWeather
    AGBackBanner(stringResource(id = R.string.weather_title)) {
        // The location permission status becomes AGRefresh's refresh state, and tapping the
        // refresh control calls initPermission on the view model.
        val refreshState = agWeatherViewModel.isAllowPositionStatus.value
        LazyColumn {
            // Snapshot of the current weather, taken when the list content is built
            val freeWeather = freeWeatherState.value
            item() {
                // Until notification permission is agreed, this row shows a prompt whose action
                // calls openNoti; after that it shows the weather notification switch instead.
                if (!agWeatherViewModel.isAgreePermissionNoti.value) {
                    ShowRequestNotiPermission(onClick = agWeatherViewModel::openNoti)
                } else {
                    NotiWeatherSettingAbout(agWeatherViewModel)
                }
            }
            item() {
                AGRefresh(
                    stringResource(R.string.weather_location),
                    refreshState = refreshState,
                    onClick = { agWeatherViewModel.initPermission() }) {
                    Card(elevation = CardDefaults.cardElevation()) {
                        // With no weather loaded yet, the card is still drawn, only empty.
                        if (freeWeather != null) {
                            WeatherDetail(freeWeather = freeWeather)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun NotiWeatherSettingAbout(agWeatherViewModel: AGWeatherViewModel) {
    Card(elevation = CardDefaults.cardElevation()) {
        // The switch reflects isOpenNotificationWeather and forwards each new checked value to
        // onCheckedChange, so what it shows changes only when the view model updates that value.
        AGSwitchItems(
            titleRes = R.string.notification_weather,
            checked = agWeatherViewModel.isOpenNotificationWeather.value,
            onCheckedChange = { agWeatherViewModel.onCheckedChange(it) }
        )
    }
}

@Composable
private fun RequestNotiPermissionItem(
    onClick: () -> Unit,
) {
    Card(elevation = CardDefaults.cardElevation()) {
        // The whole row and the button both call onClick, so a tap anywhere on the row starts the
        // same permission request.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableItem({ onClick() })
                .background(MaterialTheme.colorScheme.errorContainer)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(id = R.string.notification_permission_required))
            TextButton(onClick = onClick) {
                Text(text = "前往开启")
            }
        }
    }
}

/**
 * Public entry point for the private permission row, passing onClick through unchanged.
 */
@Composable
fun ShowRequestNotiPermission(
    onClick: () -> Unit,
) {
    RequestNotiPermissionItem(onClick)
}
