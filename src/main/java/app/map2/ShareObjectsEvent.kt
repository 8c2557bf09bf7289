/*
 * A subscription result carrying share details, shown as ShareObjects in its string form.
 */
package app.map2

import app.share2.ShareInfo

data class ShareObjectsEvent(val shareInfo: ShareInfo) : SubscriptionResult() {
    override fun toString(): String = "ShareObjects(shareInfo=$shareInfo)"
}
