/*
 * A Compose form whose text becomes a feedback request through AGFeedBackViewModel.feedBack, with
 * app and device details attached. The text lives in remembered Compose state. The button is
 * enabled only while that text is non-blank, and the text is sent trimmed. submit shows the
 * loading indicator and both callbacks dismiss it. On success a toast appears and the screen
 * closes; on failure the returned message is shown and the text stays for another try.
 */
package com.norbelia.total.activity.goods

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AGBack
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils

/**
 * Lets a signed-in user ask for a gift the shop does not have; it is sent as feedback of the
 * "gift" category.
 */
@AndroidEntryPoint
class NewGiftSuggestActivity : AGBaseActivity() {
    /**
     * View models are resolved through AppComponent's factory, which wraps the default one.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AGFeedBackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            var content by remember { mutableStateOf("") }
            AGBack(titleId = R.string.new_gift_title, content = {
                OutlinedTextField(content, { content = it }, Modifier.fillMaxWidth().padding(16.dp),
                    label = { Text(stringResource(R.string.new_gift_hint)) }, minLines = 4)
                Button(onClick = { submit(content.trim()) }, Modifier.fillMaxWidth().padding(16.dp), enabled = content.isNotBlank()) {
                    Text(stringResource(R.string.new_gift_submit))
                }
            })
        }
    }

    private fun submit(content: String) {
        showLoading()
        // Sends, in order: the package name, the text, an empty string, the app name, the model,
        // the version name (empty if the package info has none), the OS release, the device id,
        // the "gift" category and an empty list.
        viewModel.feedBack(packageName, content, "", DeviceUtils.getAppName(this), Build.MODEL,
            packageManager.getPackageInfo(packageName, 0).versionName ?: "", Build.VERSION.RELEASE,
            DeviceUtils.getDeviceId(this), "gift", emptyList(), {
                dismissLoading()
                ToastUtils.showRes(R.string.new_gift_success)
                finish()
            }, {
                dismissLoading()
                ToastUtils.showText(it)
            })
    }
}
