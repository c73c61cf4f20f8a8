/*
 * Hosts ModifyPhoneScreen with two activity-scoped view models, one for the phone change and one
 * for user data.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import ja.ModifyPhoneScreen

class AGModifyPhoneActivity : SecondaryBaseActivity() {

    private val userViewModel: AGUserViewModel by viewModels()
    private val phoneViewModel: AGModifyPhoneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ModifyPhoneScreen(
                viewModel = phoneViewModel,
                userViewModel = userViewModel
            ) {
                // The screen's trailing callback closes this activity.
                finish()
            }
        }
    }
}
