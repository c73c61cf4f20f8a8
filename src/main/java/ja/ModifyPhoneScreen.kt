package ja

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AGBack
import com.norbelia.total.R
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel

/** The current phone, a new one and its SMS code; once the server accepts, the user is reloaded and [onDone] runs. */
@Composable
fun ModifyPhoneScreen(viewModel: AGModifyPhoneViewModel, userViewModel: AGUserViewModel, onDone: () -> Unit) {
    val context = LocalContext.current
    val user by userViewModel.userLiveData.observeAsState()
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    AGBack(titleId = R.string.modify_phone, content = {
        Column(Modifier.padding(20.dp)) {
            Text(stringResource(R.string.modify_phone_current, user?.formatPhone ?: ""))
            OutlinedTextField(phone, { phone = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.b4)) })
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(code, { code = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.account_code_hint)) })
                val wait = viewModel.countDown.value
                TextButton({ viewModel.getSms(context, phone) }, enabled = wait == 0) {
                    Text(if (wait > 0) "${wait}s" else stringResource(R.string.account_get_code))
                }
            }
            Button({ viewModel.changePhone(phone, code) { userViewModel.getUserInfo { onDone() } } }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.l))
            }
        }
    })
}
