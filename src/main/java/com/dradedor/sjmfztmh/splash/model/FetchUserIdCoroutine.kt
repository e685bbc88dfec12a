/*
 * Fetches the user id from the repository and casts the result to ApiResult<String>.
 */
package com.dradedor.sjmfztmh.splash.model

import com.dream.baselib.network.ApiResult

suspend fun MeMeViewModel.fetchUserId(): ApiResult<String> = mainRepo.fetch() as ApiResult<String>
