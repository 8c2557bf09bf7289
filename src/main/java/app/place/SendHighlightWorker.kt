package app.place

import androidx.work.OneTimeWorkRequest

/**
 * Event that hands a send request of type OneTimeWorkRequest to the screen.
 */
data class SendHighlightWorker(val request: OneTimeWorkRequest) : PlaceProfileEvent
