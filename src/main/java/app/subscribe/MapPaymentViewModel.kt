/*
 * Drives the paywall for one map: it holds a PaywallState, emits PaywallEvent actions, and keeps
 * the billing client connected with this view model's callback attached. init must run first,
 * since it records the map id that requestPurchase needs and starts the map load. Plan choices
 * replace the selected offer in the state. showActivity, startTrial and onClose act only once
 * currentMap is set, each in its own viewModelScope coroutine reading the current state.
 */
package app.subscribe

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository
import app.billing.OfferDetail
import app.billing.PaymentInfo
import errorhandling.ErrorManager
import app.events.PriceScreenEvents
import models.MapRepository
import models.UserRepository
import app.preferences.PreferencesHelper
import app.preferences.SharedPreferencesHelper
import app.repository.AppConfigRepository
import kotlinx.serialization.json.Json as JsonCodec
import app.map.welcome.EditMapWelcomeUpdater
import app.sheet2.StateViewModel
import app.support.DispatchingCallback
import androidx.work.WorkManager as PlaceLookupResult
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import map.events.MapName

class MapPaymentViewModel(
    internal val mapRepository: MapRepository,
    internal val userRepository: UserRepository,
    internal val paymentInApp: BillingRepository,
    internal val priceScreenEvents: PriceScreenEvents,
    internal val sharedPreferencesHelper: SharedPreferencesHelper,
    internal val featureFlagsRepository: AppConfigRepository,
    internal val preferencesHelper: PreferencesHelper,
    internal val workManager: PlaceLookupResult,
    internal val errorManager: ErrorManager,
    internal val json: JsonCodec,
) : StateViewModel<PaywallState, PaywallEvent>(
    PaywallState(
        paywallPlanPeriod = null,
        productDetails = null,
        paywallPlansState = PaywallVisibility.HIDE,
        mapInfo = null
    )
) {
    /**
     * Set only by the first init call; requestPurchase sends nothing while it is null.
     */
    private var mapId: String? = null
    internal var dialogState: Job? = null
    internal var currentMap: StMap? = null
    /**
     * Stays true after the first accepted submitMap, so later calls return early.
     */
    private var imageRequested: Boolean = false

    private val callback = DispatchingCallback(this)

    init {
        paymentInApp.connectBillingClient()
    }

    fun init(mapId: String, source: String?) {
        paymentInApp.dispatchingCallback = callback
        paymentInApp.connectBillingClient()
        // The callback assignment and reconnect run on every init, but this guard lets only the
        // first call record the id and load the map; a null source is passed on as an empty
        // string.
        if (this.mapId != null) return
        this.mapId = mapId
        viewModelScope.launch {
            loadMap(mapId, source.orEmpty())
        }
    }

    fun selectPlanPeriod(isMonthly: Boolean) {
        val productDetails = stateFlow.value.productDetails ?: return

        val paymentInfo = productDetails.data
        // Monthly wins; otherwise the paywall version picks six months or a year. For example,
        // isMonthly false with a six-months-default version takes getSixMonthsOffer; a missing
        // offer leaves the state unchanged.
        val offer = when {
            isMonthly -> paymentInfo.getMonthlyOffer()
            productDetails.paywallVersion.isSixMonthsDefault() -> paymentInfo.getSixMonthsOffer()
            else -> paymentInfo.getYearlyOffer()
        } ?: return

        updateState(SubscriptionOfferMapper(offer, OfferType.PAYWALL_PLAN_PERIOD))
    }

    fun selectPlan(plan: String, isPreselected: Boolean) {
        val productDetails = stateFlow.value.productDetails ?: return

        val selectedOffer = productDetails.data.getOfferByTag(plan) ?: return

        // A preselected plan gets two updates: first the preselection with the current details,
        // then the plan-details mapping. An unknown tag has already returned above.
        if (isPreselected) {
            updateState(
                PaywallStateUpdate(
                    info = productDetails,
                    preselected = selectedOffer,
                )
            )
        }

        updateState(SubscriptionOfferMapper(selectedOffer, OfferType.PAYWALL_PLAN_DETAILS))
    }

    fun submitMap(mapToCreate: StMap) {
        if (imageRequested) return
        val imageUrl: String = mapToCreate.image ?: ""
        val mapName: String = mapToCreate.name ?: ""
        // A null image or name counts as empty, and both must be non-empty before anything is
        // submitted.
        if (imageUrl.isNotEmpty() && mapName.isNotEmpty()) {
            viewModelScope.launch {
                submitMapInfo(mapToCreate, imageUrl)
            }
            // Set right after launching, so a repeat call is refused even while the submit is
            // still running.
            imageRequested = true
        }

    }

    fun requestPurchase() {
        // Uses the selected plan period's tag, or "year" when none is selected.
        mapId?.let {
            sendAction(
                OpenMorePlans(
                    it,
                    stateFlow.value.paywallPlanPeriod?.paymentTag ?: "year"
                )
            )
        }
    }

    fun showActivity(activity: FragmentActivity) {
        (currentMap ?: return).let {
            viewModelScope.launch {
                purchaseSubscription(it, activity)
            }
        }
    }

    fun startTrial() {
        currentMap?.let {
            viewModelScope.launch {
                // Runs in order in one coroutine: the scrolled event, the trial-started event,
                // then sendPhoto.
                consumeFlags(featureFlagsRepository, priceScreenEvents)
                saveMapCoroutine(it, stateFlow, userRepository, featureFlagsRepository, priceScreenEvents)
                sendPhoto(it)
            }
        }
    }

    /** The screen was left unpaid (back or close): the pricing screen's close is logged for the map. */
    fun onClose() {
        val map = currentMap ?: return
        viewModelScope.launch {
            val details = stateFlow.value.productDetails
            // Before product details load, the version falls back to the config's pricing
            // iteration and the price variation is empty.
            val version = details?.paywallVersion ?: featureFlagsRepository.getPricingIteration()
            priceScreenEvents.logPricingScreenClosed(
                MapName(map.name, map.id), "Close", map.image ?: "", version.version, details?.data?.eventPriceVariation ?: ""
            )
        }
    }

    /** The one-time events and the state, under the names the subscribe screens read them by. */
    fun actionFlow(): SharedFlow<PaywallEvent> = actions

    fun stateFlow(): StateFlow<PaywallState> = state

    /**
     * Each asLiveData call builds a new LiveData over the flow; JvmName gives these getters their
     * own JVM names.
     */
    @JvmName("actionsLiveData")
    fun getActions(): LiveData<PaywallEvent> = actions.asLiveData()

    @JvmName("stateLiveData")
    fun getState(): LiveData<PaywallState> = state.asLiveData()

    @JvmName("currentStateValue")
    fun getCurrentState(): PaywallState = currentState

    /** Puts the observed map, with the login flag, into the state. */
    internal fun fetchMap(map: StMap?) {
        // A null map leaves the state unchanged.
        updateState(EditMapWelcomeUpdater(map ?: return, this, 2))
    }

    internal suspend fun loadPlanState(paymentInfo: PaymentInfo, preselectedOfferTag: String?) {
        val pricingVersion = featureFlagsRepository.getPricingIteration()
        // Without a requested tag the pricing iteration decides the default plan
        val productTag: String = preselectedOfferTag
            ?: if (pricingVersion.isSixMonthsDefault()) "six-months" else "year"
        // The offer falls back from the tag, to the longest offer, to a bare OfferDetail for the
        // tag. For example, with no requested tag and a non-six-months iteration, "year" is looked
        // up first, and if it is absent getLongestOffer decides.
        val preselectedOffer = paymentInfo.getOfferByTag(productTag)
            ?: paymentInfo.getLongestOffer()
            ?: OfferDetail(productTag)

        // The pricing version stored here is the paywallVersion that selectPlanPeriod, onClose and
        // saveMapCoroutine read later.
        updateState(
            PaywallStateUpdate(
                info = PaymentInfoWithPlan(paymentInfo, preselectedOffer, pricingVersion),
                preselected = preselectedOffer,
            )
        )
    }
}
