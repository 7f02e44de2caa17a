/*
 * Builds the legal acceptance screen. setupViews draws the content edge to edge, sets bar colours
 * and dark bar icons, makes links in innerScroll clickable, and attaches the button, checkbox and
 * back-press handlers. observeState collects LegalViewModel's uiState and events flows.
 * updateContinueButton enables buttonOne only while the checkbox is ticked and the state is not
 * loading, so it must run again whenever either of those changes.
 */
package com.valtanix.myrealme.ui.legal

import android.graphics.Color
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.N_2
import base.BaseActivity
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import app.auth.listeners.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.binding.ScrollFormBinding
import app.legal.ui.AcceptButtonClickListener
import app.legal.ui.LegalCheckChangeListener
import app.legal.ui.LegalCheckedStateCoroutine
import app.legal.ui.LegalNavigationCoroutine
import app.legal.ui.LegalViewModel
import app.community.ForwardingCallback

@AndroidEntryPoint
class LegalAcceptanceActivity : BaseActivity<ScrollFormBinding>(), GeneratedComponentManager<Any> {

    val viewModel: LegalViewModel by viewModels()

    @JvmField var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun inflateBinding(inflater: LayoutInflater): ScrollFormBinding =
        ScrollFormBinding.inflate(inflater)

    override fun setupViews() {
        // With decor fitting off, content is laid out behind the status and navigation bars.
        // Keeping it clear of them then depends on the insets handling attached to rootScroll.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootScroll, ForwardingCallback(21, this))
        ViewCompat.requestApplyInsets(binding.rootScroll)

        val statusColor = this.getColor(R.color.bg_primary)
        this.getColor(2131100482)
        window.statusBarColor = statusColor
        window.navigationBarColor = Color.WHITE
        // navigationBarDividerColor exists only from API 28 (P), so the guard keeps older devices
        // from calling a missing method. A value of 0 is fully transparent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = 0
        }

        // Pick the insets controller implementation matching the running SDK level
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light bars give dark icons, which suits the white navigation bar set above.
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true

        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        binding.buttonTwo.setOnClickListener(AcceptButtonClickListener(this, 0))
        binding.buttonThree.setOnClickListener(AcceptButtonClickListener(this, 1))
        binding.checkBox.setOnCheckedChangeListener(LegalCheckChangeListener(this, 0))
        binding.buttonOne.setOnClickListener(AcceptButtonClickListener(this, 2))

        onBackPressedDispatcher.addCallback(this, N_2(this, 1))

        updateContinueButton()
    }

    override fun observeState() {
        collectFlow(viewModel.uiStateFlow) { LegalCheckedStateCoroutine(this, it).run() }
        collectFlow(viewModel.eventFlow) { LegalNavigationCoroutine(it, this).run() }
    }

    fun updateContinueButton() {
        // Reads uiState.value at call time only. The first call comes at the end of setupViews.
        binding.buttonOne.isEnabled = binding.checkBox.isChecked && !viewModel.uiStateFlow.value.isLoading
    }
}
