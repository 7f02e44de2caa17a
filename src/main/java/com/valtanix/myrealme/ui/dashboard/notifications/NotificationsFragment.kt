/*
 * The notifications screen: a back button, a spinner, the list of notifications grouped under
 * date headers, and a message when there are none. The first page loads when the view is made and
 * further pages as the list nears its end (ScrollListener); each state is rendered by
 * NotificationsUiCollector, and a tapped notification opens its target (onNotificationClicked).
 */
package com.valtanix.myrealme.ui.dashboard.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.DispatchingClickListener
import app.auth.listeners.onNotificationClicked
import app.community.ScrollListener
import app.luckydraw.LuckyDrawViewModel
import app.ui.binding.LoadingListBinding
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import model.NotificationHeaderRow
import model.NotificationItemRow
import notifications.NotificationsHiltBase
import notifications.NotificationsUiCollector
import notifications.NotificationsViewModel

/**
 * Hilt injects this fragment through its NotificationsHiltBase parent; the base also supplies the
 * binding, collectFlow and the setupViews and observeState hooks used here.
 */
@AndroidEntryPoint
class NotificationsFragment : NotificationsHiltBase<LoadingListBinding>() {

    /**
     * The property's getter would otherwise also compile to getViewModel(), clashing on the JVM
     * with the function below; this gives it another JVM name.
     */
    @get:JvmName("requireViewModel")
    val viewModel: NotificationsViewModel by viewModels()

    /** Shared with the host activity; a lucky-draw notification opens its award through it. */
    val luckyDrawViewModel: LuckyDrawViewModel by activityViewModels()

    /**
     * Made once per fragment instance, so it outlives each view; setupViews attaches it to the new
     * list and onDestroyView detaches it.
     */
    val adapter = NotificationsAdapter(this)

    /**
     * Returns the same lazily created instance as viewModel.
     */
    fun getViewModel(): NotificationsViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingListBinding {
        // The layout's root must be a LinearLayout, or the cast below throws.
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        return LoadingListBinding(
            view as LinearLayout,
            view.findViewById<ImageButton>(R.id.notificationsBackButton),
            view.findViewById<ProgressBar>(R.id.notificationsProgress),
            view.findViewById<RecyclerView>(R.id.notificationsList),
            view.findViewById<TextView>(R.id.notificationsEmpty),
        )
    }

    override fun setupViews() {
        // Each new view gets its own layout manager, since a RecyclerView cannot share one with
        // another.
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = adapter
        binding.itemsList.addOnScrollListener(ScrollListener(4, this))
        binding.closeButton.setOnClickListener(DispatchingClickListener(14, this))
        // The load runs in the view model's scope, so destroying the view does not cancel it, and
        // each new view starts another first-page load.
        viewModel.viewModelScope.launch { viewModel.loadFirstPage() }
    }

    override fun observeState() {
        val collector = NotificationsUiCollector(this)
        collectFlow(viewModel.state) { collector.emit(it) }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view goes lets the old list's view holders be released,
        // while the adapter itself stays with the fragment for the next view.
        binding.itemsList.adapter = null
        super.onDestroyView()
    }

    /** Date headers and notification rows, as NotificationsViewModel.groupByDate lays them out. */
    class NotificationsAdapter(private val fragment: NotificationsFragment) :
        ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
            /**
             * Rows match only when equal, so a row whose content changed counts as a removal plus
             * an insertion rather than an in-place update.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
            // Headers and notifications share one plain two-line layout; viewType is not used.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = holder.itemView.requireViewById<TextView>(android.R.id.text1)
            val message = holder.itemView.requireViewById<TextView>(android.R.id.text2)
            when (val row = getItem(position)) {
                is NotificationHeaderRow -> {
                    title.text = row.label
                    message.visibility = View.GONE
                    // Holders are recycled between both row kinds, so a header must drop the
                    // background and tap action an earlier notification row may have left on it.
                    holder.itemView.background = null
                    holder.itemView.setOnClickListener(null)
                }
                is NotificationItemRow -> {
                    title.text = row.item.title
                    message.text = row.item.message
                    // A holder last used for a header still has its second line hidden, so it is
                    // shown again here.
                    message.visibility = View.VISIBLE
                    holder.itemView.setBackgroundResource(row.item.backgroundRes)
                    holder.itemView.setOnClickListener { fragment.onNotificationClicked(row.item) }
                }
            }
        }
    }
}
