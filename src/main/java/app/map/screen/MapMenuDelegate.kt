package app.map.screen

import app.repository.MapRepositoryImpl
import app.repository.mapsFetcher
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import models.UserRepository

/** The home menu's view model under the name its helpers (FetchMapsResult, LoadManagedOrder, ...) give it. */
internal typealias MapMenuDelegate = HomeMenuViewModel

internal val MapMenuDelegate.mapsOrderRepository get() = orderRepository
internal val MapMenuDelegate.mixpanelTileEvents get() = mixpanelTileEventsImpl
internal val MapMenuDelegate.appPreferences get() = preferencesHelper
internal fun MapMenuDelegate.userGeneralStatus() = HomeMenuViewModel.userGeneralStatus(this)

/** The user of the stored login state. */
val UserRepository.cachedUser get() = getCachedUser()

/** The map of a map row (the menu's item list holds map rows only). */
internal val ListItem.map: StMap get() = (this as MapItem).data

internal suspend fun MapRepositoryImpl.getMaps(params: HashMap<String, String>) = mapsFetcher(params)

/** The stored maps among these ids, in the ids' order. */
internal suspend fun MapRepositoryImpl.getMapsByIds(ids: List<String>) =
    mapDao.loadMapsByIds(ids).map { it.toModel() }.sortedBy { ids.indexOf(it.id) }

/** The signed-in user's changes, as they are stored. */
internal suspend fun HomeMenuViewModel.collectItemFlow(userId: String) =
    userRepository.observeUser(userId).filterNotNull().collect(MapUpdateCollector(this, 1))

/** The managed maps stored on the device, in their saved order. */
internal suspend fun HomeMenuViewModel.loadActivity() = LoadManagedOrder(this)()

internal suspend fun HomeMenuViewModel.fetchMapsResult(params: HashMap<String, String?>, forceRefresh: Boolean) =
    FetchMapsResult(this, params.filterValues { it != null } as HashMap<String, String>, forceRefresh)()

internal suspend fun HomeMenuViewModel.homeMenuLoader(loading: Boolean) = HomeMenuLoader(this, loading).load()

/** The changes of each map in the saved order, as they are stored (a row is replaced, or removed once not managed). */
internal suspend fun HomeMenuViewModel.getListUpdates() = coroutineScope {
    val savedOrder = orderRepository.preferences.getString("managed_order", null) ?: return@coroutineScope
    orderRepository.json.decodeFromString<ArrayList<String>>(savedOrder).forEach { launch { LoadMapAction(this@getListUpdates, it)() } }
}
