package app.place

import androidx.work.WorkRequest

/**
 * Place profile event carrying a work request.
 */
data class ArchiveStep(val request: WorkRequest) : PlaceProfileEvent
