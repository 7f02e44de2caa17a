/*
 * View binding of the country-code sheet (ItemListFragment): a LinearLayout holding the list.
 */
package app.auth.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

class CountryListBinding(
    val rootLayout: LinearLayout,
    val kind: Int,
    val recyclerView: View,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
