package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.AGUILang

/** A language row, ticked when it is the chosen one. */
@Composable
fun AGUILang.LanguageItem(onClickAGUILang: (AGUILang) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClickAGUILang(this) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = name, modifier = Modifier.weight(1f))
        if (isSelect) Icon(Icons.Filled.Check, contentDescription = null)
    }
}
