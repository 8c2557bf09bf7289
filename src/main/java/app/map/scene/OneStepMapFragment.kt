/*
 * Shows one step on a map screen. onViewCreated first shows the shimmer card, then loads the map
 * style with a handler given this fragment, then wires the back button and the pin card. Pin card
 * clicks go to StepViewModel.performPostAction as a pair of the card data's id and the action.
 */
package app.map.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView
import dagger.hilt.android.AndroidEntryPoint
import app.sheet2.ScreenName
import app.binding.OneStepMapBinding
import app.location.LocationManager
import base.Navigator
import app.share2.ShareViewModel
import app.ui.anim.ShimmerEndAction
import app.ui.util.setClickAction
import app.util.AppUtils

@ScreenName(name = "OneStepMapFragment")
@AndroidEntryPoint
class OneStepMapFragment : Hilt_OneStepMapFragment<OneStepMapBinding>() {
    /**
     * viewModels() scopes this to the fragment, so it lives as long as the fragment.
     */
    val viewModel: StepViewModel by viewModels()
    val sharedViewModel: ShareViewModel by viewModels()

    var selectedFeature: Feature? = null
    var locationTracker: LocationManager? = null
    var appNavigator: Navigator? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): OneStepMapBinding {
        return OneStepMapBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer is shown before the style load starts, so the placeholder is visible while
        // the map loads.
        setShimmerVisible(true)

        // loadStyle takes StyleLoadedHandler as its style-loaded callback, and the handler is
        // given this fragment.
        getMapView().mapboxMap.loadStyle(STYLE_URI, StyleLoadedHandler(this, 0))

        binding.ivBack.setClickAction(DeferredViewAction(this, 0))

        binding.pinCardView.setClickListener(pinCardClickListener)
    }

    /**
     * Set at construction, so it exists before onViewCreated hands it to the pin card.
     */
    val pinCardClickListener = PinCardView.ClickListener { data, action ->
        viewModel.performPostAction(data.id to action)
    }

    /**
     * The loading text is set on every call, whether the overlay is shown or hidden.
     */
    fun setLoading(loading: Boolean) = binding.layoutProgress.run {
        root.visibility = if (loading) View.VISIBLE else View.GONE

        textProgress.text = getString(R.string.loading)

        if (loading) progressLoading.show() else progressLoading.hide()
    }

    /**
     * Both branches animate over 400 ms. Showing moves the card back to translationY 0. Hiding
     * moves it down by its height plus 100 dp: with a height of 300 px and 100 dp at 275 px, the
     * target is 575 px.
     */
    fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            binding.shimmerCard.root.visibility = View.VISIBLE
            binding.shimmerCard.shimmerLayout.b()
            binding.shimmerCard.root
                .animate()
                .translationY(0f)
                .setDuration(400)
                .start()
        } else {
            // Slide the card below its own height before the end action runs
            binding.shimmerCard.root
                .animate()
                .translationY(binding.shimmerCard.root.height + AppUtils.dpToPx(100).toFloat())
                .setDuration(400)
                .withEndAction(ShimmerEndAction(this, 10))
                .start()
        }
    }

    /**
     * onViewCreated reads the map view through this accessor to load the style.
     */
    fun getMapView(): MapView {
        return binding.mvOneStep
    }

    companion object {
        const val INITIAL_INDEX = 0
        private const val STYLE_URI = "mapbox://styles/sample-user/sample-style-id"
    }
}
