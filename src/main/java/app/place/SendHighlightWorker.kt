package app.place

import q4.x_2

/**
 * Event that hands a send request of type x_2 to the screen.
 */
data class SendHighlightWorker(val request: x_2) : PlaceProfileEvent
