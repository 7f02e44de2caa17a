/*
 * The question rows of the survey detail screen, each with its options. SurveyStateBinder sets
 * showResults (whether the vote shares are shown) and canSubmit, calling updateHeader after each
 * change, and submits the questions; a tapped option goes to onOptionClick as the question id
 * paired with the option index, while answers are taken.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.polls.SurveyQuestionItem
import com.valtanix.myrealme.R

class CommentsAdapter(
    private val onOptionClick: (Pair<String, Int>) -> Unit,
) : ListAdapter<SurveyQuestionItem, CommentsAdapter.QuestionHolder>(QuestionDiff) {

    var showResults = false
    var canSubmit = false

    // The flags change how every row draws, so all rows are bound again.
    fun updateHeader() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuestionHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_survey_question, parent, false)
    )

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val question = getItem(position)
        holder.text.text = question.text
        holder.options.removeAllViews()
        val totalVotes = question.options.sumOf { it.votes }
        val inflater = LayoutInflater.from(holder.itemView.context)
        for (option in question.options) {
            val row = inflater.inflate(R.layout.item_poll_option, holder.options, false)
            val optionHolder = PollOptionsAdapter.OptionHolder(row)
            optionHolder.bind(option, totalVotes, showResults, canSubmit)
            optionHolder.choice.setOnClickListener {
                if (canSubmit) onOptionClick(question.id to option.optionIndex)
            }
            holder.options.addView(row)
        }
    }

    class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.questionText)!!
        val options: LinearLayout = view.findViewById(R.id.questionOptions)!!
    }

    object QuestionDiff : DiffUtil.ItemCallback<SurveyQuestionItem>() {
        override fun areItemsTheSame(oldItem: SurveyQuestionItem, newItem: SurveyQuestionItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SurveyQuestionItem, newItem: SurveyQuestionItem) = oldItem == newItem
    }
}
