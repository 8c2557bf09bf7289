/*
 * Routes a category selection to one of four outcomes. Friends categories that are not
 * follow-contact load, refresh friends' places and report the friends-like-places setting. One
 * fixed category id loads, moves the map and opens a fixed map. Dairy-free categories load and
 * post an event, and every other category goes through applyCategory. Each outcome reaches the UI
 * by assigning eventChannel.value, so a later assignment replaces an earlier one.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.StMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

suspend fun PinViewModel.selectCategory(
    categories: Categories,
    baseUrl: String,
    latLng: LatLng,
    tutorialModeStateFlow: Double
) {
    // A friends category that is also follow-contact falls through to the later branches.
    if (categories.isFriends && !categories.isFollowContact) {
        loadCategory(categories, baseUrl)
        // The refresh runs in its own viewModelScope coroutine, so the preference read below does
        // not wait for it.
        viewModelScope.launch {
            refreshFriendsPlaces()
        }
        // Reads the stored preference once through first(); a missing key counts as on, so
        // FriendsOnEvent is the default.
        val friendsLikePlacesOn = preferencesHelper.dataStore.data
            .map { preferences ->
                preferences[PrimaryKey.friendsLikePlacesOn] ?: true
            }
            .first()
        if (friendsLikePlacesOn) {
            eventChannel.value = FriendsOnEvent
        } else {
            eventChannel.value = FriendsOffEvent
        }
    } else if (categories.id == "69e178de-14be-11ee-a9cb-614c6a0a867a") {
        loadCategory(categories, baseUrl)
        // The tutorialModeStateFlow value is used as the zoom level for an animated move.
        moveToLocation(latLng = latLng, zoom = tutorialModeStateFlow, animate = true)
        eventChannel.value = OpenMap(StMap(id = "CwX3l0tJjXE"))
    } else {
        if (categories.isDairyFree) {
            loadCategory(categories, baseUrl)
            eventChannel.value = DairyFreeEvent
        } else {
            // baseUrl is passed on as productionAppId.
            applyCategory(
                categories = categories,
                latLng = latLng,
                tutorialModeStateFlow = tutorialModeStateFlow,
                productionAppId = baseUrl
            )
        }
    }
}
