package com.dream.baselib.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.AppUtils
import com.dream.baselib.network.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model: runs API calls on its scope and reports loading and errors to the screen that
 * observes it.
 */
open class BaseViewModel : ViewModel() {
    /**
     * The log tag showSuccess uses, which is the subclass's simple name.
     */
    val TAG: String = javaClass.simpleName
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    /** Runs the call and hands its data or its error message on; shows nothing. */
    fun <T> safeApiCall(call: suspend () -> ApiResult<T>, onSuccess: (T) -> Unit, onError: (String) -> Unit = {}): Job =
        viewModelScope.launch {
            // Only the result is mapped; loading and error are never touched here.
            when (val result = call()) {
                is ApiResult.Success -> onSuccess(result.data)
                is ApiResult.Error -> onError(result.message)
            }
        }

    /** As safeApiCall, with the loading state on while it runs and the error shown. */
    fun <T> safeApiCallWithLoading(call: suspend () -> ApiResult<T>, onSuccess: (T) -> Unit, onError: (String) -> Unit = {}): Job =
        viewModelScope.launch {
            // LiveData.setValue needs the main thread, which viewModelScope runs on.
            loading.value = true
            val result = try {
                call()
            } finally {
                loading.value = false
            }
            when (result) {
                is ApiResult.Success -> onSuccess(result.data)
                is ApiResult.Error -> {
                    // error is set before onError, so active observers receive the message first.
                    error.value = result.message
                    onError(result.message)
                }
            }
        }

    fun showError(message: String) {
        error.value = message
    }

    fun showSuccess(message: String) {
        // A success is only logged, never shown.
        AppUtils.d(TAG, message)
    }
}
