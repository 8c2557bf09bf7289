package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps the dispatcher public; context is only passed to the base constructor.
 */
class DefaultAnalyticsTracker(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
) : BaseContextReceiver(context, 0) {
    /** The dispatcher its events are sent on, as the place profile's jobs name it. */
    val dispatcher: CoroutineDispatcher get() = defaultDispatcher

    /** The place's celiac safety details opened (app_celiac_safety_element_expanded). */
    suspend fun celiacSafeDetailAccessed() {
        withContext(defaultDispatcher) { CeliacSafetyElementExpandedLogger(this@DefaultAnalyticsTracker, null).invokeSuspend(Unit) }
    }

    /** The celiac safety criteria tip seen and closed (app_gfeOnboarding_celiacSafetyCriteriaTip_closed). */
    suspend fun celiacSafeCriteriaInfoViewed() {
        withContext(defaultDispatcher) { CeliacCriteriaTipClosedLogger(this@DefaultAnalyticsTracker, null).invokeSuspend(Unit) }
    }
}
