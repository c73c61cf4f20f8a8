/*
 * Shows a paged list of withdrawal records for the user, each rendered as a card. The activity
 * gets a Hilt-injected view model, and its paged history flow is collected inside the Compose
 * content block as lazy paging items. The screen shows either an empty placeholder or a lazy list
 * whose rows are drawn by WithDrawItem. Rows are only read by index as the list asks for them, so
 * paging loads follow scrolling. The back button in the top bar finishes the activity.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import theme.AppColors
import app.ui.compose.EmptyState
import com.norbelia.total.R
import com.norbelia.total.bean.WithdrawHistory
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.WithdrawStatusMapper
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppTheme
import unnamed.CardModify
import app.ui.compose.TextComposables

/**
 * Hilt injects into this activity through the generated base class it extends, so that superclass
 * must stay as it is for the view model to be provided.
 */
@AndroidEntryPoint
class WithdrawHistoryActivity : Hilt_WithdrawHistoryActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so the same instance and its
     * paging flow survive configuration changes.
     */
    private val viewModel: AGWithdrawHistoryViewModel by viewModels()

    /**
     * The top bar takes its title and back icon from shared composable lambdas, and its colors
     * from the app palette. The body branches on the paging item count.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun WithDrawHistoryScreen() {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = WithdrawHistoryComposables.titleLambda,
                    navigationIcon = {
                        IconButton(onClick = { finish() }, content = WithdrawHistoryComposables.backIconLambda)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.appBarColor(),
                        titleContentColor = AppColors.textColor()
                    )
                )
            }, backgroundColor = Color.White, content = {
                val lazyPagingItems = viewModel.historyPagingSource.collectAsLazyPagingItems()

                // Placeholder when there is no withdraw history yet
                if (lazyPagingItems.itemCount == 0) {
                    // The item count is also zero before the first page arrives, so this
                    // placeholder shows during the initial load as well as when there really are
                    // no records.
                    EmptyState()
                } else {
                    // Applying the Scaffold content padding keeps the first row from sitting under
                    // the top bar.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(it)
                    ) {
                        // Reading lazyPagingItems[index] is what lets paging fetch more pages as
                        // rows are reached. A null entry (a placeholder not yet loaded) skips that
                        // row instead of drawing an empty card.
                        items(lazyPagingItems.itemCount) { index ->
                            val data: WithdrawHistory = lazyPagingItems[index] ?: return@items
                            WithDrawItem(data)
                        }

                    }
                }
            }
        )
    }

    /**
     * Stacks up to four rows inside one card: the formatted amount, a label with the colored
     * status, a label with the creation time, and an optional reply caption. There is an 8 dp gap
     * between rows.
     */
    @Composable
    private fun WithDrawItem(withdrawHistory: WithdrawHistory) {
        CardModify(

            content = {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The amount is passed to the i7 format string through String.format, so that
                    // resource must hold a placeholder that fits the amount's type.
                    Text(
                        String.format(stringResource(R.string.i7), withdrawHistory.amount),
                        color = AppColors.textColor(),
                        fontSize = 16.sp, fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        stringResource(R.string.n7),
                        color = AppColors.textColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The same status value picks both the text resource and its color, so a
                    // status must be known to both mapper calls.
                    Text(
                        stringResource(WithdrawStatusMapper.getStringResId(withdrawHistory.status)),
                        color = WithdrawStatusMapper.getStringColor(withdrawHistory.status),
                        fontSize = 16.sp, fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // created_at is shown exactly as stored, after the label and a single space,
                    // with no date formatting here.
                    Text(
                        stringResource(R.string.n1) + " " + withdrawHistory.created_at,
                        color = AppColors.textColor(),
                        fontSize = 16.sp, fontWeight = FontWeight.SemiBold
                    )
                }
                if (withdrawHistory.replay_msg.isNotEmpty()) {
                    // The spacer sits inside the check, so a record with no reply message leaves
                    // no gap below the date row.
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextComposables.Caption(stringResource(R.string.z5))
                        Spacer(modifier = Modifier.width(5.dp))
                        TextComposables.Caption(withdrawHistory.replay_msg)
                    }
                }
            }
        )
    }


    /**
     * The status bar is styled before setContent, and the screen is wrapped in AppTheme so the
     * palette and typography are available to every composable below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultStatusBar(this)
        setContent {
            AppTheme {
                WithDrawHistoryScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
