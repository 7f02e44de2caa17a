/*
 * Bases of the store screens (store list, store detail): the screen builds its view binding in
 * createBinding; the rest (binding, setupViews, observeState, messages) comes from BaseFragment.
 * BaseStoreFragment is also the screens' Hilt base (as PollDetailHiltBase is the poll detail's):
 * it supplies the fragment component, wraps the context and inflater, and gives `by viewModels()`
 * Hilt's view-model factory.
 */
package storelist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ActivityComponentLazyProvider
import app.di.InflaterContextWrapper
import base.BaseFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class BaseStoreFragment<VB : ViewBinding> : BaseFragment<VB>(), GeneratedComponentManager<Any> {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createBinding(inflater, container)

    private val componentHolder by lazy { ActivityComponentLazyProvider(this) }
    private var componentManager: InflaterContextWrapper? = null
    private var hasInjectedContext = false

    override fun generatedComponent(): Any = componentHolder.generatedComponent()

    private fun ensureComponentManager(): InflaterContextWrapper =
        componentManager ?: InflaterContextWrapper(super.getContext(), this).also {
            componentManager = it
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentManager == null || ActivityComponentLazyProvider.unwrapContext(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
    }

    override fun getContext(): Context? =
        if (super.getContext() == null && !hasInjectedContext) null else ensureComponentManager()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(InflaterContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}

abstract class BaseStoreListFragment<VB : ViewBinding> : BaseStoreFragment<VB>()
