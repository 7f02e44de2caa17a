/*
 * Base of the app's screens. onCreate inflates the screen's view binding and makes its root the
 * content view, then runs the hooks a screen overrides, in this order: checkLegalAcceptance,
 * setupContent, setupViews, observeState, observeViewModel. collectFlow collects a flow while the
 * screen is at least started; showDialog shows a message and runs onDismiss once it is closed.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        checkLegalAcceptance()
        setupContent()
        setupViews()
        observeState()
        observeViewModel()
    }

    open fun checkLegalAcceptance() {}

    open fun setupContent() {}

    open fun setupViews() {}

    open fun observeState() {}

    open fun observeViewModel() {}

    fun showDialog(message: String, onDismiss: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    fun <T> collectFlow(flow: Flow<T>, collector: suspend (T) -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { collector(it) }
            }
        }
    }
}
