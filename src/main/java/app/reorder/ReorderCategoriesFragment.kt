/*
 * Shows the view model's categories in a vertical list and saves their order when Done is tapped.
 * createBinding inflates the layout and checks its required children, and onViewCreated wires up
 * the adapter, an ItemTouchHelper from ReorderFragmentCallback and both buttons. Done launches
 * saveOrder with the adapter's list, and saveOrder writes loadState. The loadState observer then
 * swaps the button's label for the progress view while a save is LOADING.
 */
package app.reorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ReorderCategoriesBinding
import app.paywall.ViewBindingFragment as BaseBindingFragment
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import kotlinx.coroutines.launch

@ScreenName(name = "ReorderCategoriesFragment")
class ReorderCategoriesFragment :
    BaseBindingFragment<ReorderCategoriesBinding>() {

    /** Reads the map and its categories from this screen's arguments. */
    val viewModel: TagViewModel by viewModels()
    /**
     * ReorderFragmentCallback serves as the lazy initializer, so the helper is built on first
     * access. That first access is in onViewCreated, after the adapter is set.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy(ReorderFragmentCallback(this))

    /**
     * Inflates without attaching to container, then looks up six children. The barrier and the
     * text view are only checked for presence and are not kept in the binding. Any missing child
     * throws a NullPointerException naming that child's resource.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReorderCategoriesBinding {
        val view = inflater.inflate(2131558518, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = 2131361903
        if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
            id = 2131361935
            val btnDone = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (btnDone != null) {
                id = 2131361954
                val progressView = ViewBindings.findChildViewById<CircularGradientProgressView>(view, id)
                if (progressView != null) {
                    id = 2131362343
                    val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivBack != null) {
                        id = 2131362663
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recyclerView != null) {
                            id = 2131363013
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                return ReorderCategoriesBinding(
                                    view as ConstraintLayout,
                                    btnDone,
                                    progressView,
                                    ivBack,
                                    recyclerView
                                )
                            }
                        }
                    }
                }
            }
        }
        // id was reassigned before each lookup, so it names the child whose lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed.
        viewModel.loadState.observe(viewLifecycleOwner) { status ->
            observeDoneStatus(status)
        }
        val adapter = ReorderCategoryAdapter()
        // items is lateinit and getItemCount reads it, so it gets a value before the adapter
        // reaches the RecyclerView.
        adapter.items = mutableListOf()
        val layout = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layout
        binding.recyclerView.adapter = adapter
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        // Get existing categories and initialize adapter
        val existingCategories = viewModel.categories
        adapter.items = existingCategories
        adapter.notifyDataSetChanged()

        binding.btnDone.setOnDebouncedClickListener {
            // saveOrder is a suspend function, so it has to run in a coroutine, here the
            // fragment's lifecycleScope.
            lifecycleScope.launch {
                saveOrder(viewModel, adapter.items)
            }
        }
        binding.ivBack.setOnDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The observer registered above receives NONE, so it shows the Done label and hides the
        // progress view, whatever state a previous view left behind.
        viewModel.loadState.value = TagViewModel.DoneState.NONE
    }

    private fun observeDoneStatus(state: TagViewModel.DoneState) {
        // Only LOADING shows the spinner; NONE and both FINISHED states restore the label.
        setDoneLoading(state == TagViewModel.DoneState.LOADING)
    }

    fun setDoneLoading(isLoading: Boolean) {
        // The label is blanked while loading so the progress view is not drawn over text.
        val buttonText = if (isLoading) "" else getString(R.string.done)
        binding.btnDone.apply {
            text = buttonText
            if (isLoading) {
                binding.progressView.show()
            } else {
                binding.progressView.hide()
            }
        }
    }
}
