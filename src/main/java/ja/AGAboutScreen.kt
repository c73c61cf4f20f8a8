package ja

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.AppInfoUtils

/** The app's logo, name, version, description and registration number, with a link to the market. */
@Composable
fun AGAboutScreen(adminParams: AdminParams, onMarketClick: () -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.mipmap.ic_logo), contentDescription = null, modifier = Modifier.size(72.dp))
        Text(text = AppInfoUtils.getAppName(context), modifier = Modifier.padding(top = 12.dp))
        Text(text = stringResource(R.string.version_format, AppInfoUtils.getVersionName(context)))
        Text(text = adminParams.app_desc, modifier = Modifier.padding(vertical = 12.dp))
        if (adminParams.registration_number.isNotEmpty()) {
            Text(text = stringResource(R.string.registration_number) + ": " + adminParams.registration_number)
        }
        TextButton(onClick = onMarketClick) { Text(text = stringResource(R.string.D1)) }
    }
}
