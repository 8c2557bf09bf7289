/*
 * A user share whose type is fixed to SHARE_USER. It builds a ShareObject from the url, the user
 * id and the message.
 */
package app.share2

import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserShareInfo(
    val userId: String,
    val shareUrl: String,
    val message: String,
    val where: String,
    val shareStage: ShareStage,
    val from: String?
) : ShareInfo(
    shareUrl,
    shareStage,
    message,
    where,
    ShareType.SHARE_USER,
    from
) {
    override fun toShareObject(): ShareObject {
        // Reads shareUrl rather than the mutable base url, so reassigning url does not change the
        // result.
        return ShareObject.Builder(ShareType.SHARE_USER)
            .setUrl(shareUrl)
            .setUserId(userId)
            .setMessageBody(messageBody)
            .build()
    }
}
