/*
 * Supplies a composable lambda for a plain page. A column fills the screen in the theme background
 * colour and stacks its children from the top-left, with a fixed 50 dp gap before one line of text
 * in the theme text colour.
 */
package com.norbelia.total.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import theme.AppColors

object DebugActivityComposables {

    val debugActivityLambda: @Composable () -> Unit = {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppColors.backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The gap keeps the text clear of the top edge of the screen.
            Spacer(
                modifier = Modifier
                    .height(50.dp)
            )

            Text(text = "这是一个测试页面。。", color = AppColors.textColor())
        }
    }

}
