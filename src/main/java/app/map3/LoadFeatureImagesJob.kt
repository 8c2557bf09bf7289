package app.map3

import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Preloads the card images of the first five features after sorting up to five of each list.
fun CoroutineScope.loadFeatureImages(
    firstFeatures: List<Feature>, secondFeatures: List<Feature>, fragment: BaseMapFragment<*>
) {
    val deduplicatedFeatures = ArrayList<Feature>()
    deduplicatedFeatures.addAll(firstFeatures.take(5))
    deduplicatedFeatures.addAll(secondFeatures.take(5))
    // With zero or one candidate there is nothing to order.
    if (deduplicatedFeatures.size > 1) {
        deduplicatedFeatures.sortWith(FeatureComparator(20))
    }
    // Up to ten candidates; only the first five after sorting get images.
    val topFeatures = deduplicatedFeatures.take(5)
    // Loads run concurrently, and this function returns without waiting for them.
    val jobs = topFeatures.map { feature ->
        async(fragment.defaultDispatcher) {
            cardImageLoader(feature, fragment)
        }
    }
}
