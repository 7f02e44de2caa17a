/*
 * Shared defaults of the membership-tier screen: the list comparison its benefits adapter is
 * built with. Benefit rows are the same item when their ids match, and unchanged when every
 * field matches.
 */
package app.membership

import androidx.recyclerview.widget.DiffUtil
import ixvifen.IxviFenBenefitRow

object TierDefaults {
    val defaults: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as IxviFenBenefitRow).id == (newItem as IxviFenBenefitRow).id

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as IxviFenBenefitRow) == (newItem as IxviFenBenefitRow)
    }
}
