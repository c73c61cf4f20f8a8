/*
 * Renders a FreeWeather as text lines in one column: a heading, the current readings, one line per
 * day, one line per index, then the update time in small type.
 */
package app.ui.weather

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.FreeWeather

/** The weather card: now, the coming days and the live indexes. */
@Composable
fun WeatherDetail(freeWeather: FreeWeather) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "${freeWeather.city}  ${freeWeather.weather}", style = MaterialTheme.typography.titleLarge)
        Text(text = "${freeWeather.temperature}°C  ${freeWeather.humidity}%  ${freeWeather.wind}")
        // A day with temp_min 3 and temp_max 12 prints as 3~12°C. An empty daily or indexes list
        // adds no lines.
        freeWeather.daily.forEach { Text(text = "${it.date}  ${it.weather}  ${it.temp_min}~${it.temp_max}°C") }
        freeWeather.indexes.forEach { Text(text = "${it.name}: ${it.level}  ${it.desc}") }
        Text(text = freeWeather.update_time, style = MaterialTheme.typography.bodySmall)
    }
}
