/*
 * Shows a plain-text document read from the app's assets, with a text header, a close button and
 * edge-to-edge layout. inflateBinding checks that the required child views exist and builds the
 * binding from them. setupContent then sets the insets and the system bar style. It reads the
 * intent extras and loads the whole asset into binding.titleText, putting the title extra in
 * binding.subtitleText. A blank path or a failed read shows a dialog whose callback finishes the
 * activity.
 */
package com.valtanix.myrealme.ui.legal

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.valtanix.myrealme.R
import app.ui.binding.ToolbarRowBinding
import kotlin.text.Charsets.UTF_8

/**
 * 法律文档页面。
 *
 * 入参（Intent extras）：
 * - [EXTRA_ASSET_PATH]：assets 下的文档路径
 * - [EXTRA_TITLE]：标题文字
 */
class LegalDocumentActivity : BaseActivity<ToolbarRowBinding>() {

    companion object {
        const val EXTRA_ASSET_PATH = "extra_asset_path"
        const val EXTRA_TITLE = "extra_title"
    }

    override fun inflateBinding(inflater: LayoutInflater): ToolbarRowBinding {
        // The view is inflated with no parent, and its root must be a LinearLayout, or the cast
        // below throws ClassCastException.
        val view = inflater.inflate(2131558431, null, false)
        // 记录当前查找的 id，缺失时用于报错
        var missingId = 2131361929
        // Views are checked one by one, and missingId is moved ahead before each lookup. On the
        // first null, control falls through to the throw with that id.
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361929)
        if (closeButton != null) {
            val contentLayout = view as LinearLayout
            missingId = 2131362708
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362708)
            if (titleText != null) {
                missingId = 2131362832
                val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131362832)
                if (subtitleText != null) {
                    // The root LinearLayout is passed twice, once as the binding root and once as
                    // contentLayout.
                    return ToolbarRowBinding(contentLayout, closeButton, contentLayout, titleText, subtitleText)
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the error names
        // the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        // ── 全面屏：手动处理 insets ──
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Top and bottom padding match the system bar insets, which keeps the content clear of the
        // bars now that the decor no longer fits them. The insets are returned unconsumed, so
        // children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = bars.top, bottom = bars.bottom)
            insets
        }
        // Asks for a first insets pass so the padding applies without waiting for another inset
        // change.
        ViewCompat.requestApplyInsets(binding.contentLayout)
        // ── 系统栏样式：导航栏白色，系统栏使用深色图标 ──
        val systemWindow = window
        val statusBarColor = getColor(2131100486)
        getColor(2131100482)
        systemWindow.statusBarColor = statusBarColor
        systemWindow.navigationBarColor = Color.WHITE
        // navigationBarDividerColor exists only from API 28, and 0 makes the divider fully
        // transparent.
        if (Build.VERSION.SDK_INT >= 28) {
            systemWindow.navigationBarDividerColor = 0
        }
        val insetsController = WindowInsetsControllerCompat(systemWindow, systemWindow.decorView)
        // Light appearance means dark icons, so they stay readable on the white navigation bar.
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true

        val assetPath = intent.getStringExtra(EXTRA_ASSET_PATH)
        // A missing title falls back to an empty string, but a missing or blank path stops the
        // page.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        if (assetPath.isNullOrBlank()) {
            // Returning here skips the close and back handlers below, so only the dialog's
            // callback finishes the activity.
            showDialog(getString(R.string.legal_doc_load_failed)) { finish() }
            return
        }

        binding.subtitleText.text = title
        binding.closeButton.setOnClickListener {
            finish()
        }
        // 返回手势/返回键
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // The whole asset is read into memory as UTF-8, and use closes the reader even if the read
        // throws. Any exception, such as a missing asset or an IO error, goes to onFailure.
        runCatching {
            binding.titleText.text = assets.open(assetPath).bufferedReader(UTF_8).use { it.readText() }
        }.onFailure {
            showDialog(getString(R.string.legal_doc_load_failed)) { finish() }
        }
    }
}
