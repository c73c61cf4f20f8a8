/*
 * Holds the withdraw screen's title text, top-bar icons and list-item content as composable
 * lambdas stored in a singleton object. Each lambda is created once, so callers pass the same
 * instance on every recomposition.
 */
package app.screen.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.compose.components.LoadingIndicator
import app.ui.compose.AGDivider
import theme.AppColors

object WithDrawScreenSingletons {
    val topBarTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.withdraw),
            color = AppColors.titleText(),
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
    /**
     * Both icons pass a null content description.
     */
    val backIconLambda: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, null) }
    val historyIconLambda: @Composable () -> Unit = { Icon(Icons.Filled.History, null) }
    /**
     * These lambdas take a LazyItemScope receiver, so they can be passed straight to a LazyColumn
     * item.
     */
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = { LoadingIndicator() }
    val dividerItemLambda: @Composable LazyItemScope.() -> Unit = { AGDivider() }
}
