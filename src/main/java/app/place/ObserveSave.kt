package app.place

import androidx.work.OneTimeWorkRequest

/**
 * Place profile event carrying the save or unsave work request of the place.
 */
data class ObserveSave(val request: OneTimeWorkRequest) : PlaceProfileEvent
