/*
 * Displays a web page in a WebView under a title bar, taking both from intent extras, with a back
 * view that finishes the screen. Touches on the page go to WebTouchListener, built with this
 * activity and 1.
 */
package com.dream.common.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listener.WebTouchListener
import com.dradedor.sjmfztmh.R

/**
 * Shows the page at the extra "url" under the extra "title"; userTouched records whether the user
 * touched the page.
 */
class WebActivity : AppCompatActivity() {
    /**
     * JvmField exposes this as a plain public field, so non-Kotlin code can read and set it
     * directly. It starts false for each new screen.
     */
    @JvmField
    var userTouched = false

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<TextView>(R.id.web_title).text = intent.getStringExtra("title").orEmpty()
        findViewById<TextView>(R.id.web_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.setOnTouchListener(WebTouchListener(this, 1))
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
