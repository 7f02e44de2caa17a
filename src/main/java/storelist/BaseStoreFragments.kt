/*
 * Bases of the store screens (store list, store detail): the screen builds its view binding in
 * createBinding; the rest (binding, setupViews, observeState, messages) comes from BaseFragment.
 */
package storelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseFragment

abstract class BaseStoreFragment<VB : ViewBinding> : BaseFragment<VB>() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createBinding(inflater, container)
}

abstract class BaseStoreListFragment<VB : ViewBinding> : BaseStoreFragment<VB>()
