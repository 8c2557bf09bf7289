/*
 * Sends a trial-started analytics event for a map on the analytics tracker's dispatcher. The event
 * is built from the paywall state's product details and plan period plus the cached user.
 */
package app.subscribe

import app.analytics2.AnalyticsContextTracker
import app.analytics2.TrialStartedEvent
import app.events.PriceScreenEvents
import models.UserRepository
import app.repository.AppConfigRepository
import app.util.AppUtils
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import map.events.MapName

internal suspend fun saveMapCoroutine(
    map: StMap,
    stateFlow: StateFlow<PaywallState>,
    userRepository: UserRepository,
    featureFlagsRepository: AppConfigRepository,
    priceScreenEvents: PriceScreenEvents
) {
    // The state is read once at the start, so plan changes made after this point do not reach the
    // event.
    val productDetails = stateFlow.value.productDetails
    val paywallPlanPeriod = stateFlow.value.paywallPlanPeriod
    val image: String = map.image ?: ""

    // Without loaded product details, the version comes from the config's pricing iteration.
    val paywallVersion = productDetails?.paywallVersion
        ?:featureFlagsRepository.getPricingIteration()

    // Event values are collected before switching to the tracker's dispatcher
    val events = priceScreenEvents as AnalyticsContextTracker
    val mapName = MapName(map.name, map.id)
    val version = paywallVersion.version
    // Without a cached user, the id and name are sent as empty strings.
    val userId = userRepository.getCachedUser()?.id ?: ""
    val userName = userRepository.getCachedUser()?.username ?: ""
    val duration = AppUtils.intOrZero(paywallPlanPeriod?.periodInMonth)
    // Price and currency stay null when nothing is loaded and become empty strings when the event
    // is built.
    val amount = paywallPlanPeriod?.price
    val currency = productDetails?.data?.currency
    val eventPriceVariation = productDetails?.data?.eventPriceVariation ?: ""

    withContext(events.dispatcher) {
        TrialStartedEvent(
            sessionInfo = mapName,
            mediaId = image,
            pricingPageVersion = version,
            currency = currency.orEmpty(),
            revenue = amount.orEmpty(),
            planMonths = duration,
            userId = userId,
            userName = userName,
            priceVariation = eventPriceVariation,
            tracker = events
        ).send()
    }
}
