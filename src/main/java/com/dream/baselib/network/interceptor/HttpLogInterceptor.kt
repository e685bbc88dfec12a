/*
 * Logs each HTTP exchange that passes through an OkHttp chain as one combined entry. intercept
 * builds the request text before calling proceed and the response text after it, then writes both
 * in a single log call. Bodies are left out when shouldExcludeBody flags binary or media content
 * types or a declared length over 100 KB, and the body readers also cap printing at 1 MB. The
 * request body is copied into a scratch buffer, and the response body is only peeked, so the
 * returned response can still be read by the caller.
 */
package com.dream.baselib.network.interceptor

import com.dream.baselib.utils.MmkvUtils
import com.orhanobut.logger.Logger
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class HttpLogInterceptor : Interceptor {
    private val TAG = "HttpLogInterceptor"

    // 定义需要排除打印的 Content-Type (二进制流、文件上传等)
    private val excludedContentTypes = listOf(
        "application/octet-stream",
        "multipart/form-data"
    )

    // 定义需要排除的常见文件类型
    private val excludedFileTypes = listOf(
        "image", "video", "audio"
    )

    private fun generateRequestLog(request: Request?): String {
        return if (request == null) "" else buildString {
            append("自定义日志打印")
            append("\nRequest Time-->：")
            append(MmkvUtils.formatTimestamp(System.currentTimeMillis()))
            append("\nRequest Url-->：")
            append("${request.method} ${request.url}")
            append("\nRequest Headers-->：\n${getRequestHeaders(request)}")

            // 检查是否为不应打印的请求 (文件上传)
            val contentType = request.body?.contentType()?.toString()
            // contentLength() reports -1 when the length is unknown, and the fallback to 0 only
            // covers a missing body, so an unknown length never trips the 100 KB check; a 200 KB
            // JSON upload, by contrast, is skipped.
            if (shouldExcludeBody(contentType, request.body?.contentLength() ?: 0L)) {
                append("\nRequest Parameters-->：文件上传，不打印请求参数")
            } else {
                append("\nRequest Parameters-->：")
                append(getRequestParams(request))
            }
        }
    }

    private fun generateResponseLog(response: Response?): String {
        return if (response == null) "" else buildString {
            append("\nResponse Time-->：")
            append(MmkvUtils.formatTimestamp(System.currentTimeMillis()))

            // Only non-200 codes are printed, so a 201 or 304 shows its code while a plain 200
            // shows none.
            if (response.code != 200) {
                append("\nResponse Code-->：${response.code}")
            }

            // 检查是否为不应打印的响应 (文件下载)
            val contentType = response.body?.contentType()
            if (shouldExcludeBody(contentType?.toString(), response.body?.contentLength() ?: 0L)) {
                append("\nResponse Body-->：文件下载，不打印响应内容")
            } else {
                append("\nResponse Body-->：")
                append(getResponseText(response))
            }
        }
    }

    private fun getRequestHeaders(request: Request): String {
        return if (request.headers.size > 0) request.headers.toString() else "Empty!"
    }

    private fun getRequestParams(request: Request): String {
        return if (request.body == null) {
            "Empty!"
        } else {
            try {
                val requestBuffer = Buffer()
                // The whole body is written into memory before the size check, so the 1 MB cap
                // limits what is printed, not what is copied.
                request.body!!.writeTo(requestBuffer)

                // 检查大小，避免大文件
                val bodySize = requestBuffer.size
                if (bodySize > 1024 * 1024) { // 1MB
                    "Body too large ($bodySize bytes)"
                } else {
                    // Falls back to UTF-8 when there is no Content-Type or it carries no charset
                    // parameter.
                    val charset = request.body!!.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                    requestBuffer.readString(charset)
                }
            } catch (e: Exception) {
                "Error reading request body: ${e.message}"
            }
        }
    }

    private fun getResponseText(response: Response): String {
        return try {
            val body = response.body
            if (body == null) {
                "Empty!"
            } else {
                // 检查响应体大小，避免大文件
                val contentLength = body.contentLength()
                // A declared length of -1 (chunked or unknown) passes this check, which is why the
                // size actually buffered is checked again below.
                if (contentLength > 1024 * 1024) { // 1MB
                    "Body too large ($contentLength bytes)"
                } else {
                    val source = body.source()
                    // This buffers at most one byte past the limit into the source's own buffer
                    // without consuming it.
                    source.request(1024 * 1024 + 1L)
                    val buffer = source.buffer

                    // 再次检查实际大小
                    if (buffer.size > 1024 * 1024) {
                        "Body too large (${buffer.size} bytes)"
                    } else {
                        val charset = body.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                        // Reading from a clone leaves the source's buffered bytes in place, so the
                        // caller still receives the full body.
                        buffer.clone().readString(charset)
                    }
                }
            }
        } catch (e: Exception) {
            "Error reading response body: ${e.message}"
        }
    }

    /**
     * 判断是否应该排除打印请求/响应体
     */
    private fun shouldExcludeBody(contentType: String?, contentLength: Long): Boolean {
        // With no Content-Type nothing is excluded, not even a large body, because the length
        // check comes after this return.
        if (contentType == null) return false

        // 检查 Content-Type
        if (excludedContentTypes.any { contentType.contains(it) }) {
            return true
        }

        // 检查具体的文件类型
        val fileType = contentType.substringBefore('/')
        if (excludedFileTypes.any { it == fileType }) {
            return true
        }

        // 如果内容长度过大 (大于 100KB)，也跳过打印
        if (contentLength > 100 * 1024) {
            return true
        }

        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 打印请求日志
        val requestLog = generateRequestLog(request)
        // The request text is built before proceed, so its timestamp marks when the call was sent;
        // the response text is built after the network returns.
        val response = chain.proceed(request)
        // 打印响应日志
        val responseLog = generateResponseLog(response)

        // 合并输出
        val fullLog = "$requestLog$responseLog"
        Logger.t(TAG).d(fullLog)

        // The same response object goes back up the chain, with its body still unread because
        // logging only peeked at it.
        return response
    }
}
