/*
 * Base of the app's fragments. onCreateView inflates the screen's view binding through
 * inflateBinding and returns its root; onViewCreated then runs the hooks a screen overrides, in
 * this order: setupViews, observeState, observeViewModel. The binding is dropped in onDestroyView.
 * collectFlow collects a flow while the view is at least started; observeFlow does the same for a
 * suspend lambda kept as a Function2 of the value and its continuation.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = inflateBinding(inflater, container)
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun setupViews() {}

    open fun observeState() {}

    open fun observeViewModel() {}

    // A short toast with the given text.
    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    // The error in a dialog over the hosting activity.
    fun showError(message: String) {
        requireActivity().showErrorDialog(message)
    }

    fun <T> collectFlow(flow: Flow<T>, collector: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { collector(it) }
            }
        }
    }

    companion object {
        fun <T> observeFlow(fragment: BaseFragment<*>, flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) {
            fragment.collectFlow(flow) { value ->
                suspendCoroutineUninterceptedOrReturn<Unit> { action.invoke(value, it) }
            }
        }
    }
}
