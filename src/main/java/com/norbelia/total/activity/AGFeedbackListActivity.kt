/*
 * Hosts the feedback list screen in Compose and routes its callbacks to the view model, to the
 * intent helpers and to a confirmation dialog. Starting a new feedback goes through an
 * activity-result launcher, and the list is refreshed when that launch returns. Deleting runs only
 * after the dialog confirms, and leaves the detail screen only once the view model reports
 * success.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import app.feedback.ui.FeedBackListNavHost
import payment.PaymentHelper

/**
 * 反馈列表 Compose 宿主 Activity。
 */
class AGFeedbackListActivity : Hilt_AGFeedbackListActivity() {

    val feedbackViewModel: AGFeedBackViewModel by viewModels()

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val feedbackLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only RESULT_OK refreshes the list; a cancelled or failed return leaves the list
            // unchanged.
            feedbackViewModel.refreshFeedbackList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setSupportActionBar(null)
        setContent {
            // The remembered controller is the one the nav host uses, so the delete callback pops
            // that same back stack.
            val navController = rememberNavController()

            // The delete flow nests two callbacks: the view model is called only from onConfirm,
            // and popBackStack runs only from onDeleteSuccess, so a failed delete keeps the
            // current screen.
            FeedBackListNavHost(
                viewModel = feedbackViewModel,
                navController = navController,
                onGotoFeedBack = {
                    feedbackLauncher.launch(
                        AppNavigator.createFeedbackIntent(this, "", "", "", "", "意见反馈", false)
                    )
                },
                onFilesClick = { mediaFile ->
                    if (mediaFile.isVideo == 1) {
                        IntentNavigator.openVideoPlayer(this, mediaFile.qiniuKey)
                    } else {
                        // Any isVideo value other than 1, such as 0, opens the image preview with
                        // the same qiniuKey.
                        IntentNavigator.openImagePreview(this, mediaFile.qiniuKey)
                    }
                },
                onDeleteClick = { feedback ->
                    PaymentHelper.showDeleteConfirm(
                        context = this,
                        onConfirm = {
                            feedbackViewModel.deleteFeedback(
                                id = feedback.id,
                                onDeleteSuccess = {
                                    navController.popBackStack()
                                }
                            )
                        }
                    )
                }
            )
        }
    }

}
