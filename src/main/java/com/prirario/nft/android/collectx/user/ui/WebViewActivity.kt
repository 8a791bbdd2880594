/*
 * Displays a web page whose URL arrives in the keyWebUrl intent extra, with an optional
 * keyWebTitle extra for the toolbar. setupConfig runs before setupData, so JavaScript, DOM
 * storage, zoom and the chrome client are in place when loadUrl starts. The chrome client drives
 * the progress bar and copies page titles into the toolbar only when no fixed title was supplied.
 * A back key press first walks the WebView history and falls through to normal handling once there
 * is nothing left to go back to.
 */
package com.prirario.nft.android.collectx.user.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.core.utils.setToolbarTitle
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinActivity

/**
 * 加载相应的webView
 */
@Route(path = "/UserService/WebViewActivity")
class WebViewActivity : BaseMeinActivity() {

    private val mWebView: WebView by lazyFindView(R.id.wv_webview)
    private val mProgressBar: ProgressBar by lazyFindView(R.id.webview_pb)
    /**
     * An empty value means no fixed title was given. onReceivedTitle checks it to decide whether
     * page titles may replace the toolbar text.
     */
    private var defaultTitle = ""
    private var isGoBackEvent = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        initToolbar("M次元")
        setupConfig()
        setupData()
    }

    private fun setupConfig() {
        val settings = mWebView.settings
        // Lets an HTTPS page load some HTTP subresources instead of blocking all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Together with loadWithOverviewMode, pages honour their viewport meta tag and open zoomed
        // out to fit the screen width.
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        settings.displayZoomControls = false
        settings.builtInZoomControls = true
        settings.loadWithOverviewMode = true
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                //H5页面的title更新
                if (!TextUtils.isEmpty(title)
                        && !TextUtils.equals("about:blank", title)
                        && TextUtils.isEmpty(defaultTitle)) {
                    // Uses view.title rather than the callback argument. An empty title,
                    // about:blank, or a non-empty defaultTitle leaves the toolbar unchanged.
                    view.title?.let { this@WebViewActivity.setToolbarTitle(it) }
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mProgressBar.progress = newProgress
                // The bar is hidden at 100 and nothing here shows it again, so later navigations
                // within the page show no progress.
                if (newProgress == 100) {
                    mProgressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        mWebView.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN) { //只处理一次
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consumes the key only while there is history. Otherwise it returns false and
                    // the activity handles back as usual.
                    if (mWebView.canGoBack()) {
                        isGoBackEvent = true
                        mWebView.goBack()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    private fun setupData() {
        if (intent != null) {
            val url = intent.getStringExtra("keyWebUrl")
            defaultTitle = intent.getStringExtra("keyWebTitle") ?: ""
            // A missing or empty URL returns early and leaves the WebView blank.
            if (TextUtils.isEmpty(url)) return else {
                if (!TextUtils.isEmpty(defaultTitle)) {
                    // The fixed title is set before loading, and its presence stops
                    // onReceivedTitle from overriding it.
                    setToolbarTitle(defaultTitle)
                }
                Log.e("WebView", "setupData: "+url )
                mWebView.loadUrl(url!!)
            }
        }
    }
}
