/*
 * Posts StartSubscription using the current map's id and the pricing iteration from feature flags.
 */
package app.map2

suspend fun MapViewModel.postLatestResultJob() {
    navigationEvents.postValue(
            StartSubscription(
                    mapId = mapState.map.id,
                    paywallVersion = featureFlagsRepository.getPricingIteration()
            )
    )
}
