/*
 * Logs a pricing-screen-viewed event for a map with the screen source tag, the cached user id, and
 * the price variation from state.
 */
package app.subscribe

import app.repository.PaywallVersion
import com.steps.app.steps.v3.ui.model.map.StMap
import map.events.MapName

suspend fun MapPaymentViewModel.submitMapInfo(map: StMap, tag: String) {
        val variationId = stateFlow.value.productDetails
        // With no product loaded, the version falls back to the feature flag pricing iteration.
        val paywallVersion: PaywallVersion = variationId?.paywallVersion ?: featureFlagsRepository.getPricingIteration()
        val mapNm = MapName(map.name, map.id)

        val user = userRepository.getCachedUser()
        // With no cached user, the event carries an empty user id.
        val uid = user?.id ?: ""
        val variation =  variationId?.data?.eventPriceVariation ?: ""
        priceScreenEvents.logPricingScreenViewed(
            userId = uid,
            mapName = mapNm,
            pricingScreenSource = tag,
            pricingScreenVersion = paywallVersion,
            pricingScreenIosPricingVariation = variation
        )
    }
