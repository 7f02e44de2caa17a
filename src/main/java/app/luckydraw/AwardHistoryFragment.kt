/*
 * Inflates a dialog layout and binds its button, recycler and empty-text views into a
 * RecyclerBinding, throwing if any of them is absent. bindAwardList parses the awards JSON
 * argument through AwardListType and Gson. It then shows either the list or the empty text,
 * attaches a MultiViewAdapter and gives the action button a DispatchingClickListener.
 */
package app.luckydraw

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.auth.listeners.DispatchingClickListener
import app.auth.listeners.MultiViewAdapter
import app.ui.base.BaseDialogFragment
import app.ui.binding.RecyclerBinding
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

/** Lists the awards passed as JSON in the arguments, or an empty state when there are none. */
class AwardHistoryFragment : BaseDialogFragment<RecyclerBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        val view = inflater.inflate(2131558461, container, false)
        // Tracks the id of the view being looked up, for the error message
        var id = 2131361933
        // Views are looked up in a fixed order, and each nested lookup runs only if the view
        // before it was found.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361933)
        if (button != null) {
            id = 2131362501
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362501)
            if (recyclerView != null) {
                id = 2131362710
                val emptyText = ViewBindings.findChildViewById<TextView>(view, 2131362710)
                if (emptyText != null) {
                    return RecyclerBinding(view as LinearLayout, button, recyclerView, emptyText)
                }
            }
        }
        // Reached only when a lookup failed, so id holds the first view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        val json = arguments?.getString("arg_awards_json") ?: ""
        val awards = if (json.isBlank()) {
            emptyList()
        } else {
            val listType = AwardListType().type
            // Malformed JSON throws inside runCatching and becomes null, and a null parse result
            // also falls back, so the screen shows the empty state instead of crashing.
            runCatching { Gson().fromJson<List<LuckyDrawAwardDto>>(json, listType) }.getOrNull() ?: emptyList()
        }

        // Exactly one of the two views is visible: the empty text when there are zero awards, the
        // list otherwise.
        binding!!.emptyText.isVisible = awards.isEmpty()
        binding!!.recyclerView.isVisible = awards.isNotEmpty()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val adapter = MultiViewAdapter(this, awards)
        binding!!.recyclerView.adapter = adapter
        binding!!.actionButton.setOnClickListener(DispatchingClickListener(12, this))
    }
}
