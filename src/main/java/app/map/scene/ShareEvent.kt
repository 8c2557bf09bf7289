/*
 * ErrorState case named Share, wrapping a ShareInfo value.
 */
package app.map.scene

import app.share2.ShareInfo

data class Share(
    val info: ShareInfo
) : ErrorState()
