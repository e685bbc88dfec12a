/*
 * Forwards b and ds unchanged to the single Verify instance and returns its results.
 */
package com.dream.baselib.utils

import google.encryp.credential.Verify

object EncryptUtils {
    fun b(input: String) = Verify.instance.b(input)

    fun ds(base64: String) = Verify.instance.ds(base64)
}
