/*
 * Carries edited first and last name, bio and an optional image attachment, null by default.
 */
package com.steps.app.steps.v3.ui.model.user

import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject

data class UserChanges(
    val firstName: String,
    val lastName: String,
    val bio: String,
    val imageAttachment: AttachmentObject? = null
)
