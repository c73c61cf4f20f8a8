/*
 * Supplies a composable screen with a titled back container that holds one switch, kept in step
 * with the boolean stored under "youth_mode" in the default MMKV store.
 */
package com.norbelia.total.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.norbelia.total.R
import com.tencent.mmkv.MMKV

import app.ui.compose.AGBack
import app.ui.compose.AGSwitchItems

object YouthModComposables {

    /**
     * The stored value is read only when the state is first remembered. Each switch change flips
     * the state and writes it back, so the store and the switch always agree.
     */
    val youthModLambda: @Composable () -> Unit = {

        val isOpenYouthMode = remember { mutableStateOf(MMKV.defaultMMKV().decodeBool("youth_mode")) }

        AGBack(
            title = stringResource(R.string.P7),
            content = {

                AGSwitchItems(
                    titleRes = R.string.P7,
                    checked = isOpenYouthMode.value,
                    onCheckedChange = {
                        isOpenYouthMode.value = !(isOpenYouthMode.value)
                        MMKV.defaultMMKV().encode("youth_mode", isOpenYouthMode.value)
                    },
                    secondaryText = stringResource(R.string.Q7)

                )

            }
        )
    }
}
