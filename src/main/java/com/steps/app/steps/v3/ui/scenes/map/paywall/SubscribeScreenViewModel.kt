/*
 * Backs a subscription screen for a single map. loadMap accepts only its first map id, logs the
 * screen view, fetches the video info and subscribes to the map, so currentMap fills in
 * asynchronously. purchase and restore both depend on that map and return silently until it has
 * arrived. A purchase tap is logged and handed to the UI through purchaseEvents. restore asks the
 * billing manager whether any of the map's subscription products is owned and publishes the answer
 * on restoreState.
 */
package com.steps.app.steps.v3.ui.scenes.map.paywall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.map.StMap
import gk.PriceScreenEvents
import io.reactivex.rxjava3.disposables.Disposable
import ip.SingleLiveEvent
import kk.PaymentInAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lk.FeatureFlagsRepository
import lk.MapRepository
import mi.VideoInfo
import app.sheet2.BaseViewModel
import ok.SharedPreferencesHelper
import uj.FirebaseStorage

class SubscribeScreenViewModel(
    val mapRepository: MapRepository,
    val paymentInApp: PaymentInAppManager,
    val priceScreenEvents: PriceScreenEvents,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val firebaseStorage: FirebaseStorage,
    val featureFlagsRepository: FeatureFlagsRepository
) : BaseViewModel() {

    var currentMapId: String? = null
    var mapSubscription: Disposable? = null
    var currentMap: StMap? = null
    var mapInfo: VideoInfo? = null
    val purchaseState = MutableLiveData<Boolean>()
    val restoreState = MutableLiveData<Boolean>()
    val purchaseEvents = SingleLiveEvent<Any>()

    init {
        paymentInApp.connect()
    }

    fun loadMap(mapId: String, screen: String) {
        // Only the first requested map is loaded
        if (currentMapId != null) return
        currentMapId = mapId

        viewModelScope.launch(Dispatchers.IO) {
            priceScreenEvents.logScreenShown(mapId, screen)
            mapInfo = firebaseStorage.getVideoInfo(mapId)
            // The Rx subscription is kept so onCleared can dispose it, but it is only assigned
            // once this coroutine reaches this point.
            mapSubscription = mapRepository.getMapById(mapId).subscribe { map ->
                currentMap = map
            }
        }
    }

    fun purchase(screen: String) {
        val map = currentMap ?: return
        viewModelScope.launch(Dispatchers.IO) {
            priceScreenEvents.logPurchaseClicked(map.id, screen)
            purchaseEvents.postValue(map)
        }
    }

    fun restore(screen: String) {
        val map = currentMap ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // A null billing answer counts as not subscribed, so restoreState always receives true
            // or false.
            val restored = paymentInApp.isSubscribed(map.subscriptionProductIds) ?: false
            restoreState.postValue(restored)
            priceScreenEvents.logRestore(map.id, screen, restored)
        }
    }

    override fun onCleared() {
        mapSubscription?.dispose()
        super.onCleared()
    }
}
