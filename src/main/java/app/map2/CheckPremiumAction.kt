/*
 * Picks a follow-up for the shown map, preferring mapDetailLiveData's map over mapState's. A
 * non-premium map is shared if managed and unfollowed otherwise. A premium map has its price
 * fetched first: paid shows ShowNoPremium, unpaid resets map state.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CheckPremiumAction(
    private val viewModel: MapViewModel
) {
    suspend operator fun invoke() {
        val map = viewModel.mapDetailLiveData.value?.map ?: viewModel.mapState.map

        when (map.isPremium) {
            // A null isPremium counts as not premium.
            false, null -> {
                if (map.isManage == true) {
                    viewModel.onShareMapId()
                } else {
                    viewModel.toggleFollowing(false)
                }
            }

            else -> {
                val priceInfo = viewModel.paymentInApp.fetchPriceInfo(map)
                if (priceInfo.isPaid()) {
                    viewModel.navigationEvents.value = ShowNoPremium
                } else {
                    viewModel.viewModelScope.launch { viewModel.resetMapState() }
                }
            }
        }
    }

}
