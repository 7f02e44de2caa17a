/*
 * A bottom sheet that lists CountryDialCode.ALL in a vertical RecyclerView. A tapped entry goes to
 * viewModel.setSelected, and then the sheet closes itself.
 */
package app.auth.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CountryDialCode
import androidx.viewbinding.ViewBindings as ViewLookup
import app.location.LocationHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment
import app.auth.listeners.CountryListBinding as ActivityController

class ItemListFragment : BaseBottomSheetFragment() {

    var binding: ActivityController? = null
    lateinit var viewModel: LocationHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558436, container, false)
        val recyclerView = ViewLookup.findChildViewById<RecyclerView>(view, 2131362493)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362493)
            )
        val root = view as LinearLayout
        binding = ActivityController(root, 0, recyclerView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding limits its use to the span between onCreateView and onDestroyView,
        // which onViewCreated relies on with !!.
        binding = null
    }

    /**
     * viewModel is read only inside the click lambda, so it must be set before the first tap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.recyclerView as RecyclerView).adapter = MultiViewAdapter(
            CountryDialCode.ALL
        ) { selected ->
            viewModel.setSelected(selected)
            // Dismissal runs after setSelected, so the choice is recorded before the sheet closes.
            dismiss()
        }
    }
}
