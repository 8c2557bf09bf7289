/*
 * A subscription result carrying location share details together with place parameters, shown as
 * ShareCeliac in its string form.
 */
package app.map2

import app.place.PlaceParams
import app.share2.LocationShareInfo

data class ShareCeliacEvent(val shareInfo: LocationShareInfo, val placeParams: PlaceParams) : SubscriptionResult() {
    override fun toString(): String = "ShareCeliac(shareInfo=$shareInfo, placeParams=$placeParams)"
}
