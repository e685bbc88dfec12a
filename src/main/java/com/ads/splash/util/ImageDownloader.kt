/*
 * Starts an asynchronous OkHttp GET for an image URL and hands the response or failure to a
 * DownloadCallback built from the caller's context.
 */
package com.ads.splash.util

import android.content.Context
import download.DownloadCallback
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

open class ImageDownloader {
    companion object {
        @JvmStatic
        fun downloadImage(context: Context,imageUrl: String) {
            // Each call builds a new client with a 15-second connect timeout and a 30-second read
            // timeout.
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

            // For a string that is not an http or https URL, url() throws IllegalArgumentException
            // before any request is made.
            val request = Request.Builder()
                .url(imageUrl)
                .build()

            // The enqueue call returns at once, and OkHttp calls the callback later on a
            // background thread.
            client.newCall(request).enqueue(DownloadCallback(context))
        }
    }
}
