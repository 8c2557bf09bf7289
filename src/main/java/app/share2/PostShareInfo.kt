/*
 * A post share whose toShareObject copies the base url, type and message into a ShareObject,
 * together with the step id, the post id and the user id as the creating user. The map id, map
 * name, step name and from are carried and parcelled but not passed to the builder.
 */
package app.share2

import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostShareInfo(
    val shareType: ShareType,
    val where: String,
    val shareUrl: String,
    val postId: String,
    val stepId: String?,
    val userId: String?,
    val mapName: String?,
    val mapId: String?,
    val messageForBody: String,
    val shareStage: ShareStage,
    val stepName: String?,
    val from: String?
) : ShareInfo(shareUrl, shareStage, messageForBody, where, shareType, from) {
    override fun toShareObject(): ShareObject {
        return ShareObject.Builder(type)
            .setUrl(url)
            .setStepId(stepId)
            .setPostId(postId)
            .setMessageBody(messageBody)
            .setCreatedByUserId(userId)
            .build()
    }
}
