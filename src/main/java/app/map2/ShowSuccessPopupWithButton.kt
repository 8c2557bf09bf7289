/*
 * SubscriptionResult carrying a res value and the ShareInfo for a popup.
 */
package app.map2

import app.share2.ShareInfo

data class ShowSuccessPopupWithButton(
    val res: Int,
    val shareInfo: ShareInfo
) : SubscriptionResult()
