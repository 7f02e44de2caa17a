/*
 * Base of the profile's dialogs (ChangePasswordFragment). onCreateView builds the dialog's view
 * binding through inflate and keeps it until the view is destroyed; onViewCreated then runs
 * setupViews. binding may be read only while the view exists.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    abstract fun inflate(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflate(inflater, container)
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
