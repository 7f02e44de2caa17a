/*
 * ClickDispatcher branches of other screens (country items, event detail link, event and tab
 * rows of the events listing, entries, topic visuals, product and category rows, backups), set apart while their
 * classes or members are missing; this file stays out of the build.
 */
package app.auth.listeners

import backup.BackupViewHolder
import com.google.android.gms.internal.mlkit_vision_barcode.m1_2
import com.valtanix.myrealme.data.model.response.CategoryResponse
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import core.BackupItem
import core.BackupStatus
import core.CountryItem
import entries.EntryItem
import app.events.ui.EventDetailUiState
import app.model.ProductListItem
import app.model.ProductPromoBanner
import topicmodel.TopicVisual
import topics.TopicDetailViewHolder
import app.events.adapter.EventItemHolder
import app.events.adapter.TabViewHolder
import app.events.ui.EventFlagTab
import app.events.ui.EventListItem

private fun ClickDispatcher.screenBranches() {
    when (type) {
            3 -> (target as EventItemHolder).let { it.onEventClick(data as EventListItem) }
            0 -> {
                val mv = target as MultiViewAdapter
                // This cast is unchecked because of generic erasure, so a callback with another
                // parameter type fails only inside the lambda.
                val click = mv.onExtraClick as (CountryItem) -> Unit
                click(data as CountryItem)
            }
            // Here the roles are reversed: target is the item and data is the callback, which
            // fires only when the item's value is non-null.
            5 -> (target as EntryItem).let {
                if (it.value != null) {
                    val click = data as (EntryItem) -> Unit
                    click(it)
                }
            }
            10 -> (target as TopicDetailViewHolder).let { it.onVisualClick(data as TopicVisual) }
            11 -> (target as MultiViewAdapter).let { MultiViewAdapter -> MultiViewAdapter.onItemClick }.let { it as (ProductListItem) -> Unit }.let { click -> click(data as ProductListItem) }
            // A category that is already selected ignores clicks, so tapping it again does not
            // re-fire the callback; here data is the adapter.
            12 -> (target as CategoryResponse).let { item ->
                if (!item.isSelected) (data as MultiViewAdapter).let { MultiViewAdapter -> MultiViewAdapter.onItemClick }.let { it as (CategoryResponse) -> Unit }.let { click -> click(item) }
            }
            13 -> (target as MultiViewAdapter).let { it.onItemClick }.let { it as (ProductListItem) -> Unit }.let { click -> click(data as ProductListItem) }
            14 -> (target as MultiViewAdapter).let { it.onItemClick }.let { it as (ProductPromoBanner) -> Unit }.let { click -> click(data as ProductPromoBanner) }
            // Only backups with status AVAILABLE reach the holder's onBackupClick; any other
            // status ignores the click.
            15 -> (target as BackupItem).let { backup ->
                if (backup.status == BackupStatus.AVAILABLE) (data as BackupViewHolder).onBackupClick.invoke(backup)
            }
    }
}

