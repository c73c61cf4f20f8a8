/*
 * Renders a pull-to-refresh paged list. Its refresh load state selects a loading view, a
 * full-screen error with retry, an empty view or the items. Swiping and the full-screen retry call
 * refresh, while the footer error calls retry to repeat only the failed append.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.norbelia.total.ui.compose.components.LoadingComponent
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.Flow
import unnamed.SwipeRefreshListLambdas
import states.EmptyView
import states.ErrorView

@Composable
internal fun <T : Any> PagingSwipeRefreshList(
    pagingSourceListPager: Flow<PagingData<T>>,
    itemContent: @Composable (index: Int, item: T?) -> Unit,
    modifier: Modifier = Modifier,
    appendLoadState: Boolean = true
) {

    val swipeRefreshState = rememberSwipeRefreshState(false)
    val lazyPagingItems = pagingSourceListPager.collectAsLazyPagingItems()

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { lazyPagingItems.refresh() },
        modifier = modifier
    ) {
        // Branch order matters. A refresh that is loading or has failed hides the list even when
        // items are already cached. The empty view appears only when refresh is NotLoading and
        // there are zero items.
        val refreshLoadState = lazyPagingItems.loadState.refresh
        when {
            refreshLoadState is LoadState.Loading -> {
                LoadingComponent()

            }
            refreshLoadState is LoadState.Error -> {
                ErrorView(onRetry = {
                    lazyPagingItems.refresh()
                })
            }
            lazyPagingItems.itemCount == 0 -> {
                EmptyView()
            }
            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    // Each index becomes its own lazy item. Reading lazyPagingItems[index] inside
                    // the item lambda tells Paging which positions are shown, so it can load
                    // further pages near the end. The item passed on may be null when placeholders
                    // are used.
                    for (index in 0 until lazyPagingItems.itemCount) {
                        item {
                            itemContent(index, lazyPagingItems[index])
                        }
                    }

                    if (appendLoadState) {
                        // This covers all three LoadState subtypes. NotLoading also gets a footer
                        // item, including after the last page has loaded.
                        when (val append = lazyPagingItems.loadState.append) {
                            is LoadState.Loading -> {
                                // 加载更多的 loading
                                item(content = SwipeRefreshListLambdas.getLoadingIndicatorItem())

                            }

                            is LoadState.Error -> {

                                // 加载更多的错误
                                item {
                                    ErrorView(onRetry = {
                                        lazyPagingItems.retry()
                                    })
                                }
                            }

                            is LoadState.NotLoading -> {
                                item(content = SwipeRefreshListLambdas.getLoadingFooterItem())
                            }
                        }
                    }
                }
            }
        }
    }
}
