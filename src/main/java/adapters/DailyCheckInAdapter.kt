/*
 * The seven-day check-in row of the rewards screen. Each day shows its number and the points it
 * awards; a checked day is dimmed, a locked one faded, and only the available day takes clicks,
 * which go to the callback the fragment passes in. The rewards screen sizes every day to a
 * seventh of the list width through setColumnWidth once the list has been laid out.
 */
package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.CheckInDay
import app.core.CheckInStatus
import com.valtanix.myrealme.R

class DailyCheckInAdapter(
    private val onDayClick: (CheckInDay) -> Unit
) : ListAdapter<CheckInDay, DailyCheckInAdapter.DayViewHolder>(DayDiff) {

    private var columnWidth = 0

    // A width of 0 or less keeps the days at their natural width.
    fun setColumnWidth(width: Int) {
        if (width == columnWidth) return
        columnWidth = width
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val context = parent.context
        val dayText = TextView(context).apply { gravity = Gravity.CENTER }
        val pointsText = TextView(context).apply { gravity = Gravity.CENTER }
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(dayText)
            addView(pointsText)
        }
        return DayViewHolder(container, dayText, pointsText)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = getItem(position)
        val root = holder.itemView
        root.layoutParams = RecyclerView.LayoutParams(
            if (columnWidth > 0) columnWidth else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        holder.dayText.text = root.context.getString(R.string.check_in_day_label, day.day)
        holder.pointsText.text = root.context.getString(R.string.check_in_day_points, day.points)
        root.alpha = when (day.status) {
            CheckInStatus.CHECKED -> 0.6f
            CheckInStatus.AVAILABLE -> 1f
            CheckInStatus.LOCKED -> 0.35f
        }
        root.isEnabled = day.status == CheckInStatus.AVAILABLE
        root.setOnClickListener { if (day.status == CheckInStatus.AVAILABLE) onDayClick(day) }
    }

    class DayViewHolder(
        root: LinearLayout,
        val dayText: TextView,
        val pointsText: TextView
    ) : RecyclerView.ViewHolder(root)

    private object DayDiff : DiffUtil.ItemCallback<CheckInDay>() {
        override fun areItemsTheSame(oldItem: CheckInDay, newItem: CheckInDay) = oldItem.day == newItem.day
        override fun areContentsTheSame(oldItem: CheckInDay, newItem: CheckInDay) = oldItem == newItem
    }
}
