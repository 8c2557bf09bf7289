/*
 * Map event carrying location share info; toString uses the name ShareObjects.
 */
package app.explore.model

import app.share2.LocationShareInfo

data class ShareObjectsEvent(val info: LocationShareInfo) : MapEvent() {
    override fun toString(): String = "ShareObjects(info=$info)"
}
