/*
 * Entry activity that installs a launch-screen controller, records any notification target from
 * the launch intent, sets up injection and then collects SplashViewModel state. onCreate picks
 * SplashController on API 31 and above, or ActivityController below it, and calls install(). It
 * then normalises the intent and stores a resolved target in TargetHolder. Next, initInjection
 * runs super.onCreate, and observeState is deferred until the controller's onReady.
 * componentManager lazily creates the ActivityComponentManager that generatedComponent delegates
 * to. onNewIntent repeats the target handling for intents delivered to an existing instance.
 */
package com.valtanix.myrealme.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.valtanix.myrealme.R
import app.ui.binding.ActivityController
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import app.auth.listeners.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.notification.NotificationIntents
import app.notification.TargetHolder
import shared.ScreenContainerBinding
import splash.SplashStateCollector
import splash.SplashViewModel
import splash.SplashController

/**
 * 启动页：安装启动画面，完成注入后观察启动状态。
 */
@AndroidEntryPoint
class SplashActivity : BaseActivity<ScreenContainerBinding>(), GeneratedComponentManager<Any> {

    /**
     * Set only when the application is a SheetStateCallback. onDestroy clears its target.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Volatile lets the lock-free first check in componentManager see a fully published instance.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private val viewModel: SplashViewModel by viewModels()
    @JvmField var injected = false
    var startPending = true

    init {
        // Registered in init, so the injector is in place before onCreate makes the context
        // available.
        addOnContextAvailableListener(
            ActivityInjector(this, 4),
        )
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked locking. The outer check avoids the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    fun componentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager()
                }
            }
        }
        return this.componentManager!!
    }

    private fun createComponentManager(): ActivityComponentManager {
        return ActivityComponentManager(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent rather than the launch one.
        setIntent(intent)
        NotificationIntents.normalizeIntent(intent)
        val t = NotificationIntents.resolveTarget(intent)
        // The stored target is replaced only when one resolves, so an intent with no target keeps
        // the previous value.
        if (t != null) TargetHolder.target = t
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Wraps the default factory with F0_2.a, and viewModels() uses the result when it creates
     * SplashViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    protected fun initInjection(savedInstanceState: Bundle?) {
        // super.onCreate is called here rather than at the top of onCreate, so install() and the
        // intent handling run before it.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val visibilityProvider =
                (this.componentManager().getSavedStateHandleHolder())
            this.savedStateHandleHolder = visibilityProvider
            // The extras are filled only when invalid, so a value already set is kept.
            if (visibilityProvider.isInvalid) {
                visibilityProvider.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityController = if (Build.VERSION.SDK_INT >= 31) {
            SplashController(this)
        } else {
            ActivityController(this)
        }
        activityController.install()
        NotificationIntents.normalizeIntent(intent)
        val t = NotificationIntents.resolveTarget(intent)
        if (t != null) TargetHolder.target = t
        initInjection(savedInstanceState)
        // State collection starts only when the controller reports ready, not right after
        // onCreate.
        activityController.onReady {
            observeState()
        }
    }

    override fun observeState() {
        // Collects viewModel.state into a SplashStateCollector built from this activity and null.
        collectFlow(viewModel.state) { SplashStateCollector(this, it).run() }
    }

    override fun inflateBinding(inflater: LayoutInflater): ScreenContainerBinding {
        val inflate = inflater.inflate(R.layout.activity_splash, null, false)
        if (inflate == null) {
            throw NullPointerException("rootView")
        }
        // The inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
        return ScreenContainerBinding(1, inflate as ConstraintLayout)
    }
}
