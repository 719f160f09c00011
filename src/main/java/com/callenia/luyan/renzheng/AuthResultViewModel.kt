/*
 * Fetches the real-name verification status from the user API and delivers the result on the main
 * thread. Only a successful response whose error code matches ERR_Success is published to
 * authResult. A failed request or a null body is dropped silently, and any other error code shows
 * its message in a toast.
 */
package com.callenia.luyan.renzheng

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.user.RealNameValidateRsp
import com.callenia.luyan.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class AuthResultViewModel : ViewModel() {
    val authResult = MutableLiveData<RealNameValidateRsp>()

    fun requestAuthInfo() {
        NetworkManager.userApi.realNameValidateStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { isSuccess, result ->
                if (!isSuccess) {
                    // No toast and no LiveData update here, so the screen keeps its previous
                    // state.
                    return@HttpObserver
                }
                if (result == null) {
                    return@HttpObserver
                }
                if (result.errCode == ErrCodeDefine.ERR_Success.errcode) {
                    // Assigning value is allowed because observeOn already moved delivery to the
                    // main thread.
                    authResult.value = result.data
                } else {
                    ToastUtil.showErrorToast(result.errMsg)
                }
            })
    }
}
