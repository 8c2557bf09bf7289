/*
 * Shows a map's insight rows in a list, with a shimmer placeholder while they load. It inflates
 * the layout and checks its required views, then observes the view model's state and actions
 * through the view lifecycle. Each new state copies its rows into the adapter and starts or stops
 * the shimmer by the loading flag; the back button closes the fragment.
 */
package app.syrarix

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.ScreenName
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.InsightShimmerBinding
import app.ui.util.setOnDebouncedClickListener
import views.ViewFinder
import java.lang.ref.WeakReference

/**
 * Fragment hiển thị Insight Map
 */
@ScreenName(name = "SyraRixFragment")
class SyraRixFragment : HiltFragment<InsightShimmerBinding>() {

    // Binds the views of the insight map layout, failing on the first missing one
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): InsightShimmerBinding {
        // attachToRoot is false, so the returned view is the inflated root, not the container.
        val view = layoutInflater.inflate(2131558508, container, false)
        // missingId always holds the ID being checked, so the exception names the first view not
        // found.
        var missingId = 2131362343
        val ivBack = ViewFinder.findChildView<ImageView>(view, 2131362343)
        if (ivBack != null) {
            missingId = 2131362672
            val recyclerView = ViewFinder.findChildView<RecyclerView>(view, 2131362672)
            if (recyclerView != null) {
                missingId = 2131362719
                val shimmerFrameLayout = ViewFinder.findChildView<ShimmerFrameLayout>(view, 2131362719)
                if (shimmerFrameLayout != null) {
                    missingId = 2131363013
                    // This text view must be present although the binding does not keep it.
                    if (ViewFinder.findChildView<TextView>(view, 2131363013) != null) {
                        return InsightShimmerBinding(view as ConstraintLayout, ivBack, recyclerView, shimmerFrameLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val viewModel by viewModels<SyraRixViewModel>()

    /**
     * Lazy because adapterCallback is declared further down: an eager initializer here would run
     * before it and wrap null. The adapter holds the callback only weakly, and this fragment's
     * field keeps it alive.
     */
    private val baseAdapter: StepsAdapter by lazy {
        StepsAdapter(WeakReference(adapterCallback))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe ViewModel state changes
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::updateState)
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)

        // Setup RecyclerView
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.adapter = baseAdapter

        // --- Basic Views ---
        binding!!.ivBack.setOnDebouncedClickListener { closeFragment() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateState(state: SyraRixState) {

        // Update adapter data for RecyclerView
        val baseItems : MutableList<InsightItem> = mutableListOf()
        // A null uiList leaves the adapter's current rows in place; otherwise rows are copied into
        // a fresh list and every row is redrawn.
        state.uiList?.let { uiList ->
            baseItems.addAll(uiList)

            // Update RecyclerView
            baseAdapter.submitList(baseItems)
            baseAdapter.notifyDataSetChanged()
        }
        // A true loading runs the shimmer; false stops and hides it.
        if (state.loading == true) {
            binding!!.shimmerFrameLayout.startShimmer()
        } else {
            binding!!.shimmerFrameLayout.stopShimmer()
            binding!!.shimmerFrameLayout.hideShimmer()
        }
    }

    private fun handleAction(action: SyraRixViewModel.Action) {
    }

    private val adapterCallback = object : InsightClickListener {

    }

}
