/*
 * ClickDispatcher branches of other screens (entries, topic visuals, backups), set apart while
 * their classes or members are missing; this file stays out of the build.
 */
package app.auth.listeners

import backup.BackupViewHolder
import core.BackupItem
import core.BackupStatus
import entries.EntryItem
import topicmodel.TopicVisual
import topics.TopicDetailViewHolder

private fun ClickDispatcher.screenBranches() {
    when (type) {
            // Here the roles are reversed: target is the item and data is the callback, which
            // fires only when the item's value is non-null.
            5 -> (target as EntryItem).let {
                if (it.value != null) {
                    val click = data as (EntryItem) -> Unit
                    click(it)
                }
            }
            10 -> (target as TopicDetailViewHolder).let { it.onVisualClick(data as TopicVisual) }
            // Only backups with status AVAILABLE reach the holder's onBackupClick; any other
            // status ignores the click.
            15 -> (target as BackupItem).let { backup ->
                if (backup.status == BackupStatus.AVAILABLE) (data as BackupViewHolder).onBackupClick.invoke(backup)
            }
    }
}

