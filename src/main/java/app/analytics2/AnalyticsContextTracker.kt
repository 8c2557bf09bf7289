/*
 * Reports pricing-screen and map-screen analytics, each method switching to the injected
 * dispatcher with withContext before building and sending its event, so the caller's thread does
 * none of that work. Event objects get this tracker as a constructor argument, their path to the
 * shared client. The remaining methods hand client and a fixed event name straight to d_2 calls.
 */
package app.analytics2

import android.content.Context
import app.events.PriceScreenEvents
import app.repository.PaywallVersion
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import map.events.MapName
import org.json.JSONObject

/**
 * The pricing screens' analytics, sent on its dispatcher through BaseContextReceiver's client.
 */
class AnalyticsContextTracker(
  val context: Context,
  private val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context), PriceScreenEvents {
    override suspend fun onScreenCreated() = withContext(defaultDispatcher) {
        d_2.l0(client, "app_celiac_awareness_levels_screen_open")
    }

    /**
     * Returns the same dispatcher that every event method here switches to.
     */
    val dispatcher: CoroutineDispatcher
        get() = defaultDispatcher

    override suspend fun logPricingScreenViewed(
        userId: String,
        mapName: MapName,
        pricingScreenSource: String,
        pricingScreenVersion: PaywallVersion,
        pricingScreenIosPricingVariation: String,
    ) = withContext(defaultDispatcher) {
        PricingScreenViewedEvent(userId, mapName, this@AnalyticsContextTracker, pricingScreenSource, pricingScreenVersion, pricingScreenIosPricingVariation).send()
    }

    override suspend fun logPricingScreenClosed(mapName: MapName, element: String, src: String, version: String, variation: String) =
        withContext(defaultDispatcher) {
            PricingScreenClosedEvent(mapName, element, src, version, variation, this@AnalyticsContextTracker).send()
        }

    /** A tag picked in the map's tag row (TagSelectionSaver), at its position in the row. */
    suspend fun tagSelected(mapId: String?, mapName: String?, tagName: String, tagPosition: String) = withContext(defaultDispatcher) {
        // orEmpty turns a null mapId or mapName into "", so the tracker always gets non-null
        // strings; tagSelected(null, "Home", ...) passes "" as the map id.
        FilterTagSelectedTracker(mapId.orEmpty(), mapName.orEmpty(), tagName, tagPosition, this@AnalyticsContextTracker).track()
    }

    /** A map of the user's network tapped on the map screen. */
    suspend fun networkMapTappedListener(mapId: String, mapName: String?) = withContext(defaultDispatcher) {
        // org.json's put removes the key when given null, so a null mapName leaves map_name out of
        // the payload instead of sending a null value.
        d_2.m0(client, "app_networkMap_tapped", JSONObject().put("map_id", mapId).put("map_name", mapName))
    }
}
