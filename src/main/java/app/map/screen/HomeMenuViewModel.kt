/*
 * Holds the home menu state, which starts as an empty item list that is not refreshing, and starts
 * work as soon as it is created, all in viewModelScope. If a user is cached, it launches
 * collectItemFlow with that user's id; it then launches loadActivity, requests the first page and
 * launches getListUpdates. Paging is driven by cursor: an empty string requests the first page, a
 * value requests the next one, and null stops further fetches. Loading flags are set on
 * defaultDispatcher.
 */
package app.map.screen

import androidx.lifecycle.viewModelScope
import app.analytics2.MenuTracker
import app.analytics2.RateUsTracker
import app.analytics2.UserEventTracker
import errorhandling.ErrorManager
import app.maps.MapsOrderRepository
import app.preferences.PreferencesHelper
import app.repository.AppConfigRepository
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.user.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import models.MapRepository
import models.UserRepository

class HomeMenuViewModel(
    val userRepository: UserRepository,

    val events: MenuTracker,
    val mixpanelTileEventsImpl: UserEventTracker,
    val mapRepository: MapRepository,
    val orderRepository: MapsOrderRepository,
    val preferencesHelper: PreferencesHelper,
    val featureFlagsRepository: AppConfigRepository,
    val promptEvents: RateUsTracker,
    val errorManager: ErrorManager,
    private val defaultDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher
) : StateViewModel<HomeMenuModel, ScreenEvent>(HomeMenuModel(emptyList(), false)) {

    private var loadJob: Job? = null

    val items = ArrayList<ListItem>()

    /**
     * Starts empty so the first fetchPage sends no cursor parameter; once it is null, fetchPage
     * returns at once.
     */
    var cursor: String? = ""

    var user: User? = null


    var menuParams: MenuParams? = null

    private var userJob: Job? = null

    init {
        userRepository
            .cachedUser
            ?.id
            ?.let {
                // Cancels any earlier collector before starting a new one, so two collectors never
                // run side by side.
                userJob?.cancel()
                userJob = viewModelScope.launch { collectItemFlow(it) }
            }

        viewModelScope.launch { loadActivity() }

        // The cursor is still empty here, so this forced request carries no cursor parameter.
        fetchPage(true)
        setLoading(true)
        viewModelScope.launch { getListUpdates() }
    }

    // Does nothing once the cursor is null; an empty cursor requests the first page.
    fun fetchPage(forceRefresh: Boolean) {
        if (cursor == null) return
        setLoading(true)
        val param = HashMap<String, String?>()
        // The local copy lets the null-or-empty check smart-cast, which the mutable property
        // itself does not allow.
        val cursor = cursor
        // For example, cursor "abc" gives the map {cursor=abc}, and cursor "" leaves the map
        // empty.
        if (!cursor.isNullOrEmpty()) {
            param["cursor"] = cursor
        }
        viewModelScope.launch { fetchMapsResult(param, forceRefresh) }
    }

    fun setLoading(loading: Boolean) {
        // Runs on defaultDispatcher, not the caller's thread, so the flag changes after this call
        // returns.
        viewModelScope.launch(defaultDispatcher) { homeMenuLoader(loading) }
    }

    companion object {
        @JvmStatic
        fun userGeneralStatus(viewModel: HomeMenuViewModel): String? =
            viewModel.userRepository.cachedUser?.userGeneralStatus
    }
}
