/*
 * Records the not-now event on the tracker's dispatcher, then stores that the user is not
 * interested and dispatches GalleryMode(false).
 */
package app.dairyfree

import kotlinx.coroutines.withContext

suspend fun CategoryPreferencesViewModel.disableDairyFreeCategory() {
    withContext(dairyFreeTracker.dispatcher) {
        dairyFreeTracker.trackDairyFreeFakeDoorNotNow()
    }

    dairyFreePreferences.setInterestedInDairyFreeCategory(interested = false)
    dispatch(GalleryMode(false))
}
