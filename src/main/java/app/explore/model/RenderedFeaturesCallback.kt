/*
 * Hands the results of a rendered-feature query to a listener when invoked, mapping each result
 * and keeping their order. Kind 0 passes each queried feature, and any other kind passes the
 * feature held inside it.
 */
package app.explore.model

import com.mapbox.maps.QueriedRenderedFeature

class RenderedFeaturesCallback(
    private val listener: (List<Any?>) -> Unit,
    private val features: List<QueriedRenderedFeature>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            /**
             * Pass the queried features to the listener
             */
            0 -> {
                listener(
                    features.map { feature ->
                        feature.queriedFeature
                    }
                )
            }

            else -> {
                // An empty feature list still calls the listener, with an empty list.
                listener(
                    features.map { feature ->
                        feature
                            .queriedFeature
                            .feature
                    }
                )
            }
        }
    }
}
