package app.share2

import com.steps.app.steps.v3.ui.model.share.ShareObject

/**
 * A ShareAction that carries one ShareObject to whoever handles the action.
 */
data class OpenChooser(
    val shareObject: ShareObject,
) : ShareAction()
