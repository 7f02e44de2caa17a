/*
 * Base of the rewards screens. onCreateView builds the view binding through createBinding and keeps
 * it until the view is destroyed; onViewCreated runs setupViews, then observeFlows, where the
 * screen starts collecting its view model's flows.
 */
package rewards

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentLazyProvider
import app.di.InflaterContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding> : Fragment(), GeneratedComponentManager<Any> {

    // Hilt's part, as its generated fragment bases do: the fragment component is built from the
    // host activity's component on first use, views inflate in the fragment's context wrapper, and
    // view models come from the Hilt view-model factory.
    private val componentManager by lazy { ActivityComponentLazyProvider(this) }
    private var contextWrapper: InflaterContextWrapper? = null
    private var contextFixDisabled = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        initContextWrapper()
        return contextWrapper
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = InflaterContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(InflaterContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupViews() {}

    open fun observeFlows() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
