/*
 * Loads a map for the paywall and stops early if the repository has none. It then restarts the
 * background watcher for that map, fetches prices to set the preselected plan, and finally submits
 * the map.
 */
package app.subscribe

import androidx.lifecycle.viewModelScope
import app.repository.PaywallVersion
import app.ui.util.ViewHelpers
import app.ui.util.scheduleNotification
import com.steps.app.steps.v3.data.worker.workerArgs.NotificationWorkerParam
import kotlinx.coroutines.launch

suspend fun MapPaymentViewModel.loadMap(mapId: String, userTag: String) {
        val map = mapRepository.getMap(mapId) ?: return
        if (map.isGfMap() && !preferencesHelper.get() == true) {
            val notification = NotificationWorkerParam("START_TRIAL_PUSH_REMINDER", map.id, "", 11114)
            ViewHelpers.scheduleNotification(workManager, json, notification)
            preferencesHelper.majorStep15SubscribeScreenShown()
        }
        currentMap = map
        // Cancelling the previous job first keeps one delayedFetch collector per view model;
        // without it, every load would add another one.
        dialogState?.cancel()

        dialogState = viewModelScope.launch {
            delayedFetch(mapId)
        }

        val paymentInfo = paymentInApp.fetchPriceInfo(map)
        if (map.isGfMap()) {
            loadPlanState(paymentInfo, userTag)
        } else {
            // If there is no longest offer, the state is left unchanged.
            val currentPlanOffer = paymentInfo.getLongestOffer()
            if (currentPlanOffer != null) {
                val product = PaymentInfoWithPlan(paymentInfo, currentPlanOffer, PaywallVersion.DEFAULT)
                updateState(PaywallStateUpdate(product, currentPlanOffer))
            }
        }
        submitMap(map)
    }
