/*
 * Decides whether to post a GalleryMode rating popup. It fetches a fixed map, picks the popup key
 * from a remote feature flag and reads the current settings once. When the popup is shown, the
 * settings first take the session from the last seen popup and are saved, and only then is the
 * event posted.
 */
package app.explore.model

import kotlinx.coroutines.flow.first

private suspend fun PinViewModel.showRatingPopup() {
    val popup: String
    val map = mapRepository.getMap("CwX3l0tJjXE")
    popup = when {
        appConfigRepository.isFeatureEnabled("mobile_gfe_rating_popups") -> "new_places_vetted"
        else -> "helping_celiac_matters"
    }
    val initialState = preferencesHelper.observeSettings().first()
    // Shown only when the map is missing or not followed
    if (initialState.shouldShowOnHome() && (map == null || map.isFollowing == false)) {
        initialState.updateSessionFromLastSeenPopup()
        preferencesHelper.saveRatingState(initialState)
        eventChannel.value = GalleryMode(popup = popup,)
    }
}
