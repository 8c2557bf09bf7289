/*
 * Carries a user's profile edits; the image attachment may be absent.
 */
package com.steps.app.steps.v3.domain.model.user

import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject

data class UserChanges(val firstName: String, val lastName: String, val bio: String, val imageAttachment: AttachmentObject?)
