package i9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.screen.usage.R
import stats.Period
import stats.UsageCalculator

/** Milliseconds used today, this week and in all stored days, with the use of each day. */
data class UsageDetailUiState(val todayUsage: Long, val weekUsage: Long, val totalUsage: Long, val dailyUsage: List<Long>)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UsageDetailScreen(packageName: String, title: String, onBack: () -> Unit, onShare: (UsageDetailUiState) -> Unit) {
    val context = LocalContext.current
    val state = remember(packageName) {
        val calculator = UsageCalculator(context)
        val daily = calculator.getDailyUsage(packageName)
        UsageDetailUiState(
            calculator.getUsage(Period.DAILY).toMap()[packageName] ?: 0L,
            calculator.getUsage(Period.WEEKLY).toMap()[packageName] ?: 0L,
            daily.sum(), daily
        )
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            actions = {
                IconButton(onClick = { onShare(state) }) { Icon(Icons.Filled.Share, stringResource(R.string.usage_share)) }
            }
        )
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            listOf(
                R.string.today_usage_label to state.todayUsage,
                R.string.week_usage_label to state.weekUsage,
                R.string.total_usage_label to state.totalUsage
            ).forEach { (label, millis) ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(stringResource(label), Modifier.weight(1f))
                    Text(UsageCalculator.format(context, millis))
                }
            }
        }
    }
}
