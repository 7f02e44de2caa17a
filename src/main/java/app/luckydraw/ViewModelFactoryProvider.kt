/*
 * Returns the host activity's view-model store, creation extras or default factory, depending on
 * factoryKind.
 */
package app.luckydraw

import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(
    private val fragment: AwardClaimDialog,
    private val factoryKind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (factoryKind) {
            // Any factoryKind other than 0 or 1 gives the default factory; requireActivity throws
            // if the dialog has no activity.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
