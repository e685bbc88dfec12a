/*
 * Loads encryption font data through a loading-wrapped API call and publishes it to observers.
 * getEncryption starts the request. On success the data is posted to _encryptionData and reported
 * through showSuccess. On error the message is only logged, so the LiveData is left unchanged.
 */
package com.dradedor.sjmfztmh.splash.model

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.AppUtils
import com.dream.baselib.base.BaseViewModel
import com.dradedor.sjmfztmh.splash.data.EncryptionFontData
import com.dradedor.sjmfztmh.splash.repo.WallpaperRepository

class FontViewModel : BaseViewModel() {
    internal val mainRepo = WallpaperRepository()

    val _encryptionData = MutableLiveData<EncryptionFontData>()

    fun getEncryption() {
        safeApiCallWithLoading(
            { fetchEncryptionFont() },
            onSuccess = { data -> invokeEncryptionSuccess(this, data) },
            onError = { error -> invokeEncryptionError(this, error) }

        )
    }

    /** The encryption call's two outcomes, also run by FontViewModelFunction. */
    companion object {
        @JvmStatic
        fun invokeEncryptionSuccess(model: FontViewModel, data: EncryptionFontData): Any = with(model) {
            // postValue can be called from any thread; if several values arrive before dispatch,
            // observers see only the latest.
            _encryptionData.postValue(data)
            showSuccess(
                data.toString()
            )
        }

        @JvmStatic
        fun invokeEncryptionError(model: FontViewModel, error: String): Any = with(model) {
            AppUtils.e(TAG, "log:$error")
        }
    }
}
