/*
 * A step share whose toShareObject copies the url, type, message, step id, the map and step
 * creator ids, and the creating user into a ShareObject. The map id, map name, step name and from
 * are only carried and parcelled.
 */
package app.share2

import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepShareInfo(
    val shareType: ShareType,
    val where: String,
    val shareUrl: String,
    val stepId: String?,
    val mapCreatorId: String?,
    val stepCreatorId: String?,
    val messageForBody: String,
    val userId: String?,
    val shareStage: ShareStage,
    val mapId: String?,
    val mapName: String?,
    val stepName: String?,
    val from: String?
) : ShareInfo(shareUrl, shareStage, messageForBody, where, shareType, from) {
    /**
     * Shortcut for a step-profile share. It fixes the type to SHARE_STEP and the stage to
     * STEP_PROFILE and leaves both creator ids null, so the built ShareObject gets null creator
     * ids.
     */
    constructor(
        where: String,
        shareUrl: String,
        stepId: String?,
        messageForBody: String,
        userId: String?,
        mapId: String?,
        mapName: String?,
        stepName: String?,
        from: String?
    ) : this(
        ShareType.SHARE_STEP,
        where,
        shareUrl,
        stepId,
        null,
        null,
        messageForBody,
        userId,
        ShareStage.STEP_PROFILE,
        mapId,
        mapName,
        stepName,
        from
    )

    override fun toShareObject(): ShareObject {
        return ShareObject.Builder(type)
            .setUrl(url)
            .setStepId(stepId)
            .setMapCreatorId(mapCreatorId)
            .setStepCreatorId(stepCreatorId)
            .setMessageBody(messageBody)
            .setCreatedByUserId(userId)
            .build()
    }
}
