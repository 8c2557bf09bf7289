package app.place

import q4.K_2

/**
 * Place profile event carrying a K_2 request.
 */
data class ArchiveStep(val request: K_2) : PlaceProfileEvent
