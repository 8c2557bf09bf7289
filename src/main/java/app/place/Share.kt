package app.place

import app.share2.ShareInfo

/**
 * Screen event to share a place, with place params that may be null.
 */
data class Share(val info: ShareInfo, val placeParams: PlaceParams?) : PlaceProfileEvent
