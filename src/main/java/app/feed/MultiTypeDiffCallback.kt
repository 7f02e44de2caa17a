/*
 * Compares two feed items of one fixed kind, chosen by the viewType passed to the constructor, so
 * each instance serves a list that holds only that kind. Both overridden methods switch on the
 * same viewType table, cast both arguments to that number's class, and then compare them. a uses
 * the class's full equality, while b compares only the key fields chosen for each kind. The casts
 * are unchecked, so an item whose class does not match the instance's viewType throws
 * ClassCastException instead of returning false.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import app.community.model.CommunityCommentItem
import app.community.model.CommunityPostItem
import app.community.model.CommunityTopicItem
import app.device.model.OtherRegisteredDeviceItem as DeviceListItem
import app.events.ui.EventCommentItem
import app.events.ui.EventFlagTab
import app.events.ui.EventListItem
import app.detail.model.DateHeader
import app.detail.model.DetailRow
import app.detail.model.ListRow
import app.model.ProductReviewItem
import app.polls.PollItem
import app.polls.PollOptionItem
import app.polls.SurveyQuestionItem
import app.rewards.model.RewardEntry
import app.rewards.model.RewardHistoryItem
import app.store.model.StoreItem

/**
 * viewType is fixed for the object's life; the table runs from 0 for CommunityCommentItem to 13
 * for RewardHistoryItem, and every other number, negative ones included, means StoreItem.
 */
class MultiTypeDiffCallback(val viewType: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Returns true only when the two items are equal under their class's equals, so a change in
     * any compared field, not just the id, makes it false.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> {
                (oldItem as CommunityCommentItem) == (newItem as CommunityCommentItem)
            }
            1 -> {
                (oldItem as CommunityPostItem) == (newItem as CommunityPostItem)
            }
            2 -> {
                (oldItem as CommunityTopicItem) == (newItem as CommunityTopicItem)
            }
            3 -> {
                (oldItem as EventCommentItem) == (newItem as EventCommentItem)
            }
            4 -> {
                (oldItem as EventListItem) == (newItem as EventListItem)
            }
            5 -> {
                (oldItem as EventFlagTab) == (newItem as EventFlagTab)
            }
            6 -> {
                (oldItem as ListRow) == (newItem as ListRow)
            }
            7 -> {
                (oldItem as PollItem) == (newItem as PollItem)
            }
            8 -> {
                (oldItem as PollOptionItem) == (newItem as PollOptionItem)
            }
            9 -> {
                (oldItem as SurveyQuestionItem) == (newItem as SurveyQuestionItem)
            }
            10 -> {
                (oldItem as ProductReviewItem) == (newItem as ProductReviewItem)
            }
            11 -> {
                (oldItem as DeviceListItem) == (newItem as DeviceListItem)
            }
            12 -> {
                (oldItem as RewardEntry) == (newItem as RewardEntry)
            }
            13 -> {
                (oldItem as RewardHistoryItem) == (newItem as RewardHistoryItem)
            }
            else -> {
                (oldItem as StoreItem) == (newItem as StoreItem)
            }
        }
    }

    /**
     * Returns true when the two items agree on the key fields chosen for their kind; most kinds
     * use id alone, so an item whose text changed but whose id stayed the same still matches here
     * while a returns false.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> {
                val l1 = oldItem as CommunityCommentItem
                val l2 = newItem as CommunityCommentItem
                l1.id == l2.id
            }
            1 -> {
                val l1 = oldItem as CommunityPostItem
                val l2 = newItem as CommunityPostItem
                l1.id == l2.id
            }
            2 -> {
                val l1 = oldItem as CommunityTopicItem
                val l2 = newItem as CommunityTopicItem
                // Topics need both id and name to agree, so renaming a topic makes it no longer
                // match its earlier self.
                l1.id == l2.id && l1.name == l2.name
            }
            3 -> {
                val l1 = oldItem as EventCommentItem
                val l2 = newItem as EventCommentItem
                l1.id == l2.id
            }
            4 -> {
                val l1 = oldItem as EventListItem
                val l2 = newItem as EventListItem
                l1.id == l2.id
            }
            5 -> {
                val l1 = oldItem as EventFlagTab
                val l2 = newItem as EventFlagTab
                // Flag tabs are keyed by flag alone, with no id involved.
                l1.flag == l2.flag
            }
            6 -> {
                val l1 = oldItem as ListRow
                val l2 = newItem as ListRow
                // Rows of different kinds are never the same
                val dl1 = if (l1 is DateHeader && l2 is DateHeader) {
                    l1.title == l2.title
                } else if (l1 is DetailRow && l2 is DetailRow) {
                    // Detail rows are keyed by detail.value, so two rows with the same value match
                    // even when their other fields differ.
                    l1.item.value == l2.item.value
                } else {
                    false
                }
                dl1
            }
            7 -> {
                val l1 = oldItem as PollItem
                val l2 = newItem as PollItem
                // Poll items need the same id and the same itemType, so two entries that share an
                // id but differ in type stay distinct.
                l1.id == l2.id && l1.itemType == l2.itemType
            }
            8 -> {
                val l1 = oldItem as PollOptionItem
                val l2 = newItem as PollOptionItem
                // Options are keyed only by optionIndex, so an option whose index changes no
                // longer matches its earlier self, and two different options at the same index do
                // match.
                l1.optionIndex == l2.optionIndex
            }
            9 -> {
                val l1 = oldItem as SurveyQuestionItem
                val l2 = newItem as SurveyQuestionItem
                l1.id == l2.id
            }
            10 -> {
                val l1 = oldItem as ProductReviewItem
                val l2 = newItem as ProductReviewItem
                l1.id == l2.id
            }
            11 -> {
                val l1 = oldItem as DeviceListItem
                val l2 = newItem as DeviceListItem
                l1.id == l2.id
            }
            12 -> {
                val l1 = oldItem as RewardEntry
                val l2 = newItem as RewardEntry
                l1.id == l2.id
            }
            13 -> {
                val l1 = oldItem as RewardHistoryItem
                val l2 = newItem as RewardHistoryItem
                l1.id == l2.id
            }
            else -> {
                val l1 = oldItem as StoreItem
                val l2 = newItem as StoreItem
                l1.id == l2.id
            }
        }
    }
}
