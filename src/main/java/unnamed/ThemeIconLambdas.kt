/*
 * Keeps one shared composable lambda that draws drawable n as a 44 dp icon with no content
 * description.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

object ThemeIconLambdas {
    /**
     * The icon is hidden from accessibility services because its contentDescription is null.
     */
    @JvmField
    val themeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.n),
            contentDescription = null,
            modifier = Modifier.size(44.dp)
        )
    }

    fun getThemeIconLambda(): @Composable () -> Unit = themeIconLambda
}
