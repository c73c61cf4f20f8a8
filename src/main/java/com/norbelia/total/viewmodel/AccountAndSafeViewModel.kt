/*
 * Deletes the user's account on the server through launchNetRequest. On success it first logs out
 * locally through LoginManager and then calls onDeleteSuccess. On error it skips the logout and
 * calls only onDeleteFailed, so the local session is kept.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountAndSafeViewModel @Inject constructor(
    val mRepository: AccountAndSafeApi
) : BaseNetViewModel() {

    fun deleteAccount(
        onDeleteSuccess: () -> Unit,
        onDeleteFailed: () -> Unit
    ) {
        launchNetRequest(
            request = {
                mRepository.deleteAccount()
            },
            onSuccess = {
                LoginManager.logout()
                onDeleteSuccess()
            },
            onError = { _, _ ->
                onDeleteFailed()
            }
        )
    }

}
