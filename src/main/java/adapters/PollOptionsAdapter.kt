/*
 * The option rows of the poll detail screen. PollDetailRenderer sets totalVotes, showVoteOptions
 * (whether the vote shares are shown) and canVote, and hands over the options with submitOptions;
 * a tap on an option goes to onOptionClick while voting is allowed.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.polls.PollOptionItem
import com.valtanix.myrealme.R

class PollOptionsAdapter(
    private val onOptionClick: (PollOptionItem) -> Unit,
) : RecyclerView.Adapter<PollOptionsAdapter.OptionHolder>() {

    var totalVotes = 0
    var showVoteOptions = false
    var canVote = false
    private var options: List<PollOptionItem> = emptyList()

    fun submitOptions(items: List<PollOptionItem>) {
        if (items == options) return
        options = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_poll_option, parent, false)
    )

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.bind(option, totalVotes, showVoteOptions, canVote)
        holder.choice.setOnClickListener { if (canVote) onOptionClick(option) }
    }

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val choice: RadioButton = view.findViewById(R.id.optionChoice)!!
        private val resultRow: View = view.findViewById(R.id.optionResultRow)!!
        private val progress: ProgressBar = view.findViewById(R.id.optionProgress)!!
        private val percent: TextView = view.findViewById(R.id.optionPercent)!!

        // Shares are whole percentages of totalVotes; with no votes every share is 0.
        fun bind(option: PollOptionItem, totalVotes: Int, showShares: Boolean, enabled: Boolean) {
            choice.text = option.text
            choice.isChecked = option.isSelected
            choice.isEnabled = enabled
            val share = if (totalVotes > 0) option.votes * 100 / totalVotes else 0
            resultRow.visibility = if (showShares) View.VISIBLE else View.GONE
            progress.progress = share
            percent.text = "$share%"
        }
    }
}
