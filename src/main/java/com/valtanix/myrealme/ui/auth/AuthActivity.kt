/*
 * Hosts the authentication screens as a Hilt entry point. It builds one ActivityComponentManager
 * on first use, attaches the component's Flow holder to a host while the activity lives, and gates
 * entry on a stored legal-acceptance flag. It also connects the shared LoginViewModel's loading
 * state and events to a visibility handler and a navigation handler. Injection is triggered by the
 * context-available listener registered in init, so legalPreferences is assigned by the time
 * checkLegalAcceptance reads it. The layout is inflated by hand into a TwoFrameBinding, whose root
 * gets a window-inset listener.
 */
package com.valtanix.myrealme.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider

import app.auth.listeners.ActivityInjector
import app.auth.listeners.AuthActivityStateSource
import app.auth.listeners.AuthLoadingVisibilityJob
import app.auth.listeners.AuthNavigationJob
import app.auth.listeners.LoginViewModel
import app.auth.listeners.MultiCallback
import base.BaseActivity
import app.ui.binding.TwoFrameBinding
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.internal.managers.ActivityComponentManager
import kotlinx.coroutines.runBlocking
import dagger.hilt.internal.GeneratedComponentManager
import app.legal.ui.LegalPreferenceReadCoroutine
import app.notification.NotificationIntents
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.userdata.LegalRepository
import androidx.viewbinding.ViewBindings

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthActivity : BaseActivity<TwoFrameBinding>(), GeneratedComponentManager<Any> {

    /**
     * Set in onCreate from the component manager. It stays null when the application is not a
     * ComponentProvider, which is why every use goes through ?.
     */
    var legalPreferencesHolder: SavedStateHandleHolder? = null
    /**
     * Volatile so that, once getComponentManager's double-checked creation assigns the manager,
     * other threads see the finished instance.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    /**
     * Read only in checkLegalAcceptance. Because it is lateinit, reading it before injection
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var legalPreferences: LegalRepository
    /**
     * Monitor used by getComponentManager's synchronized block.
     */
    val componentLock = Any()
    @JvmField var injected = false

    init {
        // Injection runs once the activity has a context
        addOnContextAvailableListener( ActivityInjector( this, 0 ) )
    }

    /**
     * Resolves LoginViewModel lazily on the first viewModel.value read in observeViewModel. The
     * three state sources differ only by their index argument.
     */
    val viewModel =
            ViewModelLazy( LoginViewModel::class, AuthActivityStateSource( this, 1 ), AuthActivityStateSource( this, 0 ), AuthActivityStateSource( this, 2 ) )

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory( this, super.defaultViewModelProviderFactory )

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers. The final !!
     * cannot fail, because this is the only assignment and it is non-null.
     */
    fun getComponentManager(): ActivityComponentManager {
        if( componentManager == null ) synchronized( componentLock ) {
                if( componentManager == null ) componentManager = ActivityComponentManager( this )
            }
        return componentManager!!
    }


    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate(savedInstanceState)
        if( application is GeneratedComponentManager<*> ) {
            // An existing host is kept. Otherwise the default creation extras are cast to
            // FlowHost, and that cast throws ClassCastException if they are not one.
            legalPreferencesHolder = getComponentManager().savedStateHandleHolder
            if( legalPreferencesHolder?.isInvalid == true ) legalPreferencesHolder?.setExtras( defaultViewModelCreationExtras )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host reference so the holder does not keep this activity's extras after
        // destruction.
        legalPreferencesHolder?.clear()
    }

    override fun checkLegalAcceptance() {
        // Reads the stored flag synchronously and blocks the calling thread until the coroutine
        // returns; the result is cast to Boolean. When it is false, the acceptance screen is
        // started with this activity's intent data copied onto the new intent, and this activity
        // finishes.
        if( !runBlocking { LegalPreferenceReadCoroutine( legalPreferences ).run() } ) {
            startActivity(Intent(this, LegalAcceptanceActivity::class.java).apply { NotificationIntents.copyIntentData( intent, this ) })
            finish()
        }
        val binding = binding as TwoFrameBinding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MultiCallback( 0 ))
    }

    override fun observeViewModel() {
        // Two independent collectors, both started through observeFlow with this activity:
        // loadState feeds the loading-visibility job and events feeds the navigation job.
        collectFlow(viewModel.value.loadState) { AuthLoadingVisibilityJob( this ).apply( it ) }
        collectFlow(viewModel.value.events) { AuthNavigationJob( this ).handle( it ) }
    }

    override fun inflateBinding(inflater: LayoutInflater): TwoFrameBinding {
        // Each required child is looked up, and a missing one throws with its resource name. The
        // fragment container is only checked for presence and is not kept in the binding.
        val view = inflater.inflate(2131558428, null, false)
        val frameLeft = ViewBindings.findChildViewById(view, 2131362288) as FrameLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName( 2131362288))
        )
        ViewBindings.findChildViewById(view, 2131362360) as FragmentContainerView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName( 2131362360))
        )
        return TwoFrameBinding(view as FrameLayout, frameLeft)
    }

}
