/*
 * Turns one AGAboutBean into a full-width row, resolving its icon and title from resource ids at
 * draw time and running its action on tap; MoreFunctionScreen calls it once for each entry it
 * kept.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.modifier.clickableItem
import com.norbelia.total.bean.AGAboutBean

/** A row with the bean's icon and title that runs its action when tapped. */
@Composable
fun AGAboutItem(bean: AGAboutBean) {
    // The click comes before the padding, so the padded area is part of the tap target. Alpha
    // fades the icon and the text together but leaves the row clickable.
    Row(
        modifier = Modifier.fillMaxWidth().clickableItem { bean.action() }.padding(16.dp).alpha(bean.alpha),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified draws the drawable in its own colours instead of the content tint.
        Icon(painterResource(bean.imageResId), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        Text(text = stringResource(bean.title), modifier = Modifier.padding(start = 16.dp))
    }
}
