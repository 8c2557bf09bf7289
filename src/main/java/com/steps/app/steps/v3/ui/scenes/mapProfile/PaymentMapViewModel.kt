/*
 * Keeps the payment page state for one map in line with the in-app purchase manager. loadMap
 * builds the state once through loadPaymentState, which checks the map's subscription products.
 * restorePurchase and some premium button clicks run that check again. Each result is stored in
 * both pageState and pageStateHolder, and the other methods read from these.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.map.StMap
import hq.SubscriptionHandle
import ip.EventLiveData
import j8.WorkManagerScheduler
import kk.PaymentInAppManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lk.MapRepository
import mi.BillingHelper
import mi.MapDeletionScheduler
import app.sheet2.BaseViewModel
import mm.ButtonAction
import mm.MapRemovedEvent
import mm.PaymentPageState
import uj.FirebaseStorageSource

class PaymentMapViewModel(
    val repository: MapRepository,
    val paymentInApp: PaymentInAppManager,
    val workManager: WorkManagerScheduler,
    val firebaseStorage: FirebaseStorageSource
) : BaseViewModel() {

    val pageStateHolder = EventLiveData()
    val loadingState = MutableLiveData<Boolean>()
    val navigationEvents = EventLiveData()
    val buttonActionEvents = EventLiveData()

    var pageState: PaymentPageState? = null
    var billingHelper: BillingHelper? = null
    var subscriptionJob: SubscriptionHandle? = null

    var pendingJob: Job? = null

    /**
     * Opens the billing connection once, when the view model is created.
     */
    init {
        paymentInApp.startConnection()
    }

    /**
     * With no state yet, a new state is built with the queried flag. An existing state is updated
     * in place with the new map and flag. A map with no products gets a new state whose flag is
     * null.
     */
    private suspend fun loadPaymentState(stMap: StMap): PaymentPageState {
        val state = pageState
        loadingState.value = true
        return if (state == null && stMap.subscriptionProductIds.isNotEmpty()) {
            loadingState.value = true
            val subscription = paymentInApp.hasActiveSubscription(stMap.subscriptionProductIds)
            loadingState.value = false
            PaymentPageState(stMap, subscription)
        } else if (state != null && stMap.subscriptionProductIds.isNotEmpty()) {
            state.also {
                it.map = stMap
                val subscription = paymentInApp.hasActiveSubscription(stMap.subscriptionProductIds)
                it.hasSubscription = subscription
                loadingState.value = false
            }
        } else {
            loadingState.value = false
            PaymentPageState(stMap, null)
        }
    }

    override fun onCleared() {
        subscriptionJob?.dispose()
        super.onCleared()
    }

    /**
     * For a premium map with one of the two listed ids, the state is refreshed first and the
     * action is emitted only after that finishes. Every other case emits the action at once.
     */
    fun onButtonClicked(buttonAction: ButtonAction){
        val map = pageState?.map
        if (map != null && map.isPremium) {
            when (map.id) {
                "ygL-742LgTc", "HQpX3v_8BTo" -> {
                    viewModelScope.launch {
                        val state = loadPaymentState(map)
                        pageState = state
                        pageStateHolder.value = state
                        buttonActionEvents.value = buttonAction
                    }
                }

                else -> {
                    buttonActionEvents.value = buttonAction
                }
            }
        } else {
            buttonActionEvents.value = buttonAction
        }
    }

    /**
     * Reports true only for a premium listed map with no known subscription, and a null flag
     * counts as not bought. Without a state or map, the callback is never called.
     */
    fun checkPremiumAccess(callback: (isPremium: Boolean) -> Unit) {
        pageState?.map?.let { map ->
            if (map.id == "ygL-742LgTc" || map.id == "HQpX3v_8BTo") {
                val bought = pageState?.hasSubscription ?: false
                callback(if (map.isPremium) !bought else false)
            } else {
                callback(false)
            }
        }
    }

    /**
     * Returns early once a state exists. An unknown id leaves the state null.
     */
    fun loadMap(id: String) {
        if (pageState != null) return
        viewModelScope.launch {
            val map = repository.getMap(id) ?: return@launch
            val state = loadPaymentState(map)
            pageState = state
            pageStateHolder.value = state
        }
    }

    /**
     * Does nothing without a map id. Sets the flag on both copies of the state before deletion is
     * scheduled.
     */
    fun removeMap(){
        val mapId = pageState?.map?.id ?: return
        pendingJob?.cancel()
        (pageStateHolder.value as? PaymentPageState)?.hasSubscription = true
        pageState?.hasSubscription = true
        MapDeletionScheduler.schedule(workManager, mapId)
        navigationEvents.value = MapRemovedEvent()
    }

    /**
     * Prefers pageStateHolder, then pageState, and returns if both are absent. The refreshed state
     * replaces both.
     */
    fun restorePurchase() {
        val state = pageStateHolder.value as? PaymentPageState
            ?: pageState
            ?: return
        viewModelScope.launch {
            val refreshed = loadPaymentState(state.map)
            pageState = refreshed
            pageStateHolder.value = refreshed
        }
    }
}
