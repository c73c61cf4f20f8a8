/*
 * Three list states: a full-screen Material spinner for the first load, the shared
 * LoadingIndicator while paging, and a padded no-more-data text at the end.
 */
package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

/** The first load of a list. */
@Composable
fun LoadingComponent() {
    // Uses the Material 2 indicator, while LoadingIndicator uses Material 3, so the two spinners
    // may look different.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The next page is loading. */
@Composable
fun LoadingMore() = LoadingIndicator()

/** Below the last loaded item. */
@Composable
fun LoadingFooter() {
    // fillMaxWidth, not fillMaxSize, so it sits as one row below the list.
    Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) { Text(stringResource(R.string.no_more_data)) }
}
