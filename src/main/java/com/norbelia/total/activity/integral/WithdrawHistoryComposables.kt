/*
 * Holds two fixed composable lambdas for a top bar: a 24sp semi-bold title read from
 * R.string.withdraw_history and coloured by AppColors.titleText, plus a filled back-arrow icon.
 */
package com.norbelia.total.activity.integral

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors
import com.norbelia.total.R

/**
 * 提现历史页面使用的标题文字与返回图标。
 */
object WithdrawHistoryComposables {
    /**
     * Stored as a val, so every caller receives the same lambda instance instead of a new one.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.withdraw_history),
            color = AppColors.titleText(),
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * contentDescription is null, so this icon itself gives accessibility services no label.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}
