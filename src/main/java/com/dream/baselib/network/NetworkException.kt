/*
 * An exception carrying a failed request's message and numeric code.
 */
package com.dream.baselib.network

class NetworkException(override val message: String, val code: Int) : Exception(message)
