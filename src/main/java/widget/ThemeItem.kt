package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appearance.currentColorTheme
import com.norbelia.total.bean.ThemeModel

/** A theme's colour swatch and name, ticked when it is the current theme. */
@Composable
fun ThemeItem(model: ThemeModel, onClick: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(Color(model.colorTheme.color)),
            contentAlignment = Alignment.Center
        ) {
            if (currentColorTheme().value == model.colorTheme) Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
        }
        Text(text = stringResource(model.name), fontSize = 11.sp, textAlign = TextAlign.Center, maxLines = 2)
    }
}
