/*
 * Turns the result of a rendered-feature query into QueriedFeature objects and passes them to the
 * home view model, which loads them in its own scope on its dispatcher.
 */
package app.explore.model

import androidx.lifecycle.viewModelScope
import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryRenderedFeaturesCallback
import kotlinx.coroutines.launch

class MapQueryCallback(
    @JvmField val fragment: HomeFragment,
    @JvmField val switchId: Int,
) : QueryRenderedFeaturesCallback {

    override fun run(result: Expected<String, List<QueriedRenderedFeature>>) {
        // mapQueryJob is cleared only on a successful result; an error leaves it set and loads
        // nothing.
        if (result.value != null) {
            this.fragment.mapQueryJob = null
        }
        val features = this.fragment.getHomeViewModel()
        val list = result.value
        val map = list?.let {
            val destination = ArrayList<QueriedFeature>(it.size)
            for (item in it) {
                destination.add(item.queriedFeature)
            }
            destination
        }
        if (map != null) {
            val viewModelScope = features.viewModelScope
            viewModelScope.launch(features.dispatcher) {
                features.loadFeatures(map)
            }
        }
    }
}
