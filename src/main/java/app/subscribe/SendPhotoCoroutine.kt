/*
 * Logs a pricing-screen-closed event with element "Photo", using the state's paywall version or,
 * if absent, the pricing iteration.
 */
package app.subscribe

import com.steps.app.steps.v3.ui.model.map.StMap
import map.events.MapName

suspend fun MapPaymentViewModel.sendPhoto(map: StMap) {
    val element = "Photo"
    val source = map.image
    val variationId = stateFlow.value.productDetails
    val paywallVersion = variationId?.paywallVersion ?: featureFlagsRepository.getPricingIteration()
    val mapName = MapName(map.name, map.id)
    // A missing image or price variation is logged as an empty string.
    val src = source ?: ""
    val version = paywallVersion.version
    val variation = variationId?.data?.eventPriceVariation ?: ""
    priceScreenEvents.logPricingScreenClosed(mapName, element, src, version, variation)
}
