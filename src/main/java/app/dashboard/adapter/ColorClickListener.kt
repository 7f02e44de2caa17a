/* A tap on a colour row: the product detail screen's state updater selects the colour at its position. */
package app.dashboard.adapter

import android.view.View
import app.auth.listeners.MultiViewAdapter
import app.dashboard.ui.ProductDetailStateUpdater
import app.model.ProductColorOption

class ColorClickListener(
    private val item: ProductColorOption,
    private val adapter: MultiViewAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        (adapter.payload as ProductDetailStateUpdater).invoke(position)
    }
}
