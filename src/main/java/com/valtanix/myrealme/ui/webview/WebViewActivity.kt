/*
 * Shows a web page inside the app: a back button, a title, a thin progress bar and a WebView
 * (WebViewBinding). open starts it with the page's address and title. Back goes back in the
 * page's history first and closes the screen when there is none. The layout sits below the status
 * bar, whose height becomes the root's top padding.
 */
package com.valtanix.myrealme.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ui.binding.WebViewBinding
import base.BaseActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.valtanix.myrealme.R

class WebViewActivity : BaseActivity<WebViewBinding>() {

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"

        // Callers read one of these before they open a page or close the screen; each only makes
        // sure the class is loaded.
        const val INIT_MARKER = 0
        const val classMarker = 0
        const val launchMarker = 0
        const val companionId = 0
        const val defaultFlags = 0

        /** Opens [url] in a new WebViewActivity under [title]. */
        @JvmStatic
        fun open(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // A context that is not an activity can only start one in a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): WebViewBinding {
        val view = inflater.inflate(R.layout.activity_web_view, null, false)
        return WebViewBinding(
            view as LinearLayout,
            view.findViewById<ImageButton>(R.id.webViewBackButton),
            view.findViewById<LinearProgressIndicator>(R.id.webViewProgress),
            view.findViewById<TextView>(R.id.webViewTitle),
            view.findViewById<WebView>(R.id.webView),
            view.findViewById<LinearLayout>(R.id.webViewFooter),
        )
    }

    override fun setupViews() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        ViewCompat.requestApplyInsets(binding.rootLayout)

        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        binding.backButton.setOnClickListener { handleBack() }
        onBackPressedDispatcher.addCallback(this) { handleBack() }

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open inside this screen rather than in an outside browser.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressIndicator.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressIndicator.visibility = View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressIndicator.progress = newProgress
            }
        }
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    /** Goes one page back in the WebView's history, or closes the screen when there is none. */
    fun handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
