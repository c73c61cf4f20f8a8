/*
 * Holds the loading-more and footer item lambdas as single shared instances, so every list that
 * uses them gets the same lambda object. The getters return those fields unchanged.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norbelia.total.ui.compose.components.LoadingFooter
import com.norbelia.total.ui.compose.components.LoadingMore

/**
 * List item lambdas used by the swipe-refresh list.
 */
object SwipeRefreshListLambdas {
    @JvmField
    val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = { LoadingMore() }

    @JvmField
    val loadingFooterItem: @Composable LazyItemScope.() -> Unit = { LoadingFooter() }

    fun getLoadingIndicatorItem(): @Composable LazyItemScope.() -> Unit = loadingIndicatorItem
    fun getLoadingFooterItem(): @Composable LazyItemScope.() -> Unit = loadingFooterItem
}
