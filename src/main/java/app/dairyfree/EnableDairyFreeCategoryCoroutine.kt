/*
 * Records the interested event on the tracker's dispatcher, then stores the interest and
 * dispatches GalleryMode(true).
 */
package app.dairyfree

import kotlinx.coroutines.withContext

suspend fun CategoryPreferencesViewModel.enableDairyFreeCategory() {
    withContext(dairyFreeTracker.dispatcher) {
        dairyFreeTracker.trackDairyFreeFakeDoorInterested()
    }

    dairyFreePreferences.setInterestedInDairyFreeCategory(interested = true)
    dispatch(GalleryMode(true))
}
